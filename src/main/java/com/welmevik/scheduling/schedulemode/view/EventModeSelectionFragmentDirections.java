/*
 * Builds the navigation action that carries an event, a day range and five optional settings from
 * the event mode selection screen to the event time screen. The static factory creates the action
 * from the event and day range, and the chained setters add the rest. When navigating, a
 * NavController reads getActionId and getArguments from the action. Every value lives in the one
 * arguments map, which getArguments, the getters, equals, hashCode and toString all read. Absent
 * primitive keys resolve to the same defaults everywhere: -1 for the three ints, true for
 * isTimeStepOne and 0L for startTime.
 */
package com.welmevik.scheduling.schedulemode.view;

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
 * Navigation actions leading from the EventModeSelectionFragment destination.
 */
public class EventModeSelectionFragmentDirections {
  /**
   * Private, so the outer class is never instantiated and only holds the nested action type and
   * its static factory.
   */
  private EventModeSelectionFragmentDirections() {
  }

  /**
   * Navigation action from event mode selection to the event time screen. The event and the day
   * range are given at construction, and the other arguments fall back to defaults when unset.
   */
  public static final class ActionEventModeSelectionFragmentToEventTimeFragment implements NavDirections {
      /**
       * Keys used here are event, dayRange, scheduleId, modeID, startDay, isTimeStepOne and
       * startTime. startTime must be stored as a Long, or the cast in the getter fails.
       */
      public final HashMap arguments;

      /**
       * Returns false at the first key whose presence or value differs, checking event, dayRange,
       * scheduleId, modeID, startDay, isTimeStepOne and startTime in that order. The action id is
       * not compared, since getActionId returns one constant. For example, an action after
       * setScheduleId(-1) and one with no scheduleId both report -1 and share a hash code. They
       * still compare unequal, because only one of them holds the key.
       */
      @Override
      public boolean equals(Object object) {
          if (this == object) {
              return true;
          } else {
              // getClass is compared instead of using instanceof, and a null argument is never
              // equal.
              if (object != null && ActionEventModeSelectionFragmentToEventTimeFragment.class == object.getClass()) {
                  ActionEventModeSelectionFragmentToEventTimeFragment actionEventModeSelectionFragmentToEventTimeFragment = (ActionEventModeSelectionFragmentToEventTimeFragment)object;
                  // The object references are compared first, and both may be null. The primitive
                  // keys follow, each by presence and then by value.
                  if (this.arguments.containsKey("event") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("event")) {
                      return false;
                  } else if (this.getEvent() != null ? this.getEvent().equals(actionEventModeSelectionFragmentToEventTimeFragment.getEvent()) : actionEventModeSelectionFragmentToEventTimeFragment.getEvent() == null) {
                      if (this.arguments.containsKey("dayRange") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("dayRange")) {
                          return false;
                      } else {
                          if (this.getDayRange() != null ? this.getDayRange().equals(actionEventModeSelectionFragmentToEventTimeFragment.getDayRange()) : actionEventModeSelectionFragmentToEventTimeFragment.getDayRange() == null) {
                              if (this.arguments.containsKey("scheduleId") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("scheduleId")) {
                                  return false;
                              } else if (this.getScheduleId() != actionEventModeSelectionFragmentToEventTimeFragment.getScheduleId()) {
                                  return false;
                              } else if (this.arguments.containsKey("modeID") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("modeID")) {
                                  return false;
                              } else if (this.getModeID() != actionEventModeSelectionFragmentToEventTimeFragment.getModeID()) {
                                  return false;
                              } else if (this.arguments.containsKey("startDay") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("startDay")) {
                                  return false;
                              } else if (this.getStartDay() != actionEventModeSelectionFragmentToEventTimeFragment.getStartDay()) {
                                  return false;
                              } else if (this.arguments.containsKey("isTimeStepOne") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("isTimeStepOne")) {
                                  return false;
                              } else if (this.getIsTimeStepOne() != actionEventModeSelectionFragmentToEventTimeFragment.getIsTimeStepOne()) {
                                  return false;
                              } else {
                                  // startTime is compared last. Presence is checked first, so an
                                  // unset value and an explicit 0 compare unequal.
                                  return this.arguments.containsKey("startTime") != actionEventModeSelectionFragmentToEventTimeFragment.arguments.containsKey("startTime") ? false : this.getStartTime() == actionEventModeSelectionFragmentToEventTimeFragment.getStartTime();
                              }
                          } else {
                              return false;
                          }
                      }
                  } else {
                      return false;
                  }
              } else {
                  return false;
              }
          }
      }

