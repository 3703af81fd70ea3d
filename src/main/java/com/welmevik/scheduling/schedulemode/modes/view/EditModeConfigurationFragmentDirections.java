/*
 * Describes one navigation step from the mode-configuration editor to the schedule mode settings
 * screen, with three named arguments. The nested action keeps the arguments in a map keyed by
 * name. getArguments turns that map into a Bundle, picking putBoolean, putParcelable or
 * putSerializable for each value, while the getters, equals, hashCode and toString read the same
 * map. Callers get an instance from the static factory and hand it to navigation, which reads
 * getActionId and getArguments.
 */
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
 * Navigation actions leading from the EditModeConfigurationFragment destination.
 */
public class EditModeConfigurationFragmentDirections {
  /**
   * The private constructor prevents instances of the outer class, which only holds the factory
   * and the nested action.
   */
  private EditModeConfigurationFragmentDirections() {
  }

  /**
   * Navigation action from the mode-configuration editor to the schedule mode settings screen. It
   * carries the add-mode flag, the mode and its config list as named arguments.
   */
  public static final class ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. It is public and mutable, so the getters and
     * getArguments read whatever it holds at the moment they are called.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(boolean isInAddMode,
        @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
      // The constructor stores all three keys, even for null values. So every containsKey check
      // below passes and the getters never meet a missing key.
      this.arguments.put("isInAddMode", isInAddMode);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @Override
    public int getActionId() {
      // Names the navigation graph action this object triggers. equals and hashCode include it.
      return R.id.action_editModeConfigurationFragment_to_scheduleModeSettingsFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Keys in the Bundle must match the names the destination reads. Renaming one here breaks
      // argument lookup on the other side.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInAddMode")) {
        // The cast unboxes the Boolean that the constructor stored under this key.
        boolean isInAddMode = (boolean) arguments.get("isInAddMode");
        __result.putBoolean("isInAddMode", isInAddMode);
      }
      if (arguments.containsKey("modeSetting")) {
        ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
        // A null value takes the Parcelable branch whatever the type is. Class.cast passes null
        // through, so the Bundle stores a null entry.
        if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
          __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
        } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
          // Taken only for a non-null value whose declared type is Serializable but not
          // Parcelable.
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          // This is reached only for a non-null value whose type is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("configList")) {
        ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
        // Follows the same rule as modeSetting. For example, a null configList is written with
        // putParcelable as a null entry.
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
      // Returns null both for a stored null and for a missing key.
      return (ScheduleConfigProps) arguments.get("configList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleModeProps getModeSetting() {
      return (ScheduleModeProps) arguments.get("modeSetting");
    }

    public boolean getIsInAddMode() {
      // Unboxing is safe only because the constructor always stores this key. Removing that put
      // would make this throw NullPointerException.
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
      ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment that = (ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment) object;
      // Key presence is compared before the values, so a missing key and a stored null stay
      // distinct.
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      // Compares the unboxed flags, so true and false differ even when the mode and config are
      // both null.
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
        return false;
      }
      // A non-null modeSetting is compared with its own equals. Two nulls count as equal.
      if (getModeSetting() != null ? !getModeSetting().equals(that.getModeSetting()) : that.getModeSetting() != null) {
        return false;
      }
      if (arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
        return false;
      }
      if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
        return false;
      }
      // The action id takes part in equality, so the same arguments sent on another action are not
      // equal.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The fields are folded in with the multiplier 31 and the arithmetic wraps on overflow. For
      // false, two nulls and action id A, the result is 31 → 961 → 29791 → 923521 + A.
      result = 31 * result + (getIsInAddMode() ? 1 : 0);
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      // A null configList adds 0, so a null and an object whose hash is 0 give the same result.
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds the text from the getters, so null arguments print as null.
      return "ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  @NonNull
  public static ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment actionEditModeConfigurationFragmentToScheduleModeSettingsFragment(boolean isInAddMode, @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
    // Creates a new action on each call and stores the three values as given.
    return new ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(isInAddMode, modeSetting, configList);
  }
}
