/*
 * Holds the navigation arguments for an event mode selection screen, read from an Android Bundle
 * into a map keyed by argument name. fromBundle fills every key: it uses false for the two flags
 * and -1 for the three integers when they are absent, and it requires "event". The typed getters
 * unbox values from that map. equals, hashCode and toString all read through those getters, so
 * they expect a map filled by fromBundle, because unboxing a missing boolean or integer key throws
 * NullPointerException.
 */
package com.welmevik.scheduling.schedulemode.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EventModeSelectionFragmentArgs {
    /**
     * Raw map from the literal key strings to boxed values; a key spelled differently in
     * fromBundle and in a getter would make that getter see null.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Exact class match rather than instanceof, so two instances are equal only if both
            // are this class.
            if (object != null && EventModeSelectionFragmentArgs.class == object.getClass()) {
                EventModeSelectionFragmentArgs eventModeSelectionFragmentArgs = (EventModeSelectionFragmentArgs)object;
                // For each key, presence is compared first and then the unboxed value; for the
                // five primitive keys, a key missing from this instance would throw in the getter
                // before any comparison.
                if (this.arguments.containsKey("isVacationFlow") != eventModeSelectionFragmentArgs.arguments.containsKey("isVacationFlow")) {
                    return false;
                } else if (this.getIsVacationFlow() != eventModeSelectionFragmentArgs.getIsVacationFlow()) {
                    return false;
                } else if (this.arguments.containsKey("isEditEvent") != eventModeSelectionFragmentArgs.arguments.containsKey("isEditEvent")) {
                    return false;
                } else if (this.getIsEditEvent() != eventModeSelectionFragmentArgs.getIsEditEvent()) {
                    return false;
                } else if (this.arguments.containsKey("scheduleId") != eventModeSelectionFragmentArgs.arguments.containsKey("scheduleId")) {
                    return false;
                } else if (this.getScheduleId() != eventModeSelectionFragmentArgs.getScheduleId()) {
                    return false;
                } else if (this.arguments.containsKey("modeID") != eventModeSelectionFragmentArgs.arguments.containsKey("modeID")) {
                    return false;
                } else if (this.getModeID() != eventModeSelectionFragmentArgs.getModeID()) {
                    return false;
                } else if (this.arguments.containsKey("startDay") != eventModeSelectionFragmentArgs.arguments.containsKey("startDay")) {
                    return false;
                } else if (this.getStartDay() != eventModeSelectionFragmentArgs.getStartDay()) {
                    return false;
                } else if (this.arguments.containsKey("event") != eventModeSelectionFragmentArgs.arguments.containsKey("event")) {
                    return false;
                } else {
                    // The event is compared with EventProps.equals, and two null events count as
                    // equal.
                    return this.getEvent() != null ? this.getEvent().equals(eventModeSelectionFragmentArgs.getEvent()) : eventModeSelectionFragmentArgs.getEvent() == null;
                }
            } else {
                return false;
            }
        }
    }

    public EventProps getEvent() {
        return (EventProps)this.arguments.get("event");
    }

    public boolean getIsEditEvent() {
        // Casting to Boolean and auto-unboxing; a missing key yields null and throws
        // NullPointerException here, and likewise in the integer getters below.
        return (Boolean)this.arguments.get("isEditEvent");
    }

    public boolean getIsVacationFlow() {
        return (Boolean)this.arguments.get("isVacationFlow");
    }

    public int getModeID() {
        return (Integer)this.arguments.get("modeID");
    }

    public int getScheduleId() {
        return (Integer)this.arguments.get("scheduleId");
    }

    public int getStartDay() {
        return (Integer)this.arguments.get("startDay");
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares, using multiplier 31 and starting from
        // 31; booleans count as 1 or 0 and a null event as 0. With all defaults and a null event:
        // 961, then 29790, 923489, 28628158, and finally 887472898. Larger inputs wrap under int
        // overflow.
        return (((((31 + (this.getIsVacationFlow() ? 1 : 0)) * 31 + (this.getIsEditEvent() ? 1 : 0)) * 31 + this.getScheduleId()) * 31 + this.getModeID()) * 31 + this.getStartDay()) * 31 + (this.getEvent() != null ? this.getEvent().hashCode() : 0);
    }

    public static EventModeSelectionFragmentArgs fromBundle(Bundle bundle) {
        EventModeSelectionFragmentArgs eventModeSelectionFragmentArgs = new EventModeSelectionFragmentArgs();
        // Setting the class loader before any read lets the bundle rebuild the EventProps value
        // from this app's classes.
        bundle.setClassLoader(EventModeSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isVacationFlow")) {
            eventModeSelectionFragmentArgs.arguments.put("isVacationFlow", bundle.getBoolean("isVacationFlow"));
        } else {
            eventModeSelectionFragmentArgs.arguments.put("isVacationFlow", false);
        }

        if (bundle.containsKey("isEditEvent")) {
            eventModeSelectionFragmentArgs.arguments.put("isEditEvent", bundle.getBoolean("isEditEvent"));
        } else {
            eventModeSelectionFragmentArgs.arguments.put("isEditEvent", false);
        }

        if (bundle.containsKey("scheduleId")) {
            eventModeSelectionFragmentArgs.arguments.put("scheduleId", bundle.getInt("scheduleId"));
        } else {
            // An absent integer falls back to -1, so a caller cannot tell an explicit -1 from a
            // missing argument.
            eventModeSelectionFragmentArgs.arguments.put("scheduleId", -1);
        }

        if (bundle.containsKey("modeID")) {
            eventModeSelectionFragmentArgs.arguments.put("modeID", bundle.getInt("modeID"));
        } else {
            eventModeSelectionFragmentArgs.arguments.put("modeID", -1);
        }

        if (bundle.containsKey("startDay")) {
            eventModeSelectionFragmentArgs.arguments.put("startDay", bundle.getInt("startDay"));
        } else {
            eventModeSelectionFragmentArgs.arguments.put("startDay", -1);
        }

        // The event has no default value, so a bundle without it is rejected.
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(EventProps.class) && !Serializable.class.isAssignableFrom(EventProps.class)) {
            throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // If the bundle holds the key with a null value, null is stored, and equals and
            // hashCode both handle it.
            eventModeSelectionFragmentArgs.arguments.put("event", (EventProps)bundle.get("event"));
            return eventModeSelectionFragmentArgs;
        }
    }

    @Override
    public String toString() {
        // The string lists all six fields in the same order that hashCode uses, and the event is
        // printed through its own toString or as "null".
        String string = "EventModeSelectionFragmentArgs{";
        string += "isVacationFlow=" + this.getIsVacationFlow() + ", ";
        string += "isEditEvent=" + this.getIsEditEvent() + ", ";
        string += "scheduleId=" + this.getScheduleId() + ", ";
        string += "modeID=" + this.getModeID() + ", ";
        string += "startDay=" + this.getStartDay() + ", ";
        string += "event=" + this.getEvent() + "}";
        return string;
    }
}
