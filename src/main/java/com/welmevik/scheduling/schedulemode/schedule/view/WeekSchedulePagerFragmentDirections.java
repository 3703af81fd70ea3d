/*
 * Builds the navigation requests that leave the week schedule pager for three screens: copy
 * schedule, event mode selection and week format. Each action keeps its arguments in a raw public
 * HashMap that its constructor and chained setters fill, and getArguments copies that map into a
 * new Bundle, writing false or -1 for every primitive key never set. The getters apply the same
 * defaults, so hashCode and toString see the values the receiver will get, while equals also
 * compares which keys were set. The static methods at the end only call the matching constructor.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leading from the WeekSchedulePagerFragment destination.
 */
public class WeekSchedulePagerFragmentDirections {
  /**
   * Private so the holder is never instantiated; callers use its static methods and nested
   * classes.
   */
  private WeekSchedulePagerFragmentDirections() {
  }

  /**
   * Navigation action to the copy schedule screen. It always holds a "dayRange" entry, which may be
   * null, and an optional "scheduleId".
   */
  public static final class ActionWeekSchedulePagerFragmentToCopyScheduleFragment implements NavDirections {
    /**
     * Raw, public map read by every getter and by getArguments. Any code can add entries, so a
     * value whose type differs from the getter's cast throws ClassCastException when read, and a
     * null stored under scheduleId throws NullPointerException on unboxing.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToCopyScheduleFragment(DayRange dayRange) {
      // The key is stored even when dayRange is null, so getArguments always writes a "dayRange"
      // entry.
      this.arguments.put("dayRange", dayRange);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on every call, so setter calls made afterwards do not change a bundle already
      // returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scheduleId")) {
        // Casting the Object to int unboxes an Integer; setScheduleId stores the value boxed, so
        // the round trip keeps it exact.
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
          // Reached for a non-null value only when DayRange is not Parcelable. The tests check the
          // declared class, not the stored object, so the branch taken is the same on every call.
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
      // Resource id of this action in the navigation graph; hashCode mixes it in and toString
      // prints it.
      return R.id.action_weekSchedulePagerFragment_to_copyScheduleFragment;
    }

    /**
     * Returns -1 when "scheduleId" was never put, the same default that getArguments writes,
     * because the constructor does not store one.
     */
    @SuppressWarnings("unchecked")
    public int getScheduleId() {
      return arguments.containsKey("scheduleId") ? (int) arguments.get("scheduleId") : -1;
    }

    @SuppressWarnings("unchecked")
    public DayRange getDayRange() {
      // The key exists from construction on, so this returns the constructor's value, null
      // included; a null entry and a missing key both read as null here.
      return (DayRange) arguments.get("dayRange");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // The class is final, so getClass equality and instanceof agree here; both sides must be
      // this action type.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionWeekSchedulePagerFragmentToCopyScheduleFragment that = (ActionWeekSchedulePagerFragmentToCopyScheduleFragment) object;
      // Key presence is compared before values, so a missing id and an explicit -1 do not compare
      // equal.
      if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
        return false;
      }
      // Reached only after both sides agree on presence, so this compares two stored ids or, when
      // both are unset, -1 against -1.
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
      // getScheduleId is called first, so hashCode uses -1 unless "scheduleId" is present. toString
      // behaves the same way.
      int result = 1;
      // Example: no scheduleId and a null dayRange give 31*1 + (-1) = 30, then 30*31 + 0 = 930,
      // then 930*31 + actionId = 28830 + actionId.
      result = 31 * result + getScheduleId();
      result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
      // hashCode ignores key presence, so an unset id and an explicit -1 hash alike though equals
      // separates them; equal actions still always share a hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset id and an explicit -1 print the same, though equals
      // separates them.
      return "ActionWeekSchedulePagerFragmentToCopyScheduleFragment(actionId=" + getActionId() + "){"
          + "scheduleId=" + getScheduleId()
          + ", dayRange=" + getDayRange()
          + "}";
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToCopyScheduleFragment setScheduleId(int scheduleId) {
      // A later call replaces the earlier value. Returning this lets the setter be chained onto
      // the factory call.
      this.arguments.put("scheduleId", scheduleId);
      return this;
    }
  }

