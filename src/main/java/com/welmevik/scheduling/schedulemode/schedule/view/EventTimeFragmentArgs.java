/*
 * Unpacks seven navigation arguments from a Bundle into a map. event and dayRange are required
 * keys; when absent, scheduleId, modeID and startDay default to -1, isTimeStepOne to true and
 * startTime to 0. Because fromBundle writes every key or throws, each getter casts and unboxes
 * directly. equals checks presence and then value for each key, in the same order that hashCode
 * folds them in, so the two stay consistent.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EventTimeFragmentArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static EventTimeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EventTimeFragmentArgs __result = new EventTimeFragmentArgs();
        bundle.setClassLoader(EventTimeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("event")) {
            if (!Parcelable.class.isAssignableFrom(EventProps.class) && !Serializable.class.isAssignableFrom(EventProps.class)) {
                throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The event key is required, but its value may be null: there is no null check here,
            // which matches the Nullable getter.
            EventProps event = (EventProps) bundle.get("event");

            __result.arguments.put("event", event);
        } else {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("dayRange")) {
            if (!Parcelable.class.isAssignableFrom(DayRange.class) && !Serializable.class.isAssignableFrom(DayRange.class)) {
                throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DayRange dayRange = (DayRange) bundle.get("dayRange");
            // dayRange must be both present and non-null, so getDayRange never returns null on an
            // instance built here.
            if (dayRange == null) {
                throw new IllegalArgumentException("Argument \"dayRange\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dayRange", dayRange);
        } else {
            throw new IllegalArgumentException("Required argument \"dayRange\" is missing and does not have an android:defaultValue");
        }
        // The optional ints share -1 as their absent value, so a reader sees -1 whether it was
        // passed explicitly or left out.
        if (bundle.containsKey("scheduleId")) {
            int scheduleId;
            scheduleId = bundle.getInt("scheduleId");
            __result.arguments.put("scheduleId", scheduleId);
        } else {
            __result.arguments.put("scheduleId", -1);
        }
        if (bundle.containsKey("modeID")) {
            int modeID;
            modeID = bundle.getInt("modeID");
            __result.arguments.put("modeID", modeID);
        } else {
            __result.arguments.put("modeID", -1);
        }
        if (bundle.containsKey("startDay")) {
            int startDay;
            startDay = bundle.getInt("startDay");
            __result.arguments.put("startDay", startDay);
        } else {
            __result.arguments.put("startDay", -1);
        }
        // An absent key means true, unlike getBoolean's own false fallback. The containsKey guard
        // is what supplies the true default.
        if (bundle.containsKey("isTimeStepOne")) {
            boolean isTimeStepOne;
            isTimeStepOne = bundle.getBoolean("isTimeStepOne");
            __result.arguments.put("isTimeStepOne", isTimeStepOne);
        } else {
            __result.arguments.put("isTimeStepOne", true);
        }
        // startTime is read as a long, and an absent key gives 0L.
        if (bundle.containsKey("startTime")) {
            long startTime;
            startTime = bundle.getLong("startTime");
            __result.arguments.put("startTime", startTime);
        } else {
            __result.arguments.put("startTime", 0L);
        }
        return __result;
    }

    /**
     * May return null, since fromBundle stores a null event as it is.
     */
    @Nullable
    public EventProps getEvent() {
        return (EventProps) arguments.get("event");
    }

    @NonNull
    public DayRange getDayRange() {
        return (DayRange) arguments.get("dayRange");
    }

    public int getScheduleId() {
        return (int) arguments.get("scheduleId");
    }

    public int getModeID() {
        return (int) arguments.get("modeID");
    }

    public int getStartDay() {
        return (int) arguments.get("startDay");
    }

    public boolean getIsTimeStepOne() {
        return (boolean) arguments.get("isTimeStepOne");
    }

    public long getStartTime() {
        // Unboxes a Long. This relies on the key being present, which fromBundle guarantees by
        // writing 0L when it is absent.
        return (long) arguments.get("startTime");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EventTimeFragmentArgs that = (EventTimeFragmentArgs) object;
        if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
            return false;
        }
        // Null-safe comparison of the events: two null events are equal, otherwise
        // EventProps.equals decides.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
        result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
        result = 31 * result + getScheduleId();
        result = 31 * result + getModeID();
        result = 31 * result + getStartDay();
        result = 31 * result + (getIsTimeStepOne() ? 1 : 0);
        // Folds the 64-bit startTime into an int by XORing its high and low halves, as
        // Long.hashCode does. For example, startTime 1L << 32 gives 1, and 0 gives 0.
        result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "EventTimeFragmentArgs{"
                + "event=" + getEvent()
                + ", dayRange=" + getDayRange()
                + ", scheduleId=" + getScheduleId()
                + ", modeID=" + getModeID()
                + ", startDay=" + getStartDay()
                + ", isTimeStepOne=" + getIsTimeStepOne()
                + ", startTime=" + getStartTime()
                + "}";
    }
}
