/*
 * Supplies the navigation action that goes back from the verify screen to the code-request screen,
 * with no arguments attached.
 */
package com.zalnovan.zalnovan.ui.auth.otp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;

public class VerifyCodeFragmentDirections {
  private VerifyCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerifyCodeFragmentToRequestCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_verifyCodeFragment_to_requestCodeFragment);
  }
}
