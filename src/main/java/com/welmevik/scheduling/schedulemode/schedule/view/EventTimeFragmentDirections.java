/*
 * Builds a navigation action to the event time screen, from the same screen, as an implementation
 * of the Navigation library's NavDirections. The static factory creates the action with event and
 * dayRange, the optional setters are chained onto it, and navigation then reads getActionId and
 * getArguments. Optional keys are missing from the map until their setter runs, so getArguments
 * and the getters fill in the same defaults: -1 for scheduleId, modeID and startDay, true for
 * isTimeStepOne and 0 for startTime. The Bundle keys written here match those that
 * EventTimeFragmentArgs.fromBundle reads back.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

public class EventTimeFragmentDirections {

    public static final class ActionEventTimeFragmentToEventTimeFragment implements NavDirections {
        /**
         * Holds only the keys set so far: the constructor adds event and dayRange, and each setter
         * adds its own key.
         */
        public final HashMap arguments = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionEventTimeFragmentToEventTimeFragment(@Nullable EventProps event, @NonNull DayRange dayRange) {
            this.arguments.put("event", event);
            this.arguments.put("dayRange", dayRange);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("event")) {
                EventProps event = (EventProps) arguments.get("event");
                // A null event takes the Parcelable branch. Class.cast accepts null, so the Bundle
                // gets the key holding null rather than no key, which fromBundle on the receiving
                // side accepts for event.
                if (Parcelable.class.isAssignableFrom(EventProps.class) || event == null) {
                    __result.putParcelable("event", (Parcelable) Parcelable.class.cast(event));
                } else if (Serializable.class.isAssignableFrom(EventProps.class)) {
                    // Reached only when the type is Serializable but not Parcelable.
                    __result.putSerializable("event", (Serializable) Serializable.class.cast(event));
                } else {
                    throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("dayRange")) {
                DayRange dayRange = (DayRange) arguments.get("dayRange");
                if (Parcelable.class.isAssignableFrom(DayRange.class) || dayRange == null) {
                    __result.putParcelable("dayRange", (Parcelable) Parcelable.class.cast(dayRange));
                } else if (Serializable.class.isAssignableFrom(DayRange.class)) {
                    __result.putSerializable("dayRange", (Serializable) Serializable.class.cast(dayRange));
                } else {
                    throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Absent optional keys are written with their defaults, so the receiving fromBundle
            // always finds them. With no setter called, the Bundle carries scheduleId -1, modeID
            // -1, startDay -1, isTimeStepOne true and startTime 0.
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
            if (arguments.containsKey("isTimeStepOne")) {
                boolean isTimeStepOne = (boolean) arguments.get("isTimeStepOne");
                __result.putBoolean("isTimeStepOne", isTimeStepOne);
            } else {
                __result.putBoolean("isTimeStepOne", true);
            }
            if (arguments.containsKey("startTime")) {
                long startTime = (long) arguments.get("startTime");
                __result.putLong("startTime", startTime);
            } else {
                __result.putLong("startTime", 0L);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action. It also takes part in equals and hashCode.
            return R.id.action_eventTimeFragment_to_eventTimeFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public EventProps getEvent() {
            // May be null because the constructor stores a null event as it is.
            return (EventProps) arguments.get("event");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DayRange getDayRange() {
            return (DayRange) arguments.get("dayRange");
        }

        @SuppressWarnings("unchecked")
        public int getScheduleId() {
            // The constructor does not store a default, so an unset scheduleId returns the same
            // default that getArguments writes.
            return arguments.containsKey("scheduleId") ? (int) arguments.get("scheduleId") : -1;
        }

        @SuppressWarnings("unchecked")
        public int getModeID() {
            return arguments.containsKey("modeID") ? (int) arguments.get("modeID") : -1;
        }

        @SuppressWarnings("unchecked")
        public int getStartDay() {
            return arguments.containsKey("startDay") ? (int) arguments.get("startDay") : -1;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsTimeStepOne() {
            return arguments.containsKey("isTimeStepOne") ? (boolean) arguments.get("isTimeStepOne") : true;
        }

        @SuppressWarnings("unchecked")
        public long getStartTime() {
            return arguments.containsKey("startTime") ? (long) arguments.get("startTime") : 0L;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEventTimeFragmentToEventTimeFragment that = (ActionEventTimeFragmentToEventTimeFragment) object;
            // An unset key differs from a key set to its default value. After setScheduleId(-1),
            // containsKey is true, so that action does not equal a fresh one even though both
            // getters return -1.
            if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
                return false;
            }
            if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
                return false;
            }
            if (arguments.containsKey("dayRange") != that.arguments.containsKey("dayRange")) {
                return false;
            }
            if (getDayRange() != null ? !getDayRange().equals(that.getDayRange()) : that.getDayRange() != null) {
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
            if (arguments.containsKey("isTimeStepOne") != that.arguments.containsKey("isTimeStepOne")) {
                return false;
            }
            if (getIsTimeStepOne() != that.getIsTimeStepOne()) {
                return false;
            }
            if (arguments.containsKey("startTime") != that.arguments.containsKey("startTime")) {
                return false;
            }
            if (getStartTime() != that.getStartTime()) {
                return false;
            }
            // The action id is compared as well, though every instance of this class returns the
            // same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Reads through the getters, so unset optional keys hash as their defaults. The unset
            // and set-to-default actions from equals therefore share a hash, which is allowed for
            // unequal objects.
            int result = 1;
            result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
            result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
            result = 31 * result + getScheduleId();
            result = 31 * result + getModeID();
            result = 31 * result + getStartDay();
            result = 31 * result + (getIsTimeStepOne() ? 1 : 0);
            result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEventTimeFragmentToEventTimeFragment(actionId=" + getActionId() + "){"
                    + "event=" + getEvent()
                    + ", dayRange=" + getDayRange()
                    + ", scheduleId=" + getScheduleId()
                    + ", modeID=" + getModeID()
                    + ", startDay=" + getStartDay()
                    + ", isTimeStepOne=" + getIsTimeStepOne()
                    + ", startTime=" + getStartTime()
                    + "}";
        }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventTimeFragmentToEventTimeFragment setScheduleId(int scheduleId) {
          // Each setter returns this so calls can be chained, as in
          // actionEventTimeFragmentToEventTimeFragment(e, r).setScheduleId(5).setStartTime(t).
          this.arguments.put("scheduleId", scheduleId);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventTimeFragmentToEventTimeFragment setModeID(int modeID) {
          this.arguments.put("modeID", modeID);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventTimeFragmentToEventTimeFragment setStartDay(int startDay) {
          this.arguments.put("startDay", startDay);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventTimeFragmentToEventTimeFragment setIsTimeStepOne(boolean isTimeStepOne) {
          // Storing false here makes getArguments write false instead of its default of true.
          this.arguments.put("isTimeStepOne", isTimeStepOne);
          return this;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionEventTimeFragmentToEventTimeFragment setStartTime(long startTime) {
          // Any long is accepted, and getArguments writes it unchanged with putLong.
          this.arguments.put("startTime", startTime);
          return this;
      }
  }

  @NonNull
  public static ActionEventTimeFragmentToEventTimeFragment actionEventTimeFragmentToEventTimeFragment(@Nullable EventProps event, DayRange dayRange) {
    // The returned action starts with only event and dayRange in its map, so every optional
    // argument takes its default until a setter is called.
    return new ActionEventTimeFragmentToEventTimeFragment(event, dayRange);
  }
}
