/*
 * Describes one navigation step from the week format screen to its confirmation screen, with one
 * optional int, scheduleId. The action starts with an empty map. setScheduleId puts the id and
 * returns the same object, and getArguments, getScheduleId and hashCode fall back to -1 while the
 * id is absent. Callers build the action with the static factory and may chain setScheduleId
 * before navigating.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welmevik.pro.R;
import java.util.HashMap;

/**
 * Navigation actions leading from the WeekFormatFragment destination.
 */
public class WeekFormatFragmentDirections {
  /**
   * The outer class only holds the factory and the nested action. No instance of it is made.
   */
  private WeekFormatFragmentDirections() {
  }

  /**
   * Navigation action that opens the week format confirmation screen, carrying only an optional
   * schedule id.
   */
  public static final class ActionWeekFormatToWeekFormatConfirmation implements NavDirections {
    /**
     * Starts empty. Nothing in this class adds "scheduleId", so a value is present only if a caller
     * puts one into the map directly.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Takes no arguments, so a new action carries no scheduleId until setScheduleId is called.
     */
    public ActionWeekFormatToWeekFormatConfirmation() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent id is written as -1, so the receiving screen always finds an int under
      // "scheduleId".
      if (arguments.containsKey("scheduleId")) {
        int scheduleId = (int) arguments.get("scheduleId");
        // Writes the stored id. For example, setScheduleId(5) puts scheduleId = 5 in the Bundle.
        __result.putInt("scheduleId", scheduleId);
      } else {
        __result.putInt("scheduleId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_weekFormat_to_WeekFormatConfirmation;
    }

    /**
     * Unboxes the map value, and falls back to -1 while "scheduleId" is absent, like getArguments.
     */
    @SuppressWarnings("unchecked")
    public int getScheduleId() {
      if (!arguments.containsKey("scheduleId")) {
        return -1;
      }
      // Unboxes the Integer that setScheduleId put.
      return (int) arguments.get("scheduleId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionWeekFormatToWeekFormatConfirmation that = (ActionWeekFormatToWeekFormatConfirmation) object;
      // Checks key presence before values, so an explicit -1 never equals an absent id.
      if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
        return false;
      }
      // Compares the ids only after both sides have been found to have, or both to lack, the key.
      if (getScheduleId() != that.getScheduleId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Calls getScheduleId, so it uses -1 while "scheduleId" is absent. toString behaves the same
      // way.
      int result = 1;
      // For id 5 and action id A this gives 31 × (31 + 5) + A = 1116 + A. With the key absent it
      // is 31 × 30 + A = 930 + A.
      result = 31 * result + getScheduleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWeekFormatToWeekFormatConfirmation(actionId=" + getActionId() + "){"
          + "scheduleId=" + getScheduleId()
          + "}";
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekFormatToWeekFormatConfirmation setScheduleId(int scheduleId) {
      // A second call replaces the earlier id. Returning this lets the call be chained after the
      // factory.
      this.arguments.put("scheduleId", scheduleId);
      return this;
    }
  }

  @NonNull
  public static ActionWeekFormatToWeekFormatConfirmation actionWeekFormatToWeekFormatConfirmation() {
    // Returns an action with no id set.
    return new ActionWeekFormatToWeekFormatConfirmation();
  }
}
