/*
 * Describes the single navigation action from the RTMP screen to its settings screen, which
 * carries a required CameraSizeResoulation under the key "size". The static factory builds the
 * action, and its constructor and setSize both reject null. getArguments turns the held map into a
 * Bundle, and getActionId supplies the resource id of the action. equals and hashCode cover both
 * the argument and the action id.
 */
package com.zalnovan.zalnovan.ui.rtmp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;
import com.zalnovan.zalnovan.ui.util.CameraSizeResoulation;

import java.io.Serializable;
import java.util.HashMap;

public class RtmpFragmentDirections {
  /**
   * Private because the class serves only as a holder for the static factory.
   */
  private RtmpFragmentDirections() {
  }

  public static ActionRtmpFragmentToRtmpSettingsFragment actionRtmpFragmentToRtmpSettingsFragment(
      CameraSizeResoulation size) {
    return new ActionRtmpFragmentToRtmpSettingsFragment(size);
  }

  /**
   * Holds size in a raw map so getArguments can write only keys that were set; the constructor
   * always sets it.
   */
  public static class ActionRtmpFragmentToRtmpSettingsFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionRtmpFragmentToRtmpSettingsFragment(CameraSizeResoulation size) {
      if (size == null) {
        throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("size", size);
    }

    @SuppressWarnings("unchecked")
    public ActionRtmpFragmentToRtmpSettingsFragment setSize(CameraSizeResoulation size) {
      if (size == null) {
        throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("size", size);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("size")) {
        CameraSizeResoulation size = (CameraSizeResoulation) arguments.get("size");
        if (Parcelable.class.isAssignableFrom(CameraSizeResoulation.class) || size == null) {
          __result.putParcelable("size", (Parcelable) Parcelable.class.cast(size));
        } else if (Serializable.class.isAssignableFrom(CameraSizeResoulation.class)) {
          __result.putSerializable("size", (Serializable) Serializable.class.cast(size));
        } else {
          throw new UnsupportedOperationException(CameraSizeResoulation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_rtmpFragment_to_rtmpSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    public CameraSizeResoulation getSize() {
      return (CameraSizeResoulation) arguments.get("size");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRtmpFragmentToRtmpSettingsFragment that = (ActionRtmpFragmentToRtmpSettingsFragment) object;
      if (arguments.containsKey("size") != that.arguments.containsKey("size")) {
        return false;
      }
      if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) {
        return false;
      }
      // getActionId returns a constant, so this check never tells two instances of this class
      // apart.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
      // For example, with size null the result is 31 * (31 * 1 + 0) + actionId, which is 961 plus
      // the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRtmpFragmentToRtmpSettingsFragment(actionId=" + getActionId() + "){"
          + "size=" + getSize()
          + "}";
    }
  }
}
