/*
 * Holds the single required int navigation argument "typeId" for the add-destination screen and
 * converts it to and from a Bundle or SavedStateHandle. Both factories throw
 * IllegalArgumentException when the key is absent. The to-methods write the value back under the
 * same key the factories read. Builder creates new args, or copies existing ones, before changes
 * are made.
 */
package com.zalnovan.zalnovan.ui.main.destination.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddDestinationFragmentArgs implements NavArgs {
  /**
   * Stores typeId boxed as an Integer, which is why each read below casts and unboxes it.
   */
  private final HashMap arguments = new HashMap();

  private AddDestinationFragmentArgs() {
  }

  private AddDestinationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddDestinationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddDestinationFragmentArgs __result = new AddDestinationFragmentArgs();
    bundle.setClassLoader(AddDestinationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("typeId")) {
      int typeId;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed entry
      // reads as 0 rather than failing.
      typeId = bundle.getInt("typeId");
      __result.arguments.put("typeId", typeId);
    } else {
      throw new IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddDestinationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddDestinationFragmentArgs __result = new AddDestinationFragmentArgs();
    if (savedStateHandle.contains("typeId")) {
      int typeId;
      // The value is unboxed on assignment, so a key that is present but holds null throws
      // NullPointerException instead of the IllegalArgumentException used for a missing key.
      typeId = savedStateHandle.get("typeId");
      __result.arguments.put("typeId", typeId);
    } else {
      throw new IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTypeId() {
    return (int) arguments.get("typeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("typeId")) {
      int typeId;
      typeId = (int) arguments.get("typeId");
      __result.putInt("typeId", typeId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("typeId")) {
      int typeId;
      typeId = (int) arguments.get("typeId");
      __result.set("typeId", typeId);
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
    AddDestinationFragmentArgs that = (AddDestinationFragmentArgs) object;
    // Two instances differ if only one of them holds the key, before their values are compared.
    if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
      return false;
    }
    // Plain int comparison is enough; for example, two args both holding 3 are equal.
    return getTypeId() == that.getTypeId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1, a typeId of 5 hashes to 31 * 1 + 5 = 36.
    result = 31 * result + getTypeId();
    return result;
  }

  @Override
  public String toString() {
    return "AddDestinationFragmentArgs{"
        + "typeId=" + getTypeId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * No null check is needed because an int cannot be null; any value, including 0 and negative
     * numbers, is accepted.
     */
    public Builder(int typeId) {
      this.arguments.put("typeId", typeId);
    }

    /**
     * Copies the original's map, so setTypeId on this builder leaves the original unchanged.
     */
    public Builder(@NonNull AddDestinationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddDestinationFragmentArgs build() {
      AddDestinationFragmentArgs result = new AddDestinationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTypeId(int typeId) {
      this.arguments.put("typeId", typeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTypeId() {
      return (int) arguments.get("typeId");
    }
  }
}