      @Override
      public int getActionId() {
          // This resource id must match the action declared in the navigation graph for this
          // transition.
          return R.id.action_eventModeSelectionFragment_to_eventTimeFragment;
      }

      /**
       * Builds a new Bundle on each call, so changing the returned bundle leaves this action
       * unchanged. event and dayRange are written only when their keys exist, which the
       * constructor sets up. The five primitive keys are always written, using their defaults when
       * unset, so the receiving screen always finds them.
       */
      @Override
      public Bundle getArguments() {
          Bundle bundle = new Bundle();
          if (this.arguments.containsKey("event")) {
              EventProps eventProps = (EventProps)this.arguments.get("event");
              // A null event or day range is written as a null Parcelable. The type check only
              // matters for non-null values.
              if (Parcelable.class.isAssignableFrom(EventProps.class) || eventProps == null) {
                  // Parcelable.class.cast passes null through, so a null event is stored under its
                  // key as a null Parcelable.
                  bundle.putParcelable("event", Parcelable.class.cast(eventProps));
              } else {
                  // Reached only for a non-null event when EventProps is not Parcelable, and the
                  // exception then propagates out of getArguments.
                  if (!Serializable.class.isAssignableFrom(EventProps.class)) {
                      throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }

                  bundle.putSerializable("event", Serializable.class.cast(eventProps));
              }
          }

          if (this.arguments.containsKey("dayRange")) {
              DayRange dayRange = (DayRange)this.arguments.get("dayRange");
              // DayRange follows the same Parcelable-then-Serializable rule as the event, and throws
              // only when neither applies.
              if (Parcelable.class.isAssignableFrom(DayRange.class) || dayRange == null) {
                  bundle.putParcelable("dayRange", Parcelable.class.cast(dayRange));
              } else {
                  if (!Serializable.class.isAssignableFrom(DayRange.class)) {
                      throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }

                  bundle.putSerializable("dayRange", Serializable.class.cast(dayRange));
              }
          }

          if (this.arguments.containsKey("scheduleId")) {
              // The cast unboxes whatever the map holds under this key. setScheduleId always
              // stores an Integer. A value of another type put directly into the public map throws
              // ClassCastException here, and a stored null throws NullPointerException.
              bundle.putInt("scheduleId", (Integer)this.arguments.get("scheduleId"));
          } else {
              // Unset ids are written as -1, the same default that
              // EventModeSelectionFragmentArgs.fromBundle uses.
              bundle.putInt("scheduleId", -1);
          }

          if (this.arguments.containsKey("modeID")) {
              bundle.putInt("modeID", (Integer)this.arguments.get("modeID"));
          } else {
              bundle.putInt("modeID", -1);
          }

          if (this.arguments.containsKey("startDay")) {
              bundle.putInt("startDay", (Integer)this.arguments.get("startDay"));
          } else {
              bundle.putInt("startDay", -1);
          }

          if (this.arguments.containsKey("isTimeStepOne")) {
              // Only setIsTimeStepOne writes this key inside the class, so the value read here is
              // a Boolean unless the public map is changed directly.
              bundle.putBoolean("isTimeStepOne", (Boolean)this.arguments.get("isTimeStepOne"));
          } else {
              // isTimeStepOne defaults to true, unlike the other flags, so an unset value selects
              // the first time step.
              bundle.putBoolean("isTimeStepOne", true);
          }

          if (this.arguments.containsKey("startTime")) {
              bundle.putLong("startTime", (Long)this.arguments.get("startTime"));
          } else {
              // An unset startTime is written as 0L.
              bundle.putLong("startTime", 0L);
          }

          return bundle;
      }

      /**
       * Returns null both for a stored null and for a missing key, and this getter cannot tell the
       * two apart. equals can, because it checks presence first.
       */
      public DayRange getDayRange() {
          return (DayRange)this.arguments.get("dayRange");
      }

      /**
       * The constructor stores this key, possibly with a null value, so a null result usually
       * means a null event was given.
       */
      public EventProps getEvent() {
          return (EventProps)this.arguments.get("event");
      }

