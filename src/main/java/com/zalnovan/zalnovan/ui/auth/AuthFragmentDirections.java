/*
 * Supplies the navigation action from the auth screen to the code-request screen, as a
 * NavDirections that carries no arguments.
 */
package com.zalnovan.zalnovan.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;

public class AuthFragmentDirections {
  private AuthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthFragmentToRequestCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_authFragment_to_requestCodeFragment);
  }
}
