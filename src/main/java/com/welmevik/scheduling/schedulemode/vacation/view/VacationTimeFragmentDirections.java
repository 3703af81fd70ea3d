/*
 * Builds the navigation request from the vacation time screen to event mode selection, with the
 * same six arguments and defaults as the create/edit action but a different action id and class.
 * The constructor puts a null "event" into the public HashMap, the setters add the primitive
 * arguments and return this for chaining, and getArguments copies everything into a new Bundle
 * with false or -1 for keys never set. Getters, hashCode and toString read the map through those
 * defaults, while equals also requires the same keys to be present. The static method at the end
 * just calls the constructor.
 */
package com.welmevik.scheduling.schedulemode.vacation.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leading from the VacationTimeFragment destination.
 */
public class VacationTimeFragmentDirections {
  /**
   * Private so the holder is never instantiated; callers use the static method and the nested
   * action class.
   */
  private VacationTimeFragmentDirections() {
  }

  /**
   * Navigation action that opens event mode selection from the vacation time screen. It carries the
   * same argument set as the create/edit action, but under its own action id.
   */
  public static final class ActionVacationTimeFragmentToEventModeSelectionFragment2 implements NavDirections {
      /**
       * Keys used here are isVacationFlow, isEditEvent, scheduleId, modeID, startDay and event. Each
       * value must have the type its getter casts to.
       */
      public final HashMap arguments;

      @Override
      public boolean equals(Object object) {
          if (this == object) {
              return true;
          } else {
              // An exact class match is required. An action with identical arguments from the
              // create/edit screen is a different class and never equal.
              if (object != null && ActionVacationTimeFragmentToEventModeSelectionFragment2.class == object.getClass()) {
                  // The cast cannot fail, because the exact class was checked just above.
                  ActionVacationTimeFragmentToEventModeSelectionFragment2 actionVacationTimeFragmentToEventModeSelectionFragment2 = (ActionVacationTimeFragmentToEventModeSelectionFragment2)object;
                  // Presence is compared before value, so an unset key differs from one explicitly
                  // set to its default.
                  if (this.arguments.containsKey("isVacationFlow") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("isVacationFlow")) {
                      // Checks stop at the first mismatch; the two flags come first, then the
                      // three ids, then the event.
                      return false;
                  } else if (this.getIsVacationFlow() != actionVacationTimeFragmentToEventModeSelectionFragment2.getIsVacationFlow()) {
                      return false;
                  } else if (this.arguments.containsKey("isEditEvent") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("isEditEvent")) {
                      return false;
                  } else if (this.getIsEditEvent() != actionVacationTimeFragmentToEventModeSelectionFragment2.getIsEditEvent()) {
                      return false;
                  } else if (this.arguments.containsKey("scheduleId") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("scheduleId")) {
                      return false;
                  } else if (this.getScheduleId() != actionVacationTimeFragmentToEventModeSelectionFragment2.getScheduleId()) {
                      return false;
                  } else if (this.arguments.containsKey("modeID") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("modeID")) {
                      return false;
                  } else if (this.getModeID() != actionVacationTimeFragmentToEventModeSelectionFragment2.getModeID()) {
                      return false;
                  } else if (this.arguments.containsKey("startDay") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("startDay")) {
                      return false;
                  } else if (this.getStartDay() != actionVacationTimeFragmentToEventModeSelectionFragment2.getStartDay()) {
                      return false;
                  } else if (this.arguments.containsKey("event") != actionVacationTimeFragmentToEventModeSelectionFragment2.arguments.containsKey("event")) {
                      return false;
                  } else {
                      // Null-safe because "event" is always present after construction and may hold
                      // null.
                      return this.getEvent() != null ? this.getEvent().equals(actionVacationTimeFragmentToEventModeSelectionFragment2.getEvent()) : actionVacationTimeFragmentToEventModeSelectionFragment2.getEvent() == null;
                  }
              } else {
                  // Null or an object of any other class compares unequal.
                  return false;
              }
          }
      }

      @Override
      public int getActionId() {
          // This resource id must match the action declared in the navigation graph for the vacation
          // time screen.
          return R.id.action_vacationTimeFragment_to_eventModeSelectionFragment2;
      }

