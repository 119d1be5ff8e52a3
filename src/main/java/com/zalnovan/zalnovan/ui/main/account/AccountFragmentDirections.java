/*
 * Supplies the navigation action that leads from the account screen to the profile screen, as a
 * NavDirections object carrying no arguments.
 */
package com.zalnovan.zalnovan.ui.main.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_profileFragment);
  }
}
