/*
 * Describes the three navigation steps out of the mode editor: to the add-mode screen, to the
 * mode-configuration editor and to the schedule mode settings screen. Each nested action stores
 * the add-mode flag, the mode and the config list in a map keyed by name. getArguments then copies
 * that map into a Bundle, choosing putParcelable or putSerializable from each declared type. The
 * classes differ only in their action id and in who sets the flag: the caller sets it for the
 * add-mode step, and the constructor sets it to false for the other two. Callers build the actions
 * through the static factories at the end.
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
 * Navigation actions leading from the EditModeFragment destination.
 */
public class EditModeFragmentDirections {
  /**
   * No instance of the outer class is made. It only groups the factories and the nested actions.
   */
  private EditModeFragmentDirections() {
  }

  /**
   * Navigation action from the mode editor to the add-mode screen. Here the caller chooses the
   * add-mode flag, unlike the other edit-mode actions, which fix it to false.
   */
  public static final class ActionEditModeFragmentToAddModeFragment implements NavDirections {
    /**
     * Public, mutable raw map from argument name to value. The getters and getArguments read it
     * when called, so later changes to it show up in both.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditModeFragmentToAddModeFragment(boolean isInAddMode,
        @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
      // All three keys are always stored, including nulls, so containsKey below is always true.
      this.arguments.put("isInAddMode", isInAddMode);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @Override
    public int getActionId() {
      // The graph action this object triggers. It is part of equals, hashCode and toString.
      return R.id.action_editModeFragment_to_addModeFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInAddMode")) {
        // The cast unboxes the Boolean the constructor stored, which in this class is the caller's
        // own flag.
        boolean isInAddMode = (boolean) arguments.get("isInAddMode");
        __result.putBoolean("isInAddMode", isInAddMode);
      }
      if (arguments.containsKey("modeSetting")) {
        ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
        // A null value is written with putParcelable regardless of type, because casting null never
        // fails.
        if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
          __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
        } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
          // Only a non-null value of a declared type that is Serializable and not Parcelable comes
          // here.
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          // Thrown only when a non-null value's type implements neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("configList")) {
        ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
        // configList follows the same three-way choice, so a null configList also becomes a null
        // Parcelable entry.
        if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
          __result.putParcelable("configList", Parcelable.class.cast(configList));
        } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
          __result.putSerializable("configList", Serializable.class.cast(configList));
        } else {
          throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Holds three entries, because the constructor stored all three keys.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleConfigProps getConfigList() {
      // Returns whatever the map holds under this key, null included.
      return (ScheduleConfigProps) arguments.get("configList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleModeProps getModeSetting() {
      // Reads the current map entry, so a value replaced through the public map is returned here.
      return (ScheduleModeProps) arguments.get("modeSetting");
    }

    public boolean getIsInAddMode() {
      // Safe to unbox only because the constructor always puts this key. Without it this line throws
      // NullPointerException.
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
      ActionEditModeFragmentToAddModeFragment that = (ActionEditModeFragmentToAddModeFragment) object;
      // Presence is checked separately from the value, so an absent key is not treated as equal to a
      // null one.
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      // Compares the unboxed flags. In this class they come from the caller, so two instances can
      // differ here.
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
        return false;
      }
      // Non-null modes are compared with their own equals. Two nulls are equal.
      if (getModeSetting() != null ? !getModeSetting().equals(that.getModeSetting()) : that.getModeSetting() != null) {
        return false;
      }
      if (arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
        return false;
      }
      if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
        return false;
      }
      // Two actions with equal arguments still differ if their action ids differ.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The multiplier is 31 with wrapping int arithmetic. For true, two nulls and id A, the result
      // is 32 → 992 → 30752 → 953312 + A.
      result = 31 * result + (getIsInAddMode() ? 1 : 0);
      // With true, a mode hashing to M, a null config and id A, the result is 961 × (992 + M) + A,
      // that is 953312 + 961M + A, wrapping on overflow.
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds the text from the getters, so nulls print as null and the flag prints as true or
      // false.
      return "ActionEditModeFragmentToAddModeFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  /**
   * Navigation action from the mode editor to the mode-configuration editor. The flag is always
   * false here, so the destination opens in edit mode.
   */
  public static final class ActionEditModeFragmentToEditModeConfigurationFragment implements NavDirections {
    /**
     * Has the same keys as the add-mode action's map, except that the flag entry is set to false
     * by the constructor.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditModeFragmentToEditModeConfigurationFragment(
        @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
      // The flag is fixed to false, not taken from the caller, and it is still stored so the Bundle
      // and the getter always find it.
      this.arguments.put("isInAddMode", false);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @Override
    public int getActionId() {
      // Only this id tells this action apart from the settings action below, which has the same
      // arguments.
      return R.id.action_editModeFragment_to_editModeConfigurationFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInAddMode")) {
        // Unboxes the false that the constructor stored.
        boolean isInAddMode = (boolean) arguments.get("isInAddMode");
        __result.putBoolean("isInAddMode", isInAddMode);
      }
      if (arguments.containsKey("modeSetting")) {
        ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
        // Null values go through putParcelable whatever the type is, since Class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
          __result.putParcelable("modeSetting", Parcelable.class.cast(modeSetting));
        } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
          // Reached only for a non-null value whose declared type is Serializable and not
          // Parcelable.
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          // Reached only for a non-null value whose type supports neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("configList")) {
        ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
        // configList gets the same choice: a null value or a Parcelable type goes to
        // putParcelable, a Serializable type goes to putSerializable, and anything else throws.
        if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
          __result.putParcelable("configList", Parcelable.class.cast(configList));
        } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
          __result.putSerializable("configList", Serializable.class.cast(configList));
        } else {
          throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle holds isInAddMode as false plus the two object entries, nulls included.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleConfigProps getConfigList() {
      // Returns the stored config list or null.
      return (ScheduleConfigProps) arguments.get("configList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleModeProps getModeSetting() {
      return (ScheduleModeProps) arguments.get("modeSetting");
    }

    public boolean getIsInAddMode() {
      // Unboxing relies on the constructor always storing this key. Otherwise it would throw
      // NullPointerException.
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
      ActionEditModeFragmentToEditModeConfigurationFragment that = (ActionEditModeFragmentToEditModeConfigurationFragment) object;
      // Key presence is compared first, so a missing key never equals a stored null.
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      // When both instances hold the constructor's false, this check passes. Only a changed map
      // can make it fail.
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
        return false;
      }
      // Non-null modes are compared with equals. Two null modes match.
      if (getModeSetting() != null ? !getModeSetting().equals(that.getModeSetting()) : that.getModeSetting() != null) {
        return false;
      }
      if (arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
        return false;
      }
      if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
        return false;
      }
      // The action id is compared last, so matching arguments on a different action are unequal.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Since the flag is always false, this term always adds 0. With nulls and id A, the hash is
      // 923521 + A, with wraparound on overflow.
      result = 31 * result + (getIsInAddMode() ? 1 : 0);
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      // The earlier terms are the same for equal arguments, so this hash and the settings action's
      // hash differ by exactly the difference of their action ids.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints isInAddMode=false, because the getter reads the constructor's false.
      return "ActionEditModeFragmentToEditModeConfigurationFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  /**
   * Navigation action from the mode editor to the schedule mode settings screen, with the add-mode
   * flag fixed to false.
   */
  public static final class ActionEditModeFragmentToScheduleModeSettingsFragment implements NavDirections {
    /**
     * Holds the same three keys as the other actions, with the flag set to false by the
     * constructor.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditModeFragmentToScheduleModeSettingsFragment(
        @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
      // False is stored explicitly so the Bundle always carries the flag and the getter can unbox
      // it.
      this.arguments.put("isInAddMode", false);
      this.arguments.put("modeSetting", modeSetting);
      this.arguments.put("configList", configList);
    }

    @Override
    public int getActionId() {
      // This id is the only difference from the configuration-editor action above, whose arguments
      // and handling are the same.
      return R.id.action_editModeFragment_to_scheduleModeSettingsFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInAddMode")) {
        // Unboxes the false that the constructor stored.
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
          // Taken for a non-null value whose declared type is Serializable but not Parcelable.
          __result.putSerializable("modeSetting", Serializable.class.cast(modeSetting));
        } else {
          // Only a non-null value of a type that is neither Parcelable nor Serializable gets here.
          throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("configList")) {
        ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
        // configList is written under the same rules as modeSetting, nulls included.
        if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
          __result.putParcelable("configList", Parcelable.class.cast(configList));
        } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
          __result.putSerializable("configList", Serializable.class.cast(configList));
        } else {
          throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Holds three entries: the false flag and the two object values.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleConfigProps getConfigList() {
      // Returns the stored config list, null included.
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
      ActionEditModeFragmentToScheduleModeSettingsFragment that = (ActionEditModeFragmentToScheduleModeSettingsFragment) object;
      // Presence is checked before value, keeping an absent key distinct from a null one.
      if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
        return false;
      }
      // Passes for two instances built by the constructor, because both hold false.
      if (getIsInAddMode() != that.getIsInAddMode()) {
        return false;
      }
      if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
        return false;
      }
      // Non-null modes are compared with equals. Two nulls count as equal.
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
      // Each non-null argument adds its own hash at its step, and a null adds 0.
      result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
      result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds the text from the getters, so null arguments print as null.
      return "ActionEditModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
          + "isInAddMode=" + getIsInAddMode()
          + ", modeSetting=" + getModeSetting()
          + ", configList=" + getConfigList()
          + "}";
    }
  }

  @NonNull
  public static ActionEditModeFragmentToAddModeFragment actionEditModeFragmentToAddModeFragment(boolean isInAddMode, @Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
    // Passes the caller's flag through. It is the only factory here that takes one.
    return new ActionEditModeFragmentToAddModeFragment(isInAddMode, modeSetting, configList);
  }

  @NonNull
  public static ActionEditModeFragmentToEditModeConfigurationFragment actionEditModeFragmentToEditModeConfigurationFragment(@Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
    // Takes no flag, because the constructor supplies false.
    return new ActionEditModeFragmentToEditModeConfigurationFragment(modeSetting, configList);
  }

  @NonNull
  public static ActionEditModeFragmentToScheduleModeSettingsFragment actionEditModeFragmentToScheduleModeSettingsFragment(@Nullable ScheduleModeProps modeSetting, @Nullable ScheduleConfigProps configList) {
    // Also takes no flag, with false supplied by the constructor. It differs from the previous
    // factory only in the action it returns.
    return new ActionEditModeFragmentToScheduleModeSettingsFragment(modeSetting, configList);
  }
}