      @Override
      public Bundle getArguments() {
          Bundle bundle = new Bundle();
          // Missing keys are written with their defaults: false for flags and -1 for the integer
          // ids. The receiver therefore never sees them as absent.
          if (this.arguments.containsKey("isVacationFlow")) {
              // Unboxes the stored Boolean; a null put directly under this key would throw
              // NullPointerException.
              bundle.putBoolean("isVacationFlow", (Boolean)this.arguments.get("isVacationFlow"));
          } else {
              bundle.putBoolean("isVacationFlow", false);
          }

          if (this.arguments.containsKey("isEditEvent")) {
              // isEditEvent uses the same unboxing and false default as isVacationFlow.
              bundle.putBoolean("isEditEvent", (Boolean)this.arguments.get("isEditEvent"));
          } else {
              bundle.putBoolean("isEditEvent", false);
          }

          if (this.arguments.containsKey("scheduleId")) {
              // A value that is not an Integer, put directly into the map, throws
              // ClassCastException at this cast.
              bundle.putInt("scheduleId", (Integer)this.arguments.get("scheduleId"));
          } else {
              bundle.putInt("scheduleId", -1);
          }

          if (this.arguments.containsKey("modeID")) {
              bundle.putInt("modeID", (Integer)this.arguments.get("modeID"));
          } else {
              // -1 is also a legal explicit id, so the receiver sees unset and -1 the same way.
              bundle.putInt("modeID", -1);
          }

          if (this.arguments.containsKey("startDay")) {
              bundle.putInt("startDay", (Integer)this.arguments.get("startDay"));
          } else {
              bundle.putInt("startDay", -1);
          }

          if (this.arguments.containsKey("event")) {
              // Accepts null or any EventProps; a different type under "event" throws
              // ClassCastException.
              EventProps eventProps = (EventProps)this.arguments.get("event");
              // Null takes the Parcelable path regardless of the class, because casting null always
              // succeeds.
              if (Parcelable.class.isAssignableFrom(EventProps.class) || eventProps == null) {
                  // Casting null yields null, so the default bundle maps "event" to null.
                  bundle.putParcelable("event", Parcelable.class.cast(eventProps));
              } else {
                  // Only a type that is neither Parcelable nor Serializable fails here, and then
                  // only for a non-null event.
                  if (!Serializable.class.isAssignableFrom(EventProps.class)) {
                      throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }

                  // Serializable form for a non-null event when EventProps is Serializable but not
                  // Parcelable.
                  bundle.putSerializable("event", Serializable.class.cast(eventProps));
              }
          }

          // The Bundle is built anew on each call, so changes to the map after this call are not
          // reflected in it.
          return bundle;
      }

      public EventProps getEvent() {
          // Returns null until a non-null event is put directly into the map, since the
          // constructor stores null and no setter exists for it.
          return (EventProps)this.arguments.get("event");
      }

      public boolean getIsEditEvent() {
          // The constructor does not store a default, so an unset key returns the same default
          // that getArguments writes. The same holds for all the int and boolean getters.
          return this.arguments.containsKey("isEditEvent") ? (Boolean)this.arguments.get("isEditEvent") : false;
      }

      public boolean getIsVacationFlow() {
          return this.arguments.containsKey("isVacationFlow") ? (Boolean)this.arguments.get("isVacationFlow") : false;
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

      @Override
      public int hashCode() {
          // The action id is included so that two actions with equal arguments but different
          // destinations usually hash apart.
          return (((((((31 + (this.getIsVacationFlow() ? 1 : 0)) * 31 + (this.getIsEditEvent() ? 1 : 0)) * 31 + this.getScheduleId()) * 31 + this.getModeID()) * 31 + this.getStartDay()) * 31 + (this.getEvent() != null ? this.getEvent().hashCode() : 0)) * 31) + this.getActionId();
      }

      @Override
      public String toString() {
          // toString reads every getter, so a missing primitive key shows its default.
          String string = "ActionVacationTimeFragmentToEventModeSelectionFragment2(actionId=" + this.getActionId() + "){";
          // Fields print in the order hashCode mixes them, starting with isVacationFlow.
          string += "isVacationFlow=" + this.getIsVacationFlow() + ", ";
          string += "isEditEvent=" + this.getIsEditEvent() + ", ";
          string += "scheduleId=" + this.getScheduleId() + ", ";
          string += "modeID=" + this.getModeID() + ", ";
          string += "startDay=" + this.getStartDay() + ", ";
          // A null event prints as the text null.
          string += "event=" + this.getEvent() + "}";
          return string;
      }

      public ActionVacationTimeFragmentToEventModeSelectionFragment2() {
          // Only the event entry is seeded, with null. Until the primitive keys are put, their getters
          // return the defaults that getArguments writes.
          this.arguments = new HashMap();
          // Putting null still creates the key, so equals sees "event" present on both sides and
          // getArguments writes it.
          this.arguments.put("event", null);
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationTimeFragmentToEventModeSelectionFragment2 setIsVacationFlow(boolean isVacationFlow) {
          // Boxes the flag into the map and returns this so setters chain after the factory call.
          this.arguments.put("isVacationFlow", isVacationFlow);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationTimeFragmentToEventModeSelectionFragment2 setIsEditEvent(boolean isEditEvent) {
          // Overwrites any earlier edit flag.
          this.arguments.put("isEditEvent", isEditEvent);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationTimeFragmentToEventModeSelectionFragment2 setScheduleId(int scheduleId) {
          // A later call replaces the id; an explicit -1 reads like unset in every method but
          // equals.
          this.arguments.put("scheduleId", scheduleId);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationTimeFragmentToEventModeSelectionFragment2 setModeID(int modeID) {
          // Replaces any earlier modeID; the new value reaches the Bundle on the next getArguments
          // call.
          this.arguments.put("modeID", modeID);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationTimeFragmentToEventModeSelectionFragment2 setStartDay(int startDay) {
          // Only the last start day set is kept.
          this.arguments.put("startDay", startDay);
          return this;
      }
  }

  @NonNull
  public static ActionVacationTimeFragmentToEventModeSelectionFragment2 actionVacationTimeFragmentToEventModeSelectionFragment2() {
    // Creates the action with only the null event; all other arguments come from the chained
    // setters.
    return new ActionVacationTimeFragmentToEventModeSelectionFragment2();
  }
}