  /**
   * Navigation action to the event mode selection screen. Only "event" is set by the constructor.
   * The other five arguments are optional, with defaults applied in getArguments.
   */
  public static final class ActionWeekSchedulePagerFragmentToEventModeSelectionFragment implements NavDirections {
    /**
     * Only "event" is present after construction; each setter adds its own key the first time it
     * is called, and getArguments fills in the rest.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(EventProps event) {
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
        // The (boolean) cast unboxes a Boolean; a null value put directly into the map would throw
        // NullPointerException here.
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
      // The constructor always puts "event", so this block runs unless the entry has been removed
      // from the public map.
      if (arguments.containsKey("event")) {
        EventProps event = (EventProps) arguments.get("event");
        // A null event passes this test and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(EventProps.class) || event == null) {
          __result.putParcelable("event", (Parcelable) Parcelable.class.cast(event));
        } else if (Serializable.class.isAssignableFrom(EventProps.class)) {
          // Taken for a non-null event only when EventProps is Serializable but not Parcelable.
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
     * The constructor does not store a default, so when its key was never put it returns the same
     * default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsEditEvent() {
      return arguments.containsKey("isEditEvent") ? (boolean) arguments.get("isEditEvent") : false;
    }

    @Override
    public int getActionId() {
      // This id is added last in hashCode and printed first by toString.
      return R.id.action_weekSchedulePagerFragment_to_eventModeSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    public int getScheduleId() {
      return arguments.containsKey("scheduleId") ? (int) arguments.get("scheduleId") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getModeID() {
      // Like scheduleId and startDay, modeID falls back to -1, so neither this getter nor the
      // receiver can tell an unset value from an explicit -1.
      return arguments.containsKey("modeID") ? (int) arguments.get("modeID") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getStartDay() {
      return arguments.containsKey("startDay") ? (int) arguments.get("startDay") : -1;
    }

    @SuppressWarnings("unchecked")
    public EventProps getEvent() {
      // May be null, since the constructor accepts and stores a null event.
      return (EventProps) arguments.get("event");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsVacationFlow() {
      return arguments.containsKey("isVacationFlow") ? (boolean) arguments.get("isVacationFlow") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // The cast cannot fail, because getClass was just checked to match exactly.
      ActionWeekSchedulePagerFragmentToEventModeSelectionFragment that = (ActionWeekSchedulePagerFragmentToEventModeSelectionFragment) object;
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
      // A null event equals only another null event; otherwise EventProps.equals decides.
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
      // Reads every primitive argument through its getter, so an absent int or boolean key counts
      // as its getArguments default. toString does the same.
      int result = 1;
      // Example with only the null event set: 31*1 + 0 = 31, 31*31 - 1 = 960, 960*31 - 1 = 29759,
      // 29759*31 - 1 = 922528, then 28598368 after the event and 886549408 after isVacationFlow;
      // the last step 886549408*31 wraps in int arithmetic to 1713227872 before actionId is added.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment setIsEditEvent(boolean isEditEvent) {
      // Stored as a boxed Boolean, which getIsEditEvent and getArguments unbox; a repeated call
      // overwrites the value.
      this.arguments.put("isEditEvent", isEditEvent);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment setScheduleId(int scheduleId) {
      this.arguments.put("scheduleId", scheduleId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment setModeID(int modeID) {
      this.arguments.put("modeID", modeID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment setStartDay(int startDay) {
      this.arguments.put("startDay", startDay);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment setIsVacationFlow(boolean isVacationFlow) {
      // The event itself has no setter; it comes from the constructor or from a direct put into
      // the public map.
      this.arguments.put("isVacationFlow", isVacationFlow);
      return this;
    }
  }

  /**
   * Navigation action to the week format screen, carrying only an optional schedule id.
   */
  public static final class ActionWeekSchedulePagerFragmentToWeekFormatFragment implements NavDirections {
    /**
     * Starts empty; setScheduleId is the only method here that adds an entry.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. getArguments then sends scheduleId -1.
     */
    public ActionWeekSchedulePagerFragmentToWeekFormatFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The same presence check the getter uses, so the bundle and getScheduleId agree on every
      // value.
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
      // Resource id resolved against the navigation graph; hashCode adds it last.
      return R.id.action_weekSchedulePagerFragment_to_WeekFormatFragment;
    }

    /**
     * Returns -1 while "scheduleId" is absent, the same default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public int getScheduleId() {
      return arguments.containsKey("scheduleId") ? (int) arguments.get("scheduleId") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionWeekSchedulePagerFragmentToWeekFormatFragment that = (ActionWeekSchedulePagerFragmentToWeekFormatFragment) object;
      // An absent id differs from an explicit -1, because key presence is compared first.
      if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
        return false;
      }
      // Reached only when presence matches, so both ids are stored values or both are the -1
      // default.
      if (getScheduleId() != that.getScheduleId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Depends on getScheduleId, so it uses -1 unless "scheduleId" is present. toString does the
      // same.
      int result = 1;
      // Example: an unset id gives 31*1 + (-1) = 30 and then 30*31 + actionId = 930 + actionId;
      // after setScheduleId(4) the steps are 35 and 1085 + actionId.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWeekSchedulePagerFragmentToWeekFormatFragment setScheduleId(int scheduleId) {
      // Overwrites any earlier id; getArguments, equals and hashCode all read this entry.
      this.arguments.put("scheduleId", scheduleId);
      return this;
    }
  }

  /**
   * Each factory only calls the matching constructor. The copy action takes its dayRange up front,
   * while optional arguments are added afterwards through the chained setters.
   */
  @NonNull
  public static ActionWeekSchedulePagerFragmentToCopyScheduleFragment actionWeekSchedulePagerFragmentToCopyScheduleFragment(DayRange dayRange) {
    return new ActionWeekSchedulePagerFragmentToCopyScheduleFragment(dayRange);
  }

  @NonNull
  public static ActionWeekSchedulePagerFragmentToEventModeSelectionFragment actionWeekSchedulePagerFragmentToEventModeSelectionFragment(EventProps event) {
    return new ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(event);
  }

  @NonNull
  public static ActionWeekSchedulePagerFragmentToWeekFormatFragment actionWeekSchedulePagerFragmentToWeekFormatFragment() {
    return new ActionWeekSchedulePagerFragmentToWeekFormatFragment();
  }
}
