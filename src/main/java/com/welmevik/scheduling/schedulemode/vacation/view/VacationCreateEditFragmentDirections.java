/*
 * Builds the navigation request that goes from the vacation create/edit screen to event mode
 * selection. The constructor seeds a null "event" in the public HashMap, the chained setters add
 * the five primitive arguments, and getArguments copies the map into a new Bundle, filling false
 * or -1 for every primitive key never set. The getters read the same map with the same defaults,
 * and hashCode and toString use them, while equals also compares which keys were set. The static
 * method at the end just calls the constructor and returns the new action.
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
 * Navigation actions leading from the VacationCreateEditFragment destination.
 */
public class VacationCreateEditFragmentDirections {
  /**
   * Private so the holder is never instantiated; only its static method and nested class are used.
   */
  private VacationCreateEditFragmentDirections() {
  }

  /**
   * Navigation action that opens event mode selection from the vacation create/edit screen.
   * Arguments live in a map so that a key left unset can be told apart from one set to its default
   * value.
   */
  public static final class ActionVacationCreateEditFragmentToEventModeSelectionFragment2 implements NavDirections {
      /**
       * Keys used here are isVacationFlow, isEditEvent, scheduleId, modeID, startDay and event. Each
       * value must have the type its getter casts to (Boolean, Integer or EventProps), or the cast
       * throws ClassCastException.
       */
      public final HashMap arguments;

      @Override
      public boolean equals(Object object) {
          if (this == object) {
              return true;
          } else {
              // An exact class match is required, so a subclass instance never compares equal.
              if (object != null && ActionVacationCreateEditFragmentToEventModeSelectionFragment2.class == object.getClass()) {
                  // The cast cannot fail after the exact class check above.
                  ActionVacationCreateEditFragmentToEventModeSelectionFragment2 actionVacationCreateEditFragmentToEventModeSelectionFragment2 = (ActionVacationCreateEditFragmentToEventModeSelectionFragment2)object;
                  // Both the presence of a key and its value must match. An unset key and a key
                  // holding its default therefore compare unequal.
                  if (this.arguments.containsKey("isVacationFlow") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("isVacationFlow")) {
                      // Returns at the first differing argument, in the same order getArguments
                      // writes them.
                      return false;
                  } else if (this.getIsVacationFlow() != actionVacationCreateEditFragmentToEventModeSelectionFragment2.getIsVacationFlow()) {
                      return false;
                  } else if (this.arguments.containsKey("isEditEvent") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("isEditEvent")) {
                      return false;
                  } else if (this.getIsEditEvent() != actionVacationCreateEditFragmentToEventModeSelectionFragment2.getIsEditEvent()) {
                      return false;
                  } else if (this.arguments.containsKey("scheduleId") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("scheduleId")) {
                      return false;
                  } else if (this.getScheduleId() != actionVacationCreateEditFragmentToEventModeSelectionFragment2.getScheduleId()) {
                      return false;
                  } else if (this.arguments.containsKey("modeID") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("modeID")) {
                      return false;
                  } else if (this.getModeID() != actionVacationCreateEditFragmentToEventModeSelectionFragment2.getModeID()) {
                      return false;
                  } else if (this.arguments.containsKey("startDay") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("startDay")) {
                      return false;
                  } else if (this.getStartDay() != actionVacationCreateEditFragmentToEventModeSelectionFragment2.getStartDay()) {
                      return false;
                  } else if (this.arguments.containsKey("event") != actionVacationCreateEditFragmentToEventModeSelectionFragment2.arguments.containsKey("event")) {
                      return false;
                  } else {
                      // The event comparison is null-safe because the constructor always stores
                      // "event", and that entry may be null.
                      return this.getEvent() != null ? this.getEvent().equals(actionVacationCreateEditFragmentToEventModeSelectionFragment2.getEvent()) : actionVacationCreateEditFragmentToEventModeSelectionFragment2.getEvent() == null;
                  }
              } else {
                  // Null or any other class, including the action with the same arguments from the
                  // vacation time screen, is unequal.
                  return false;
              }
          }
      }

      @Override
      public int getActionId() {
          // Navigation resolves the destination through this resource id, so it must match the
          // action declared in the navigation graph.
          return R.id.action_vacationCreateEditFragment_to_eventModeSelectionFragment2;
      }

