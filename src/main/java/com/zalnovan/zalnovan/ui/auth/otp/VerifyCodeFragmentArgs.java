/*
 * Reads and writes the verify screen's single required argument, the cellphone string. The two
 * factory methods take the value from a Bundle or a SavedStateHandle, reject a missing or null
 * value, and store it in a map. toBundle and toSavedStateHandle write it back under the same
 * "cellphone" key. The Builder creates instances in code, either from a new cellphone or by
 * copying an existing instance.
 */
package com.zalnovan.zalnovan.ui.auth.otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyCodeFragmentArgs implements NavArgs {
  /**
   * Only "cellphone" is ever stored here, and every path that stores it rejects null, so
   * getCellphone returns a non-null String on any instance this class creates.
   */
  private final HashMap arguments = new HashMap();

  private VerifyCodeFragmentArgs() {
  }

  /**
   * Used by Builder.build; it copies the map, so later setter calls on the Builder do not reach an
   * instance that was already built.
   */
  private VerifyCodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifyCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyCodeFragmentArgs __result = new VerifyCodeFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read, so
    // unparcelling uses the app's classes.
    bundle.setClassLoader(VerifyCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cellphone")) {
      String cellphone;
      cellphone = bundle.getString("cellphone");
      // A key that is present but holds null counts as a failure, just as a missing key does; both
      // cases throw IllegalArgumentException and do not fall back to a default.
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cellphone", cellphone);
    } else {
      throw new IllegalArgumentException("Required argument \"cellphone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifyCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VerifyCodeFragmentArgs __result = new VerifyCodeFragmentArgs();
    // This follows the same rules as fromBundle: a missing key or a null value throws, and
    // otherwise the string is copied into the map.
    if (savedStateHandle.contains("cellphone")) {
      String cellphone;
      cellphone = savedStateHandle.get("cellphone");
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cellphone", cellphone);
    } else {
      throw new IllegalArgumentException("Required argument \"cellphone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getCellphone() {
    return (String) arguments.get("cellphone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // This mirrors fromBundle, so VerifyCodeFragmentArgs.fromBundle(args.toBundle()) gives back an
    // equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("cellphone")) {
      String cellphone = (String) arguments.get("cellphone");
      __result.putString("cellphone", cellphone);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cellphone")) {
      String cellphone = (String) arguments.get("cellphone");
      __result.set("cellphone", cellphone);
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
    VerifyCodeFragmentArgs that = (VerifyCodeFragmentArgs) object;
    // Equality depends only on the cellphone, because this class holds no action id.
    if (arguments.containsKey("cellphone") != that.arguments.containsKey("cellphone")) {
      return false;
    }
    if (getCellphone() != null ? !getCellphone().equals(that.getCellphone()) : that.getCellphone() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For cellphone hash h this gives 31 * 1 + h, so two equal objects always share a hash.
    result = 31 * result + (getCellphone() != null ? getCellphone().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyCodeFragmentArgs{"
        + "cellphone=" + getCellphone()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * This copies the original's map, so changes made through the Builder leave the original
     * unchanged.
     */
    public Builder(VerifyCodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String cellphone) {
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellphone", cellphone);
    }

    @NonNull
    public VerifyCodeFragmentArgs build() {
      // Each build call makes a separate instance from a copy of the current map.
      VerifyCodeFragmentArgs result = new VerifyCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCellphone(@NonNull String cellphone) {
      if (cellphone == null) {
        throw new IllegalArgumentException("Argument \"cellphone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cellphone", cellphone);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getCellphone() {
      return (String) arguments.get("cellphone");
    }
  }
}
