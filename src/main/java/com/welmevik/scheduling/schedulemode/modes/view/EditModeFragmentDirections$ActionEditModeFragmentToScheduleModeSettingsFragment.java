package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the mode editor to the schedule mode settings screen, with the add-mode
 * flag fixed to false.
 */
public final class EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment(
      @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
    // False is stored explicitly so the Bundle always carries the flag and the getter can unbox
    // it.
    this.arguments.put("isInAddMode", false);
    this.arguments.put("modeSetting", modeSetting);
    this.arguments.put("configList", configList);
  }

  @Override
  public int getActionId() {
    return R.id.action_editModeFragment_to_scheduleModeSettingsFragment;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isInAddMode")) {
      boolean isInAddMode = (boolean) arguments.get("isInAddMode");
      __result.putBoolean("isInAddMode", isInAddMode);
    }
    if (arguments.containsKey("modeSetting")) {
      ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
      // A null value is stored through putParcelable regardless of type, because Class.cast lets
      // null through.
      if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
        __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
      } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
        __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
      } else {
        // Only a non-null value of a type that is neither Parcelable nor Serializable gets here.
        throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("configList")) {
      ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
      if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
        __result.putParcelable("configList", Parcelable.class.cast(configList));
      } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
        __result.putSerializable("configList", Serializable.class.cast(configList));
      } else {
        throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ScheduleConfigProps getConfigList() {
    return (ScheduleConfigProps) arguments.get("configList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ScheduleModeProps getModeSetting() {
    return (ScheduleModeProps) arguments.get("modeSetting");
  }

  public boolean getIsInAddMode() {
    // This unboxes without a null check, which relies on the constructor always putting the key.
    return (boolean) arguments.get("isInAddMode");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment that = (EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment) object;
    // Presence is checked before value, keeping an absent key distinct from a null one.
    if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
      return false;
    }
    if (getIsInAddMode() != that.getIsInAddMode()) {
      return false;
    }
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
    // The action id is part of equality, so the same arguments on another action compare unequal.
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag is always false here, so this term is 0. With two nulls and id A, the result is
    // 923521 + A, and int overflow wraps.
    result = 31 * result + (getIsInAddMode() ? 1 : 0);
    result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
    result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
        + "isInAddMode=" + getIsInAddMode()
        + ", modeSetting=" + getModeSetting()
        + ", configList=" + getConfigList()
        + "}";
  }
}
