/*
 * Builds the navigation action that targets the RTMP settings screen from itself, carrying the
 * required "size" argument. actionRtmpSettingsFragmentSelf is the entry point and wraps the size
 * in ActionRtmpSettingsFragmentSelf. Its getArguments packs the size into a Bundle under the same
 * key that RtmpSettingsFragmentArgs.fromBundle reads, and getActionId supplies the action's
 * resource id. setSize can replace the value before the action is handed to navigation.
 */
package com.zalnovan.zalnovan.ui.rtmp.setting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalnovan.zalnovan.R;
import com.zalnovan.zalnovan.ui.util.CameraSizeResoulation;

import java.io.Serializable;
import java.util.HashMap;

public class RtmpSettingsFragmentDirections {
    private RtmpSettingsFragmentDirections() {
    }

    @NonNull
    public static ActionRtmpSettingsFragmentSelf actionRtmpSettingsFragmentSelf(@NonNull CameraSizeResoulation size) {
        return new ActionRtmpSettingsFragmentSelf(size);
    }

    public static class ActionRtmpSettingsFragmentSelf implements NavDirections {
        /**
         * Holds the "size" entry; the constructor rejects null before storing it, so getSize
         * returns a non-null value for actions built through the factory.
         */
        private final HashMap arguments = new HashMap();

        private ActionRtmpSettingsFragmentSelf(@NonNull CameraSizeResoulation size) {
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("size", size);
        }

        @NonNull
        public ActionRtmpSettingsFragmentSelf setSize(@NonNull CameraSizeResoulation size) {
            if (size == null) {
                throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("size", size);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("size")) {
                CameraSizeResoulation size = (CameraSizeResoulation) arguments.get("size");
                // Uses the same Parcelable-before-Serializable choice as
                // RtmpSettingsFragmentArgs.toBundle, so the receiving screen's fromBundle can
                // unpack the value.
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
            // This resource id selects which navigation action runs, and it also takes part in
            // equals and hashCode.
            return R.id.action_rtmpSettingsFragment_self;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CameraSizeResoulation getSize() {
            return (CameraSizeResoulation) arguments.get("size");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRtmpSettingsFragmentSelf that = (ActionRtmpSettingsFragmentSelf) object;
            // Two actions are equal only when size presence, size value and action id all match.
            if (arguments.containsKey("size") != that.arguments.containsKey("size")) {
                return false;
            }
            if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) {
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
            result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
            // Folds the action id in after size with the same multiplier; a size hashing to 5 with
            // action id A gives 31 * (31 + 5) + A = 1116 + A.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRtmpSettingsFragmentSelf(actionId=" + getActionId() + "){"
                    + "size=" + getSize()
                    + "}";
        }
    }
}
