/*
 * Carries the arguments for the mode configuration editing screen: an add-mode flag, a required
 * ScheduleModeProps and a ScheduleConfigProps that may be null. It uses the same keys, checks and
 * exceptions as AddModeFragmentArgs. fromBundle validates each key in turn and copies it into the
 * arguments map, and every getter, equals, hashCode and toString works only from that map. The
 * first check that fails throws, so later keys are not read.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EditModeConfigurationFragmentArgs {
  /**
   * Values are stored under their argument names as untyped objects; the getters cast them back to
   * boolean, ScheduleModeProps and ScheduleConfigProps.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static EditModeConfigurationFragmentArgs fromBundle(Bundle bundle) {
    EditModeConfigurationFragmentArgs __result = new EditModeConfigurationFragmentArgs();
    // Gives the Bundle the app's class loader so that the Parcelable or Serializable props can be
    // unpacked by bundle.get below.
    bundle.setClassLoader(EditModeConfigurationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isInAddMode")) {
      boolean isInAddMode;
      // getBoolean is reached only after containsKey succeeds, so an absent flag is reported as an
      // error instead of silently becoming false.
      isInAddMode = bundle.getBoolean("isInAddMode");
      __result.arguments.put("isInAddMode", isInAddMode);
    } else {
      throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("modeSetting")) {
      ScheduleModeProps modeSetting;
      if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
        modeSetting = (ScheduleModeProps) bundle.get("modeSetting");
      } else {
        throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The mode setting must be non-null even when its key is present; a null value fails here
      // with IllegalArgumentException.
      if (modeSetting == null) {
        throw new IllegalArgumentException("Argument \"modeSetting\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modeSetting", modeSetting);
    } else {
      throw new IllegalArgumentException("Required argument \"modeSetting\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("configList")) {
      ScheduleConfigProps configList;
      if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
        configList = (ScheduleConfigProps) bundle.get("configList");
      } else {
        throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike modeSetting, a null configList passes and is stored as a null value under its key.
      __result.arguments.put("configList", configList);
    } else {
      throw new IllegalArgumentException("Required argument \"configList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsInAddMode() {
    // Unboxing fails with NullPointerException if isInAddMode was never put in the map.
    return (boolean) arguments.get("isInAddMode");
  }

  @SuppressWarnings("unchecked")
  public ScheduleModeProps getModeSetting() {
    return (ScheduleModeProps) arguments.get("modeSetting");
  }

  @SuppressWarnings("unchecked")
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
    EditModeConfigurationFragmentArgs that = (EditModeConfigurationFragmentArgs) object;
    if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
      return false;
    }
    if (getIsInAddMode() != that.getIsInAddMode()) {
      return false;
    }
    // Checking containsKey first tells a missing modeSetting apart from one stored as null, since
    // both getters would return null.
    if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
      return false;
    }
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
    int result = 1;
    // For example, false with both props null gives 31*1+0 = 31, then 961, then 29791; equal
    // arguments always hash alike because both methods use the same three values.
    result = 31 * result + (getIsInAddMode() ? 1 : 0);
    result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
    result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditModeConfigurationFragmentArgs{"
        + "isInAddMode=" + getIsInAddMode()
        + ", modeSetting=" + getModeSetting()
        + ", configList=" + getConfigList()
        + "}";
  }
}
