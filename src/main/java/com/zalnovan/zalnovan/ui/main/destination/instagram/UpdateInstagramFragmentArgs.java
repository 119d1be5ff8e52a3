/*
 * Holds the one required Data argument for the instagram-update screen and converts it between a
 * Bundle, a SavedStateHandle and this typed holder. fromBundle and fromSavedStateHandle read
 * "item" and throw if it is absent or null. toBundle and toSavedStateHandle write it back under
 * the same key, choosing Parcelable or Serializable storage by Data's run-time type. The Builder
 * starts from an existing instance or from a Data value, and build copies its map into a new
 * instance.
 */
package com.zalnovan.zalnovan.ui.main.destination.instagram;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateInstagramFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Instances made through fromBundle, fromSavedStateHandle
   * or Builder(Data) always hold a non-null "item".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private UpdateInstagramFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UpdateInstagramFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so changes made to the builder afterwards do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UpdateInstagramFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateInstagramFragmentArgs __result = new UpdateInstagramFragmentArgs();
    // Sets the class loader so the bundle can rebuild the app's Data object from its stored
    // Parcelable or Serializable form.
    bundle.setClassLoader(UpdateInstagramFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      // Checked before reading, so a Data type that a Bundle cannot carry fails here with a
      // message naming that type.
      if (!Parcelable.class.isAssignableFrom(Data.class) &&
          !Serializable.class.isAssignableFrom(Data.class)) {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Data item = (Data) bundle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      // There is no default value, so a bundle without "item" is rejected instead of producing
      // args with no item.
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UpdateInstagramFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UpdateInstagramFragmentArgs __result = new UpdateInstagramFragmentArgs();
    if (savedStateHandle.contains("item")) {
      // Unlike fromBundle, no class loader or interface check is needed here. The handle returns
      // the stored object, and a value of another type would fail at this cast.
      Data item = (Data) savedStateHandle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Data getItem() {
    // Non-null for any instance built through the factories or the Builder, since each of them
    // rejects a null item.
    return (Data) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      Data item = (Data) arguments.get("item");
      // A null item falls into the Parcelable branch. Otherwise Parcelable is preferred over
      // Serializable.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("item")) {
      Data item = (Data) arguments.get("item");
      if ((Parcelable.class.isAssignableFrom(Data.class) || item == null)) {
        // Mirrors toBundle: the item is stored as a Parcelable when Data is one, otherwise as a
        // Serializable, and otherwise the call throws.
        __result.set("item", Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("item", Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdateInstagramFragmentArgs that = (UpdateInstagramFragmentArgs) object;
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unlike the direction classes, no action id is mixed in. For an item with hash h, the result
    // is 31 * 1 + h = 31 + h.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateInstagramFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UpdateInstagramFragmentArgs original) {
      // Copies the entries, so edits made on this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public UpdateInstagramFragmentArgs build() {
      // The constructor copies the builder's map, so one builder can produce several independent
      // instances.
      UpdateInstagramFragmentArgs result = new UpdateInstagramFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setItem(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getItem() {
      return (Data) arguments.get("item");
    }
  }
}
