/*
 * Carries the one required navigation argument "size", a CameraSizeResoulation, for the RTMP
 * settings screen, converting between a Bundle or SavedStateHandle and a typed object. fromBundle
 * and fromSavedStateHandle read the key and reject a value that is missing or null. toBundle and
 * toSavedStateHandle write it back, preferring Parcelable storage to Serializable. Builder either
 * copies an existing instance's map or seeds a new one, and build hands that map to the private
 * map constructor, so instances made through these public paths hold a non-null size.
 */
package com.zalnovan.zalnovan.ui.rtmp.setting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalnovan.zalnovan.ui.util.CameraSizeResoulation;

import java.io.Serializable;
import java.util.HashMap;

public class RtmpSettingsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and holding at most the "size" entry; equals, hashCode and toString
     * all read that entry through getSize.
     */
    private final HashMap arguments = new HashMap();

    private RtmpSettingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RtmpSettingsFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map rather than sharing it, so later Builder.setSize calls do not
        // alter an instance that is already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RtmpSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RtmpSettingsFragmentArgs __result = new RtmpSettingsFragmentArgs();
        // The class loader is set before get so the Bundle can rebuild a CameraSizeResoulation
        // that it stores as a Parcelable or Serializable.
        bundle.setClassLoader(RtmpSettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("size")) {
            CameraSizeResoulation size;
            // This check depends only on the class, so the throw below happens only if
            // CameraSizeResoulation implements neither interface; in the normal branch the value
            // is read untyped and then cast.
            if (Parcelable.class.isAssignableFrom(CameraSizeResoulation.class) || Serializable.class.isAssignableFrom(CameraSizeResoulation.class)) {
                size = (CameraSizeResoulation) bundle.get("size");
            } else {
                throw new UnsupportedOperationException(CameraSizeResoulation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value is rejected just like a missing key, which
            // keeps getSize non-null.
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("size", size);
        } else {
            throw new IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RtmpSettingsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RtmpSettingsFragmentArgs __result = new RtmpSettingsFragmentArgs();
        if (savedStateHandle.contains("size")) {
            CameraSizeResoulation size;
            // Unlike the Bundle path, this path sets no class loader and makes no type check; the
            // stored object is cast directly, so a value of another type fails with
            // ClassCastException.
            size = (CameraSizeResoulation) savedStateHandle.get("size");
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("size", size);
        } else {
            throw new IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CameraSizeResoulation getSize() {
        return (CameraSizeResoulation) arguments.get("size");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key yields an empty Bundle rather than an error, and passing that Bundle to
        // fromBundle would then throw.
        if (arguments.containsKey("size")) {
            CameraSizeResoulation size = (CameraSizeResoulation) arguments.get("size");
            // Parcelable wins when the class implements both interfaces; a null size also takes
            // this branch and is stored as a null Parcelable.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, writing the same key with the same Parcelable-before-Serializable
        // choice so fromSavedStateHandle can read it back.
        if (arguments.containsKey("size")) {
            CameraSizeResoulation size = (CameraSizeResoulation) arguments.get("size");
            if (Parcelable.class.isAssignableFrom(CameraSizeResoulation.class) || size == null) {
                __result.set("size", (Parcelable) Parcelable.class.cast(size));
            } else if (Serializable.class.isAssignableFrom(CameraSizeResoulation.class)) {
                __result.set("size", (Serializable) Serializable.class.cast(size));
            } else {
                throw new UnsupportedOperationException(CameraSizeResoulation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RtmpSettingsFragmentArgs that = (RtmpSettingsFragmentArgs) object;
        // Key presence is compared first, so an instance lacking "size" differs from one holding
        // it before any values are compared.
        if (arguments.containsKey("size") != that.arguments.containsKey("size")) {
            return false;
        }
        if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in size with the multiplier 31, with null counting as 0,
        // matching what equals compares; for example, a size hashing to 5 gives 31 + 5 = 36.
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RtmpSettingsFragmentArgs{"
                + "size=" + getSize()
                + "}";
    }

    /**
     * Builder(original) starts from a copy of an existing instance's arguments and Builder(size)
     * from a new value; setSize replaces the value and returns this for chaining.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(RtmpSettingsFragmentArgs original) {
            // Copies the entries, so changes made through this builder leave original untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull CameraSizeResoulation size) {
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("size", size);
        }

        @NonNull
        public RtmpSettingsFragmentArgs build() {
            // Each build copies the map again, so one builder can produce several independent
            // instances.
            RtmpSettingsFragmentArgs result = new RtmpSettingsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSize(@NonNull CameraSizeResoulation size) {
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("size", size);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CameraSizeResoulation getSize() {
            return (CameraSizeResoulation) arguments.get("size");
        }
    }
}
