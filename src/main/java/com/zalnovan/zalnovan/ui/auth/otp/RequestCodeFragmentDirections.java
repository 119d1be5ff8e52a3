/*
 * Describes the two navigation actions that leave the code-request screen. Going back to the auth
 * screen needs no arguments. Going on to the verify screen needs a cellphone string, which is held
 * in a map and written into the Bundle that the navigation component passes to the destination.
 * There it is read back by VerifyCodeFragmentArgs under the same "cellphone" key.
 */
package com.zalnovan.zalnovan.ui.auth.otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;

import java.util.HashMap;

public class RequestCodeFragmentDirections {
  private RequestCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRequestCodeFragmentToAuthFragment() {
    return new ActionOnlyNavDirections(R.id.action_requestCodeFragment_to_authFragment);
  }

  /**
   * The cellphone is required here, so the returned action always carries it; setCellphone can
   * replace it afterwards.
   */
  @NonNull
  public static ActionRequestCodeFragmentToVerifyCodeFragment actionRequestCodeFragmentToVerifyCodeFragment(
      @NonNull String cellphone) {
    return new ActionRequestCodeFragmentToVerifyCodeFragment(cellphone);
  }

  public static class ActionRequestCodeFragmentToVerifyCodeFragment implements NavDirections {
    /**
     * Keys are argument names. It only ever holds "cellphone", and both the constructor and the
     * setter reject null, so the stored value is never null.
     */
    private final HashMap arguments = new HashMap();

    private ActionRequestCodeFragmentToVerifyCodeFragment(@NonNull String cellphone) {
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellphone", cellphone);
    }

    @NonNull
    public ActionRequestCodeFragmentToVerifyCodeFragment setCellphone(@NonNull String cellphone) {
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellphone", cellphone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cellphone")) {
        String cellphone = (String) arguments.get("cellphone");
        __result.putString("cellphone", cellphone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id has to match an action declared in the navigation graph for the current
      // destination, or navigation fails at run time.
      return R.id.action_requestCodeFragment_to_verifyCodeFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getCellphone() {
      return (String) arguments.get("cellphone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRequestCodeFragmentToVerifyCodeFragment that = (ActionRequestCodeFragmentToVerifyCodeFragment) object;
      // Two actions are equal only when both have the same key set, the same cellphone text and
      // the same action id.
      if (arguments.containsKey("cellphone") != that.arguments.containsKey("cellphone")) {
        return false;
      }
      if (getCellphone() != null ? !getCellphone().equals(that.getCellphone()) : that.getCellphone() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With cellphone hash h and action id a, the result is 31 * (31 * 1 + h) + a, which is 961 +
      // 31h + a.
      result = 31 * result + (getCellphone() != null ? getCellphone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestCodeFragmentToVerifyCodeFragment(actionId=" + getActionId() + "){"
          + "cellphone=" + getCellphone()
          + "}";
    }
  }
}
