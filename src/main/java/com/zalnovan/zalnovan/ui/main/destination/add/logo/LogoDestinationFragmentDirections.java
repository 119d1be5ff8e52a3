/*
 * Builds the navigation directions that lead away from the logo destination screen. One action
 * carries an int typeId to the add-destination screen, and the other carries no arguments to the
 * instagram screen. The typed action keeps its argument in a map under "typeId" and copies it into
 * a Bundle only when getArguments is called. Its equality and hash combine that value with the
 * action id.
 */
package com.zalnovan.zalnovan.ui.main.destination.add.logo;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;

import java.util.HashMap;

public class LogoDestinationFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private LogoDestinationFragmentDirections() {
  }

  @NonNull
  public static ActionLogoDestinationFragmentToAddDestinationFragment actionLogoDestinationFragmentToAddDestinationFragment(
      int typeId) {
    return new ActionLogoDestinationFragmentToAddDestinationFragment(typeId);
  }

  @NonNull
  public static NavDirections actionLogoDestinationFragmentToInstagramFragment() {
    // No arguments go with this action, so wrapping the action id in an ActionOnlyNavDirections is
    // enough.
    return new ActionOnlyNavDirections(R.id.action_logoDestinationFragment_to_instagramFragment);
  }

  public static class ActionLogoDestinationFragmentToAddDestinationFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Both the constructor and setTypeId store "typeId", so
     * getTypeId can always unbox it.
     */
    private final HashMap arguments = new HashMap();

    private ActionLogoDestinationFragmentToAddDestinationFragment(int typeId) {
      this.arguments.put("typeId", typeId);
    }

    @NonNull
    public ActionLogoDestinationFragmentToAddDestinationFragment setTypeId(int typeId) {
      this.arguments.put("typeId", typeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("typeId")) {
        // The value was stored boxed as an Integer, and the cast unboxes it. For example,
        // setTypeId(3) leads to putInt("typeId", 3).
        int typeId = (int) arguments.get("typeId");
        __result.putInt("typeId", typeId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_logoDestinationFragment_to_addDestinationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTypeId() {
      return (int) arguments.get("typeId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLogoDestinationFragmentToAddDestinationFragment that =
          (ActionLogoDestinationFragmentToAddDestinationFragment) object;
      if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
        return false;
      }
      if (getTypeId() != that.getTypeId()) {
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
      // For typeId 3 and action id A, the result is 31 * (31 * 1 + 3) + A = 1054 + A.
      result = 31 * result + getTypeId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLogoDestinationFragmentToAddDestinationFragment(actionId=" + getActionId() + "){"
          + "typeId=" + getTypeId()
          + "}";
    }
  }
}
