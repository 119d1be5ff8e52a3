/*
 * Carries the one required argument, a Data object stored under the key "item", into the program
 * details screen. Values come in through fromBundle, fromSavedStateHandle or the nested Builder.
 * Each of these paths stores the value in a private map, and each one that writes "item" rejects
 * null. Values go out through getItem, toBundle or toSavedStateHandle. Equality and hashing look
 * only at the stored item, so two instances holding equal Data compare equal.
 */
package com.zalnovan.zalnovan.ui.main.program;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data;

import java.io.Serializable;
import java.util.HashMap;

public class ProgramDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "item" is ever put here, and every path that puts it
   * first throws on null, so getItem returns the value the caller supplied.
   */
  private final HashMap arguments = new HashMap();

  private ProgramDetailsFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries into this map, so a later Builder.setItem
   * does not change an instance that was already built.
   */
  private ProgramDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProgramDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProgramDetailsFragmentArgs __result = new ProgramDetailsFragmentArgs();
    // The class loader is set before any read so the bundle can resolve the app's Data class when
    // it unparcels the stored value.
    bundle.setClassLoader(ProgramDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      // The check runs against the Data type itself, not the value: if Data is neither Parcelable
      // nor Serializable, reading is refused before any cast.
      if (!Parcelable.class.isAssignableFrom(Data.class) && !Serializable.class.isAssignableFrom(Data.class)) {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Data item;
      // A value of another type under "item" fails here with ClassCastException, not with the
      // IllegalArgumentException below.
      item = (Data) bundle.get("item");
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      // A missing key throws just as a null value does, because the argument has no default to
      // fall back on.
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProgramDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProgramDetailsFragmentArgs __result = new ProgramDetailsFragmentArgs();
    // Same order as fromBundle (presence check, then null check), but with no class loader step
    // and no Parcelable/Serializable check.
    if (savedStateHandle.contains("item")) {
      Data item;
      item = (Data) savedStateHandle.get("item");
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
      // Parcelable wins when Data is both kinds. A null item also takes this branch, because
      // casting null always succeeds.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("item")) {
      Data item = (Data) arguments.get("item");
      if (Parcelable.class.isAssignableFrom(Data.class) || item == null) {
        // Uses the same branch rules as toBundle, so fromSavedStateHandle can read the value back
        // under the same key.
        __result.set("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("item", (Serializable) Serializable.class.cast(item));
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
    ProgramDetailsFragmentArgs that = (ProgramDetailsFragmentArgs) object;
    // Presence is compared before the values, so an instance lacking "item" never equals one that
    // has it.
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
    // The seed is 1, multiplied by 31 before the item's hash (or 0) is added. For example, an item
    // hashing to 5 gives 31*1+5 = 36.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProgramDetailsFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so changing the builder leaves
     * the original instance unchanged.
     */
    public Builder(@NonNull ProgramDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**@param item Data model*/
    public Builder(@NonNull Data item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
    }

    @NonNull
    public ProgramDetailsFragmentArgs build() {
      // Each call makes a new instance from a copy of the current map, so one builder can produce
      // several independent args objects.
      ProgramDetailsFragmentArgs result = new ProgramDetailsFragmentArgs(arguments);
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
