package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the event mode selection screen. Only "event" is set by the constructor.
 * The other five arguments are optional, with defaults applied in getArguments.
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(EventProps event) {
    // Stored even when null, so "event" always appears in the built bundle.
    this.arguments.put("event", event);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Defaults for absent keys are false for the two flags and -1 for scheduleId, modeID and
    // startDay. The receiver therefore always finds every key.
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEditEvent")) {
      boolean isEditEvent = (boolean) arguments.get("isEditEvent");
      __result.putBoolean("isEditEvent", isEditEvent);
    } else {
      __result.putBoolean("isEditEvent", false);
    }
    if (arguments.containsKey("scheduleId")) {
      int scheduleId = (int) arguments.get("scheduleId");
      __result.putInt("scheduleId", scheduleId);
    } else {
      __result.putInt("scheduleId", -1);
    }
    if (arguments.containsKey("modeID")) {
      int modeID = (int) arguments.get("modeID");
      __result.putInt("modeID", modeID);
    } else {
      __result.putInt("modeID", -1);
    }
    if (arguments.containsKey("startDay")) {
      int startDay = (int) arguments.get("startDay");
      __result.putInt("startDay", startDay);
    } else {
      __result.putInt("startDay", -1);
    }
    if (arguments.containsKey("event")) {
      EventProps event = (EventProps) arguments.get("event");
      // A null event passes this test and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(EventProps.class) || event == null) {
        __result.putParcelable("event", (Parcelable) Parcelable.class.cast(event));
      } else if (Serializable.class.isAssignableFrom(EventProps.class)) {
        __result.putSerializable("event", (Serializable) Serializable.class.cast(event));
      } else {
        // Thrown only if EventProps implements neither interface. This surfaces when the bundle is
        // built.
        throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isVacationFlow")) {
      boolean isVacationFlow = (boolean) arguments.get("isVacationFlow");
      __result.putBoolean("isVacationFlow", isVacationFlow);
    } else {
      __result.putBoolean("isVacationFlow", false);
    }
    return __result;
  }

  /**
   * Like getScheduleId, getModeID, getStartDay and getIsVacationFlow, this unboxes the map value.
   * It throws a NullPointerException when its key was never put, instead of returning the
   * getArguments default.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsEditEvent() {
    return (boolean) arguments.get("isEditEvent");
  }

  @Override
  public int getActionId() {
    return R.id.action_weekSchedulePagerFragment_to_eventModeSelectionFragment;
  }

  @SuppressWarnings("unchecked")
  public int getScheduleId() {
    return (int) arguments.get("scheduleId");
  }

  @SuppressWarnings("unchecked")
  public int getModeID() {
    return (int) arguments.get("modeID");
  }

  @SuppressWarnings("unchecked")
  public int getStartDay() {
    return (int) arguments.get("startDay");
  }

  @SuppressWarnings("unchecked")
  public EventProps getEvent() {
    return (EventProps) arguments.get("event");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsVacationFlow() {
    return (boolean) arguments.get("isVacationFlow");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment that = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment) object;
    // Each argument is compared first by key presence and then by value. An explicit default
    // therefore differs from an absent key.
    if (arguments.containsKey("isEditEvent") != that.arguments.containsKey("isEditEvent")) {
      return false;
    }
    if (getIsEditEvent() != that.getIsEditEvent()) {
      return false;
    }
    if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
      return false;
    }
    if (getScheduleId() != that.getScheduleId()) {
      return false;
    }
    if (arguments.containsKey("modeID") != that.arguments.containsKey("modeID")) {
      return false;
    }
    if (getModeID() != that.getModeID()) {
      return false;
    }
    if (arguments.containsKey("startDay") != that.arguments.containsKey("startDay")) {
      return false;
    }
    if (getStartDay() != that.getStartDay()) {
      return false;
    }
    if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
      return false;
    }
    if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
      return false;
    }
    if (arguments.containsKey("isVacationFlow") != that.arguments.containsKey("isVacationFlow")) {
      return false;
    }
    if (getIsVacationFlow() != that.getIsVacationFlow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Reads every primitive argument through its getter, so it throws unless all four int and
    // boolean keys are present. toString has the same requirement.
    int result = 1;
    result = 31 * result + (getIsEditEvent() ? 1 : 0);
    result = 31 * result + getScheduleId();
    result = 31 * result + getModeID();
    result = 31 * result + getStartDay();
    result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
    result = 31 * result + (getIsVacationFlow() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(actionId=" + getActionId() + "){"
        + "isEditEvent=" + getIsEditEvent()
        + ", scheduleId=" + getScheduleId()
        + ", modeID=" + getModeID()
        + ", startDay=" + getStartDay()
        + ", event=" + getEvent()
        + ", isVacationFlow=" + getIsVacationFlow()
        + "}";
  }
}
