package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the copy schedule screen. It always holds a "dayRange" entry, which may be
 * null, and an optional "scheduleId".
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment(DayRange dayRange) {
    // The key is stored even when dayRange is null, so getArguments always writes a "dayRange"
    // entry.
    this.arguments.put("dayRange", dayRange);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scheduleId")) {
      int scheduleId = (int) arguments.get("scheduleId");
      __result.putInt("scheduleId", scheduleId);
    } else {
      // A missing schedule id goes into the bundle as -1.
      __result.putInt("scheduleId", -1);
    }
    if (arguments.containsKey("dayRange")) {
      DayRange dayRange = (DayRange) arguments.get("dayRange");
      // A null dayRange takes the Parcelable branch, because a null cast succeeds and is stored as
      // a null entry.
      if (Parcelable.class.isAssignableFrom(DayRange.class) || dayRange == null) {
        __result.putParcelable("dayRange", (Parcelable) Parcelable.class.cast(dayRange));
      } else if (Serializable.class.isAssignableFrom(DayRange.class)) {
        __result.putSerializable("dayRange", (Serializable) Serializable.class.cast(dayRange));
      } else {
        // Reached only when DayRange implements neither Parcelable nor Serializable. The failure
        // happens when arguments are built, not when the action is created.
        throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_weekSchedulePagerFragment_to_copyScheduleFragment;
  }

  /**
   * Throws a NullPointerException when "scheduleId" was never put, because the null value is
   * unboxed to int.
   */
  @SuppressWarnings("unchecked")
  public int getScheduleId() {
    return (int) arguments.get("scheduleId");
  }

  @SuppressWarnings("unchecked")
  public DayRange getDayRange() {
    return (DayRange) arguments.get("dayRange");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment that = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment) object;
    // Key presence is compared before values, so a missing id and an explicit -1 do not compare
    // equal.
    if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
      return false;
    }
    if (getScheduleId() != that.getScheduleId()) {
      return false;
    }
    if (arguments.containsKey("dayRange") != that.arguments.containsKey("dayRange")) {
      return false;
    }
    // A null dayRange equals only another null dayRange.
    if (getDayRange() != null ? !getDayRange().equals(that.getDayRange()) : that.getDayRange() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // getScheduleId is called first, so hashCode throws unless "scheduleId" is present. toString
    // behaves the same way.
    int result = 1;
    result = 31 * result + getScheduleId();
    result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWeekSchedulePagerFragmentToCopyScheduleFragment(actionId=" + getActionId() + "){"
        + "scheduleId=" + getScheduleId()
        + ", dayRange=" + getDayRange()
        + "}";
  }
}
