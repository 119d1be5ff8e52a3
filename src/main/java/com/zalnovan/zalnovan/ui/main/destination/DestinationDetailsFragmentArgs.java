/*
 * Holds the single required navigation argument "item", a Data object, for the destination details
 * screen, and converts it to and from a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle reject a missing or null item, and Builder rejects a null one. toBundle and
 * toSavedStateHandle write the value back under the same key that the factories read, so that key
 * string must match on both sides.
 */
package com.zalnovan.zalnovan.ui.main.destination;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data;

import java.io.Serializable;
import java.util.HashMap;

public class DestinationDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it stays empty until a factory fills it, and the copying
   * constructor takes a snapshot of a builder's map, so later builder edits don't reach a built
   * instance.
   */
  private final HashMap arguments = new HashMap();

  private DestinationDetailsFragmentArgs() {
  }

  private DestinationDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DestinationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DestinationDetailsFragmentArgs __result = new DestinationDetailsFragmentArgs();
    // The class loader is set before reading so that the Data object can be rebuilt from the
    // bundle.
    bundle.setClassLoader(DestinationDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      // Checks at run time that Data is Parcelable or Serializable; if it is neither, an
      // UnsupportedOperationException is thrown instead of attempting the cast.
      if (Parcelable.class.isAssignableFrom(Data.class) || Serializable.class.isAssignableFrom(Data.class)) {
        Data item = (Data) bundle.get("item");
        // A key that is present but holds null still fails, because item is declared non-null.
        if (item == null) {
          throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("item", item);
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DestinationDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DestinationDetailsFragmentArgs __result = new DestinationDetailsFragmentArgs();
    // Unlike fromBundle, no type check runs here; the value is cast to Data when it is read, so a
    // stored value of another type fails with ClassCastException.
    if (savedStateHandle.contains("item")) {
      Data item = savedStateHandle.get("item");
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
    return (Data) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      Data item = (Data) arguments.get("item");
      // A null item goes to the Parcelable branch because casting null always succeeds; otherwise
      // Parcelable is chosen over Serializable when Data implements both.
      if (Parcelable.class.isAssignableFrom(Data.class)
          || item == null) {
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
      if (Parcelable.class.isAssignableFrom(Data.class)
          || item == null) {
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
    DestinationDetailsFragmentArgs that = (DestinationDetailsFragmentArgs) object;
    // Two instances differ if only one of them holds the item key, even before their values are
    // compared.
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
    // Starts from 1 and folds in the item's hash times 31, so equal items give equal hashes, which
    // matches equals; a null item adds 0.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DestinationDetailsFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    /**
     * Copies the existing argument map, so edits made through setItem leave the original args
     * unchanged.
     */
    public Builder(@NonNull DestinationDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DestinationDetailsFragmentArgs build() {
      DestinationDetailsFragmentArgs result = new DestinationDetailsFragmentArgs(arguments);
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