      @Override
      public Bundle getArguments() {
          // A new Bundle is built on each call. Edits made to it later are not written back to the
          // arguments map.
          Bundle bundle = new Bundle();
          // Missing flags are written as false, so the receiving side always finds both boolean
          // keys.
          if (this.arguments.containsKey("isVacationFlow")) {
              // The Boolean cast is unboxed for putBoolean; a null stored under this key through
              // the public map would throw NullPointerException.
              bundle.putBoolean("isVacationFlow", (Boolean)this.arguments.get("isVacationFlow"));
          } else {
              // false matches the getter's default, so the bundle and getIsVacationFlow agree for
              // an unset flag.
              bundle.putBoolean("isVacationFlow", false);
          }

          if (this.arguments.containsKey("isEditEvent")) {
              bundle.putBoolean("isEditEvent", (Boolean)this.arguments.get("isEditEvent"));
          } else {
              bundle.putBoolean("isEditEvent", false);
          }

          if (this.arguments.containsKey("scheduleId")) {
              // Integer values come from the int setters; a value of another type put directly
              // into the map throws ClassCastException here.
              bundle.putInt("scheduleId", (Integer)this.arguments.get("scheduleId"));
          } else {
              // -1 is the value written when no scheduleId was set. modeID and startDay below follow
              // the same rule.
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

          if (this.arguments.containsKey("event")) {
              // The cast accepts null and any EventProps; another type put under this key throws
              // ClassCastException.
              EventProps eventProps = (EventProps)this.arguments.get("event");
              // A null event goes through putParcelable, since a null reference passes any cast. The
              // class check only decides the path for a non-null value.
              if (Parcelable.class.isAssignableFrom(EventProps.class) || eventProps == null) {
                  // Parcelable.class.cast(null) returns null, so in the default case the bundle
                  // maps "event" to null.
                  bundle.putParcelable("event", Parcelable.class.cast(eventProps));
              } else {
                  // Reached only when EventProps is not Parcelable. Serializable is then the only
                  // form a Bundle can carry.
                  if (!Serializable.class.isAssignableFrom(EventProps.class)) {
                      throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }

                  // Written as Serializable only for a non-null event when EventProps is
                  // Serializable but not Parcelable.
                  bundle.putSerializable("event", Serializable.class.cast(eventProps));
              }
          }

          return bundle;
      }

      /**
       * Returns null when no event was supplied, because the constructor stores null under this key.
       */
      public EventProps getEvent() {
          return (EventProps)this.arguments.get("event");
      }

      /**
       * The constructor does not store a default, so an unset "isEditEvent" returns the same
       * default that getArguments writes. The other primitive getters behave the same way for their
       * keys.
       */
      public boolean getIsEditEvent() {
          return this.arguments.containsKey("isEditEvent") ? (Boolean)this.arguments.get("isEditEvent") : false;
      }

      public boolean getIsVacationFlow() {
          return this.arguments.containsKey("isVacationFlow") ? (Boolean)this.arguments.get("isVacationFlow") : false;
      }

      public int getModeID() {
          // -1 is also the unset default, so the receiver cannot tell an unset modeID from one
          // explicitly set to -1.
          return this.arguments.containsKey("modeID") ? (Integer)this.arguments.get("modeID") : -1;
      }

      public int getScheduleId() {
          return this.arguments.containsKey("scheduleId") ? (Integer)this.arguments.get("scheduleId") : -1;
      }

      public int getStartDay() {
          // startDay shares the -1 default with scheduleId and modeID.
          return this.arguments.containsKey("startDay") ? (Integer)this.arguments.get("startDay") : -1;
      }

      @Override
      public int hashCode() {
          // hashCode mixes in the action id as well as the arguments, so two actions to different
          // destinations with the same arguments usually hash apart. Like equals, it reads an absent
          // primitive key as its default.
          return (((((((31 + (this.getIsVacationFlow() ? 1 : 0)) * 31 + (this.getIsEditEvent() ? 1 : 0)) * 31 + this.getScheduleId()) * 31 + this.getModeID()) * 31 + this.getStartDay()) * 31 + (this.getEvent() != null ? this.getEvent().hashCode() : 0)) * 31) + this.getActionId();
      }

      @Override
      public String toString() {
          // toString calls every getter, so an absent primitive key shows its default.
          String string = "ActionVacationCreateEditFragmentToEventModeSelectionFragment2(actionId=" + this.getActionId() + "){";
          // Fields print in the same order hashCode mixes them, starting with isVacationFlow.
          string += "isVacationFlow=" + this.getIsVacationFlow() + ", ";
          string += "isEditEvent=" + this.getIsEditEvent() + ", ";
          string += "scheduleId=" + this.getScheduleId() + ", ";
          string += "modeID=" + this.getModeID() + ", ";
          string += "startDay=" + this.getStartDay() + ", ";
          string += "event=" + this.getEvent() + "}";
          // String concatenation calls EventProps.toString for a non-null event and prints null
          // otherwise.
          return string;
      }

      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2() {
          // Only "event" is seeded here. Until the primitive keys are put, their getters return the
          // defaults that getArguments writes.
          this.arguments = new HashMap();
          // A put with a null value still creates the key, so containsKey("event") is true and
          // getArguments writes an "event" entry.
          this.arguments.put("event", null);
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2 setIsVacationFlow(boolean isVacationFlow) {
          // Stores a boxed Boolean and returns this, so calls chain after the factory; a repeated
          // call replaces the value.
          this.arguments.put("isVacationFlow", isVacationFlow);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2 setIsEditEvent(boolean isEditEvent) {
          this.arguments.put("isEditEvent", isEditEvent);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2 setScheduleId(int scheduleId) {
          // Any int is accepted, including -1, which then reads the same as unset everywhere
          // except equals.
          this.arguments.put("scheduleId", scheduleId);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2 setModeID(int modeID) {
          // Overwrites any earlier mode id; getArguments copies it into the Bundle on the next
          // call.
          this.arguments.put("modeID", modeID);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionVacationCreateEditFragmentToEventModeSelectionFragment2 setStartDay(int startDay) {
          // A repeated call keeps only the last start day.
          this.arguments.put("startDay", startDay);
          return this;
      }
  }

  @NonNull
  public static ActionVacationCreateEditFragmentToEventModeSelectionFragment2 actionVacationCreateEditFragmentToEventModeSelectionFragment2() {
    // Creates the action with only the null event entry; optional arguments are added afterwards
    // through the chained setters. There is no setter for event, so it changes only through a
    // direct put into the public map.
    return new ActionVacationCreateEditFragmentToEventModeSelectionFragment2();
  }
}
