/*
 * Reads the three navigation arguments of the schedule mode settings screen from a Bundle into a
 * map and exposes them through typed getters. fromBundle either stores every key or throws, so the
 * getters cast and unbox without checking whether a key is present. equals, hashCode and toString
 * all read through those getters, so two instances compare by their argument values rather than by
 * identity.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

public final class ScheduleModeSettingsFragmentArgs {

    /**
     * Keyed by the same names used as Bundle keys. The map is a raw type, so values are stored as
     * Object and each getter casts them back.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ScheduleModeSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScheduleModeSettingsFragmentArgs __result = new ScheduleModeSettingsFragmentArgs();
        // Sets the class loader before any get so that Parcelable or Serializable values of this
        // app's own classes can be unmarshalled. Without it, those classes might not be found.
        bundle.setClassLoader(ScheduleModeSettingsFragmentArgs.class.getClassLoader());
        // The containsKey guard is what makes this argument required. getBoolean alone would
        // quietly return false for a missing key.
        if (bundle.containsKey("isInAddMode")) {
            boolean isInAddMode = bundle.getBoolean("isInAddMode");
            __result.arguments.put("isInAddMode", isInAddMode);
        } else {
            throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("modeSetting")) {
            // Checks that the type can travel in a Bundle at all. Both interfaces are accepted
            // because Bundle.get returns either kind the same way.
            if (!Parcelable.class.isAssignableFrom(ScheduleModeProps.class) && !Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ScheduleModeProps modeSetting = (ScheduleModeProps) bundle.get("modeSetting");
            // A key that is present but holds null is rejected too, so getModeSetting can keep its
            // NonNull promise.
            if (modeSetting == null) {
                throw new IllegalArgumentException("Argument \"modeSetting\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("modeSetting", modeSetting);
        } else {
            throw new IllegalArgumentException("Required argument \"modeSetting\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("configList")) {
            if (!Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) && !Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike modeSetting, there is no null check here. A present key holding null is
            // stored as null, and getConfigList then returns null.
            ScheduleConfigProps configList = (ScheduleConfigProps) bundle.get("configList");

            __result.arguments.put("configList", configList);
        } else {
            throw new IllegalArgumentException("Required argument \"configList\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Boolean. This relies on fromBundle having stored the key, because
     * unboxing a missing entry throws NullPointerException.
     */
    public boolean getIsInAddMode() {
        return (boolean) arguments.get("isInAddMode");
    }

    @NonNull
    public ScheduleModeProps getModeSetting() {
        return (ScheduleModeProps) arguments.get("modeSetting");
    }

    public ScheduleConfigProps getConfigList() {
        return (ScheduleConfigProps) arguments.get("configList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScheduleModeSettingsFragmentArgs that = (ScheduleModeSettingsFragmentArgs) object;
        // For each key, presence is compared first and then the value.
        if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
            return false;
        }
        if (getIsInAddMode() != that.getIsInAddMode()) {
            return false;
        }
        if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, otherwise the props type's own equals
        // decides.
        if (getModeSetting() != null ? !getModeSetting().equals(that.getModeSetting()) : that.getModeSetting() != null) {
            return false;
        }
        if (arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
            return false;
        }
        if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same three values that equals compares, so equal instances hash alike. For
        // example, isInAddMode true, a modeSetting hashing to h and a null configList give 31 *
        // (31 * 32 + h) = 31 * (992 + h).
        int result = 1;
        result = 31 * result + (getIsInAddMode() ? 1 : 0);
        result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScheduleModeSettingsFragmentArgs{"
                + "isInAddMode=" + getIsInAddMode()
                + ", modeSetting=" + getModeSetting()
                + ", configList=" + getConfigList()
                + "}";
    }
}
