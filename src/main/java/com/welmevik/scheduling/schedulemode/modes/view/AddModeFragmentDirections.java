/*
 * Builds the navigation actions from the add mode screen to two destinations, each carrying
 * isInAddMode, modeSetting and configList. A static factory calls the constructor, which fills the
 * public arguments map. getArguments turns that map into a Bundle under the same key strings, and
 * the getters read the map back. equals, hashCode and toString all work from the map values, so
 * two actions of the same class with equal arguments compare equal and hash alike.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leading from the AddModeFragment destination.
 */
public class AddModeFragmentDirections {
  /**
   * Private, so the class is only a holder for the nested actions and the static factories.
   */
  private AddModeFragmentDirections() {
  }

  /**
   * NavController.navigate takes this as NavDirections, reading getActionId for the action and
   * getArguments for the bundle handed to the destination.
   */
  public static final class ActionAddModeFragmentToEditModeConfigurationFragment implements NavDirections {
    /**
     * The constructor always puts all three keys, so every containsKey check below is true for
     * instances made here.
     */
    public final HashMap arguments = new HashMap();

    /**
     * isInAddMode is boxed to Boolean when put in the map and unboxed again by the casts in
     * getArguments and getIsInAddMode.
     */
    @SuppressWarnings("unchecked")
    public ActionAddModeFragmentToEditModeConfigurationFragment(boolean isInAddMode,
        ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
      // Null is stored as given for either object argument; nothing is checked here, even though the
      // receiving side rejects a null modeSetting.
      this.arguments.put("isInAddMode", isInAddMode);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call from the public map, so changes made to the map after
      // construction show up in the next bundle.
      Bundle __result = new Bundle();
      // If a key has been removed from the map, that argument is left out of the bundle
      // altogether.
      if (arguments.containsKey("isInAddMode")) {
        boolean isInAddMode = (boolean) arguments.get("isInAddMode");
        __result.putBoolean("isInAddMode", isInAddMode);
      }
      if (arguments.containsKey("modeSetting")) {
        ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
        // A null value always takes the Parcelable branch, so the bundle holds the key with a null
        // value and the receiver sees it as present.
        if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
          // Class.cast returns null for a null argument, which is why the null case can share this
          // branch.
          __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
        } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
          // The branch is chosen from the declared class, so for a given ScheduleModeProps type
          // the same branch is taken on every call, except that null always goes to putParcelable.
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          // This is reached only when the type is neither Parcelable nor Serializable and the value
          // is non-null.
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // configList goes through the same order as modeSetting: Parcelable or null, then
      // Serializable, else the exception.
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
      // For example, (true, m, null) yields isInAddMode=true, modeSetting=m, and configList
      // present with a null value.
      return __result;
    }

    /**
     * The id names the navigation action, not the destination; navigate resolves it from the
     * current destination.
     */
    @Override
    public int getActionId() {
      // The action id is part of hashCode and toString, so two directions with equal arguments but
      // different actions hash differently.
      return R.id.action_addModeFragment_to_editModeConfigurationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInAddMode() {
      // Unboxes the Boolean stored by the constructor and returns the value that was passed in.
      return (boolean) arguments.get("isInAddMode");
    }

    @SuppressWarnings("unchecked")
    public ScheduleModeProps getModeSetting() {
      // Returns the stored reference as is; a null passed to the constructor comes back as null.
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
      // Comparing classes rather than using instanceof keeps the two action classes from ever
      // being equal, even with the same three arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddModeFragmentToEditModeConfigurationFragment that = (ActionAddModeFragmentToEditModeConfigurationFragment) object;
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      // Presence is compared before the value because a missing key and a key holding null both
      // read back as null through the getter.
      if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
        return false;
      }
      // Two nulls count as equal; otherwise ScheduleModeProps.equals decides.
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
      // With isInAddMode true and both objects null, the three argument steps give 31*1+1=32,
      // 31*32=992 and 31*992=30752, before the action id is folded in.
      result = 31 * result + (getIsInAddMode() ? 1 : 0);
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      // Adding the action id last means equal arguments give different hashes for different actions,
      // while equals still ignores the action id and compares the class instead.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // String concatenation prints each object through its toString, and a null argument as the
      // word null.
      return "ActionAddModeFragmentToEditModeConfigurationFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  /**
   * Carries the same three arguments and builds the same bundle as the edit configuration action;
   * only its class and action id differ.
   */
  public static final class ActionAddModeFragmentToScheduleModeSettingsFragment implements NavDirections {
    /**
     * All three keys are always present after construction, so the getters never unbox a missing
     * boolean.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The key strings used here are repeated in getArguments, the getters and equals, so renaming
     * one means changing every occurrence.
     */
    @SuppressWarnings("unchecked")
    public ActionAddModeFragmentToScheduleModeSettingsFragment(boolean isInAddMode,
        ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
      // None of the values is checked here; a null modeSetting goes into the bundle and later fails
      // when the destination reads it through fromBundle.
      this.arguments.put("isInAddMode", isInAddMode);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Rebuilt on every call from the map, so the bundle follows any later change to the public
      // map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInAddMode")) {
        boolean isInAddMode = (boolean) arguments.get("isInAddMode");
        __result.putBoolean("isInAddMode", isInAddMode);
      }
      if (arguments.containsKey("modeSetting")) {
        ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
        // A null value is written with putParcelable so the key stays present in the bundle; the
        // Serializable branch is used only for non-null values of a non-Parcelable type.
        if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
          __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
        } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same order as modeSetting: Parcelable or null goes to putParcelable, then Serializable,
      // else the exception.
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

    @Override
    public int getActionId() {
      // The action id is used by getActionId, by hashCode and by toString, so changing it alters all
      // three.
      return R.id.action_addModeFragment_to_scheduleModeSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInAddMode() {
      // Returns the boolean passed to the constructor, unboxed from the map.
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
      // The class check keeps this action unequal to the edit configuration action even with
      // identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddModeFragmentToScheduleModeSettingsFragment that = (ActionAddModeFragmentToScheduleModeSettingsFragment) object;
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      // A key missing on one side counts as a difference even where both getters would return
      // null.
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
      // With isInAddMode false and both objects null, the steps give 31*1+0=31, 31*31=961 and
      // 31*961=29791; then the action id is folded in.
      int result = 1;
      result = 31 * result + (getIsInAddMode() ? 1 : 0);
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      // The action id is folded in after the three arguments, so the result depends on the order in
      // which the fields are combined.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the class name, action id and all three arguments; null objects appear as null.
      return "ActionAddModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  @NonNull
  public static ActionAddModeFragmentToEditModeConfigurationFragment actionAddModeFragmentToEditModeConfigurationFragment(boolean isInAddMode, ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
    return new ActionAddModeFragmentToEditModeConfigurationFragment(isInAddMode, modeSetting, configList);
  }

  /**
   * Same forwarding factory for the schedule mode settings action; nothing is validated before
   * construction.
   */
  @NonNull
  public static ActionAddModeFragmentToScheduleModeSettingsFragment actionAddModeFragmentToScheduleModeSettingsFragment(boolean isInAddMode, ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
    return new ActionAddModeFragmentToScheduleModeSettingsFragment(isInAddMode, modeSetting, configList);
  }
}
