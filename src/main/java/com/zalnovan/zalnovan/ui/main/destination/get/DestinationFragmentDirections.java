/*
 * Builds the navigation directions that lead away from the destination list screen. One action
 * carries no arguments to the logo screen. Two actions each carry one required Data item, one to
 * the details screen and one to the instagram-update screen. Both item actions reject null in the
 * constructor and in setItem, and they keep the item in a map under "item". The item becomes a
 * Bundle entry only when getArguments runs, which picks Parcelable or Serializable storage by
 * checking Data's type at run time. Equality and hashing combine the item with the action id.
 */
package com.zalnovan.zalnovan.ui.main.destination.get;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data;

import java.io.Serializable;
import java.util.HashMap;

public class DestinationFragmentDirections {
  private DestinationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDestinationFragmentToLogoDestinationFragment() {
    // This target needs no data, so only the action id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_destinationFragment_to_logoDestinationFragment);
  }

  @NonNull
  public static ActionDestinationFragmentToDestinationDetailsFragment actionDestinationFragmentToDestinationDetailsFragment(
      @NonNull Data item) {
    // A null item is rejected here by the constructor with an IllegalArgumentException, not later
    // at navigation time.
    return new ActionDestinationFragmentToDestinationDetailsFragment(item);
  }

  @NonNull
  public static ActionDestinationFragmentToUpdateInstagramFragment actionDestinationFragmentToUpdateInstagramFragment(
      @NonNull Data item) {
    return new ActionDestinationFragmentToUpdateInstagramFragment(item);
  }

  public static class ActionDestinationFragmentToDestinationDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Because of the null checks in the constructor and
     * setItem, "item" is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestinationFragmentToDestinationDetailsFragment(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ActionDestinationFragmentToDestinationDetailsFragment setItem(@NonNull Data item) {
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
        // Parcelable is tried first. A null item also takes this branch, since a null fits the
        // Parcelable slot without a type check.
        if ((Parcelable.class.isAssignableFrom(Data.class) || item == null)) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          // If Data implements neither interface, a Bundle cannot hold it, so building the
          // arguments fails here rather than storing something unreadable.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_destinationFragment_to_destinationDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getItem() {
      // Unchecked cast from the raw map. The result is never null, because every path that stores
      // "item" rejects null.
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
      ActionDestinationFragmentToDestinationDetailsFragment that =
          (ActionDestinationFragmentToDestinationDetailsFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      // A null-tolerant comparison that delegates to Data.equals, so equality follows however Data
      // defines it.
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
      // A null item would add 0. The action id is then folded in with the usual 31 multiplier.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestinationFragmentToDestinationDetailsFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }

  /**
   * Same shape as the details action. Only the action id returned by getActionId differs.
   */
  public static class ActionDestinationFragmentToUpdateInstagramFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDestinationFragmentToUpdateInstagramFragment(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ActionDestinationFragmentToUpdateInstagramFragment setItem(@NonNull Data item) {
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
        // Same storage choice as the details action: Parcelable first, then Serializable, and
        // otherwise an exception.
        if ((Parcelable.class.isAssignableFrom(Data.class) || item == null)) {
          __result.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_destinationFragment_to_updateInstagramFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getItem() {
      // Never null, because the constructor and setItem both refuse a null item.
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
      ActionDestinationFragmentToUpdateInstagramFragment that =
          (ActionDestinationFragmentToUpdateInstagramFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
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
      // Hashed the same way as the details action. Equal items still give different hashes when
      // the action ids differ.
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestinationFragmentToUpdateInstagramFragment(actionId=" + getActionId() + "){"
          + "item=" + getItem()
          + "}";
    }
  }
}
