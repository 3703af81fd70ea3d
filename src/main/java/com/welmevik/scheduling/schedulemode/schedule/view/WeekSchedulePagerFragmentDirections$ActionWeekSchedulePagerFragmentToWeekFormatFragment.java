package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welmevik.pro.R;

import java.util.HashMap;

/**
 * Navigation action to the week format screen, carrying only an optional schedule id.
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. getArguments then sends scheduleId -1.
   */
  public WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scheduleId")) {
      int scheduleId = (int) arguments.get("scheduleId");
      __result.putInt("scheduleId", scheduleId);
    } else {
      // -1 is the value written when no schedule id was supplied.
      __result.putInt("scheduleId", -1);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_weekSchedulePagerFragment_to_WeekFormatFragment;
  }

  /**
   * Throws a NullPointerException while "scheduleId" is absent, because null cannot unbox to int.
   */
  @SuppressWarnings("unchecked")
  public int getScheduleId() {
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
    WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment that = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment) object;
    // An absent id differs from an explicit -1, because key presence is compared first.
    if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
      return false;
    }
    if (getScheduleId() != that.getScheduleId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Depends on getScheduleId, so it throws unless "scheduleId" is present. toString has the same
    // requirement.
    int result = 1;
    result = 31 * result + getScheduleId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWeekSchedulePagerFragmentToWeekFormatFragment(actionId=" + getActionId() + "){"
        + "scheduleId=" + getScheduleId()
        + "}";
  }
}