      public boolean getIsTimeStepOne() {
          // The constructor does not store a default, so an unset "isTimeStepOne" returns the same
          // default that getArguments writes. The same is true of the other primitive getters.
          return this.arguments.containsKey("isTimeStepOne") ? (Boolean)this.arguments.get("isTimeStepOne") : true;
      }

      public int getModeID() {
          return this.arguments.containsKey("modeID") ? (Integer)this.arguments.get("modeID") : -1;
      }

      public int getScheduleId() {
          return this.arguments.containsKey("scheduleId") ? (Integer)this.arguments.get("scheduleId") : -1;
      }

      public int getStartDay() {
          return this.arguments.containsKey("startDay") ? (Integer)this.arguments.get("startDay") : -1;
      }

      public long getStartTime() {
          return this.arguments.containsKey("startTime") ? (Long)this.arguments.get("startTime") : 0L;
      }

      /**
       * Mixes the same seven values that equals checks, in the same order, with the usual
       * multiply-by-31 step, and adds the action id last. int overflow simply wraps around.
       */
      @Override
      public int hashCode() {
          // The long startTime is folded into an int by XOR-ing its high and low halves. For
          // example, 1L << 32 folds to 1. An absent primitive key counts as its default.
          return ((((((((31 + (this.getEvent() != null ? this.getEvent().hashCode() : 0)) * 31 + (this.getDayRange() != null ? this.getDayRange().hashCode() : 0)) * 31 + this.getScheduleId()) * 31 + this.getModeID()) * 31 + this.getStartDay()) * 31 + (this.getIsTimeStepOne() ? 1 : 0)) * 31 + (int)(this.getStartTime() ^ this.getStartTime() >>> 32)) * 31) + this.getActionId();
      }

      @Override
      public String toString() {
          // toString calls every getter, so a missing primitive key shows its default.
          String string = "ActionEventModeSelectionFragmentToEventTimeFragment(actionId=" + this.getActionId() + "){";
          // String concatenation prints a null event or day range as null rather than throwing.
          string += "event=" + this.getEvent() + ", ";
          string += "dayRange=" + this.getDayRange() + ", ";
          string += "scheduleId=" + this.getScheduleId() + ", ";
          string += "modeID=" + this.getModeID() + ", ";
          string += "startDay=" + this.getStartDay() + ", ";
          string += "isTimeStepOne=" + this.getIsTimeStepOne() + ", ";
          string += "startTime=" + this.getStartTime() + "}";
          return string;
      }

      /**
       * Both arguments are stored as given, and null is allowed for either. Until the primitive keys
       * are put, their getters return the defaults that getArguments writes.
       */
      public ActionEventModeSelectionFragmentToEventTimeFragment(EventProps event, DayRange dayRange) {
          // Each action gets its own map, so setters on one action never change another.
          this.arguments = new HashMap();
          // Even a null value is stored under its key, so containsKey reports true and
          // getArguments writes the entry.
          this.arguments.put("event", event);
          this.arguments.put("dayRange", dayRange);
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventModeSelectionFragmentToEventTimeFragment setScheduleId(int scheduleId) {
          // Boxes the value into the map and returns this, so calls chain, and a second call
          // replaces the first value. Storing -1, the default, still makes the key present, which
          // changes the result of equals.
          this.arguments.put("scheduleId", scheduleId);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventModeSelectionFragmentToEventTimeFragment setModeID(int modeID) {
          this.arguments.put("modeID", modeID);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventModeSelectionFragmentToEventTimeFragment setStartDay(int startDay) {
          this.arguments.put("startDay", startDay);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventModeSelectionFragmentToEventTimeFragment setIsTimeStepOne(boolean isTimeStepOne) {
          // Calling this with false is the only way to make getArguments write false, since an
          // unset flag is written as true.
          this.arguments.put("isTimeStepOne", isTimeStepOne);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventModeSelectionFragmentToEventTimeFragment setStartTime(long startTime) {
          // The value is boxed as a Long, which is the type the startTime getter and getArguments
          // cast back to.
          this.arguments.put("startTime", startTime);
          return this;
      }
  }

  /**
   * Same as calling the constructor. The returned action has only event and dayRange set, and
   * further arguments go through its setters.
   */
  @NonNull
  public static ActionEventModeSelectionFragmentToEventTimeFragment actionEventModeSelectionFragmentToEventTimeFragment(EventProps event, DayRange dayRange) {
    return new ActionEventModeSelectionFragmentToEventTimeFragment(event, dayRange);
  }
}
