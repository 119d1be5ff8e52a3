/*
 * Supplies the navigation actions that leave the program list screen, one static factory for each
 * destination. The add-program action carries no arguments and returns a plain
 * ActionOnlyNavDirections. The details action and the RTMP action are mutable NavDirections that
 * keep their arguments in a map keyed by name, and they reject null both in their constructors and
 * in their setters. The navigator calls getActionId and getArguments; the latter builds a fresh
 * Bundle on each call. The details action writes its Data under "item", the key that
 * ProgramDetailsFragmentArgs.fromBundle reads.
 */
package com.zalnovan.zalnovan.ui.main.program;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data;

import java.io.Serializable;
import java.util.HashMap;

public class ProgramFragmentDirections {
  /**
   * The private constructor means the class is never instantiated; callers use only the static
   * factories.
   */
  private ProgramFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProgramFragmentToAddProgramFragment() {
    // Only the action id is set, so the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_programFragment_to_addProgramFragment);
  }

  @NonNull
  public static ActionProgramFragmentToProgranDetailsFragment actionProgramFragmentToProgranDetailsFragment(
      @NonNull Data item) {
    // The constructor throws on a null item, so the failure surfaces here at the call site instead
    // of later during navigation.
    return new ActionProgramFragmentToProgranDetailsFragment(item);
  }

  @NonNull
  public static ActionProgramFragmentToRtmpFragment actionProgramFragmentToRtmpFragment(
      @NonNull Data items, @NonNull String streamUrl) {
    // Both arguments are required. The constructor checks items first, so a call with both values
    // null reports "items" and never reaches the streamUrl check.
    return new ActionProgramFragmentToRtmpFragment(items, streamUrl);
  }

  public static class ActionProgramFragmentToProgranDetailsFragment implements NavDirections {
    /**
     * Argument map keyed by name; here it only ever holds "item".
     */
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToProgranDetailsFragment(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    /**@param item Data model*/
    @NonNull
    public ActionProgramFragmentToProgranDetailsFragment setItem(@NonNull Data item) {
      // Replaces any earlier value and returns this, so calls can be chained before the object is
      // handed to the navigator.
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("item")) {
        Data item = (Data) arguments.get("item");
        // Parcelable is preferred when Data is both kinds, matching
        // ProgramDetailsFragmentArgs.toBundle so the receiver's bundle.get finds the value under
        // "item".
        if (Parcelable.class.isAssignableFrom(Data.class) || item == null) {
          __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigator resolves the destination from this resource id; equals and hashCode also
      // include it.
      return R.id.action_programFragment_to_progranDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getItem() {
      return (Data) arguments.get("item");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToProgranDetailsFragment that = (ActionProgramFragmentToProgranDetailsFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      // Null-safe comparison: two absent items count as equal, and otherwise Data.equals decides.
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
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
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      // The action id is folded in after the item. For example, an item hash of 5 gives 36 after
      // the first step, then 36*31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToProgranDetailsFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }

  public static class ActionProgramFragmentToRtmpFragment implements NavDirections {
    /**
     * Holds the keys "items" and "streamUrl". The plural key holds a single Data value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * "items" is checked and stored before streamUrl is looked at. A null streamUrl still throws,
     * so no half-filled object is ever returned.
     */
    private ActionProgramFragmentToRtmpFragment(@NonNull Data items, @NonNull String streamUrl) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamUrl", streamUrl);
    }

    @NonNull
    public ActionProgramFragmentToRtmpFragment setItems(@NonNull Data items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToRtmpFragment setStreamUrl(@NonNull String streamUrl) {
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamUrl", streamUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Data value goes under the key "items" with the same Parcelable-first rule as the
      // details action. The receiving screen must read the same key names.
      if (arguments.containsKey("items")) {
        Data items = (Data) arguments.get("items");
        if (Parcelable.class.isAssignableFrom(Data.class) || items == null) {
          __result.putParcelable("items", (Parcelable) Parcelable.class.cast(items));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("items", (Serializable) Serializable.class.cast(items));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("streamUrl")) {
        String streamUrl = (String) arguments.get("streamUrl");
        // A String needs no type check and is written directly with putString.
        __result.putString("streamUrl", streamUrl);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_programFragment_to_rtmpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getItems() {
      return (Data) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStreamUrl() {
      return (String) arguments.get("streamUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToRtmpFragment that = (ActionProgramFragmentToRtmpFragment) object;
      // Each argument is compared in order, first by presence and then by value, and the action id
      // is compared last.
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
        return false;
      }
      if (arguments.containsKey("streamUrl") != that.arguments.containsKey("streamUrl")) {
        return false;
      }
      if (getStreamUrl() != null ? !getStreamUrl().equals(that.getStreamUrl()) : that.getStreamUrl() != null) {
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
      // Each step multiplies the running value by 31. For example, with items hashing to 2 and
      // streamUrl to 3: 31*1+2 = 33, then 33*31+3 = 1026, then 1026*31 plus the action id.
      result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
      result = 31 * result + (getStreamUrl() != null ? getStreamUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and both argument values through their own toString.
      return "ActionProgramFragmentToRtmpFragment(actionId=" + getActionId() + "){"
          + "items=" + getItems()
          + ", streamUrl=" + getStreamUrl()
          + "}";
    }
  }
}
