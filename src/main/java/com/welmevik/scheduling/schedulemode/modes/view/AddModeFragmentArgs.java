/*
 * Holds the three arguments passed to the add-mode screen: a boolean add-mode flag, a
 * ScheduleModeProps mode setting and a ScheduleConfigProps config. fromBundle reads them from a
 * Bundle into the arguments map, and the typed getters, equals, hashCode and toString all read
 * back from that map. A missing key, or a null mode setting, raises IllegalArgumentException,
 * while the config is allowed to be null. An instance made with the default constructor starts
 * with an empty map.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

public final class AddModeFragmentArgs {
  /**
   * The map is raw-typed and keyed by argument name, holding a Boolean and the two props objects,
   * so each getter casts what it reads.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddModeFragmentArgs fromBundle(Bundle bundle) {
    AddModeFragmentArgs __result = new AddModeFragmentArgs();
    // Setting the class loader lets the Bundle rebuild the app's props classes when bundle.get
    // reads them.
    bundle.setClassLoader(AddModeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isInAddMode")) {
      boolean isInAddMode;
      isInAddMode = bundle.getBoolean("isInAddMode");
      __result.arguments.put("isInAddMode", isInAddMode);
    } else {
      throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("modeSetting")) {
      ScheduleModeProps modeSetting;
      // This test depends only on the class, so it gives the same result on every call, and it
      // reaches the throw only if ScheduleModeProps implements neither interface.
      if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
        modeSetting = (ScheduleModeProps) bundle.get("modeSetting");
      } else {
        throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here, unlike configList below.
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
      // configList is stored even when it is null; only the presence of the key is required.
      __result.arguments.put("configList", configList);
    } else {
      throw new IllegalArgumentException("Required argument \"configList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsInAddMode() {
    // Unboxes the stored Boolean, so it throws NullPointerException when the map has no
    // isInAddMode entry.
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
    AddModeFragmentArgs that = (AddModeFragmentArgs) object;
    if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
      return false;
    }
    if (getIsInAddMode() != that.getIsInAddMode()) {
      return false;
    }
    // Key presence is compared before the values, so an absent key and a key mapped to null do not
    // count as equal.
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
    // With the usual 31 multiplier, true with both props null gives 31*1+1 = 32, then 31*32 = 992,
    // then 31*992 = 30752.
    result = 31 * result + (getIsInAddMode() ? 1 : 0);
    result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
    result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddModeFragmentArgs{"
        + "isInAddMode=" + getIsInAddMode()
        + ", modeSetting=" + getModeSetting()
        + ", configList=" + getConfigList()
        + "}";
  }
}
