/*
 * Unpacks two navigation arguments from a Bundle: an optional int scheduleId that falls back to
 * -1, and a required, non-null DayRange. fromBundle puts both keys into the map or throws, so the
 * getters, and the equals, hashCode and toString built on them, read without presence checks.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;

import java.io.Serializable;
import java.util.HashMap;

public final class CopyScheduleFragmentArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static CopyScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CopyScheduleFragmentArgs __result = new CopyScheduleFragmentArgs();
        bundle.setClassLoader(CopyScheduleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            int scheduleId;
            scheduleId = bundle.getInt("scheduleId");
            __result.arguments.put("scheduleId", scheduleId);
        } else {
            // An absent scheduleId is stored as -1, so later reads cannot tell an explicit -1 from
            // no value at all.
            __result.arguments.put("scheduleId", -1);
        }
        if (bundle.containsKey("dayRange")) {
            // Checks that DayRange can be carried in a Bundle before it is read out.
            if (!Parcelable.class.isAssignableFrom(DayRange.class) && !Serializable.class.isAssignableFrom(DayRange.class)) {
                throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DayRange dayRange = (DayRange) bundle.get("dayRange");
            // A present but null dayRange is rejected, which backs the NonNull annotation on
            // getDayRange.
            if (dayRange == null) {
                throw new IllegalArgumentException("Argument \"dayRange\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dayRange", dayRange);
        } else {
            throw new IllegalArgumentException("Required argument \"dayRange\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getScheduleId() {
        // Unboxes the stored Integer. This relies on fromBundle having written the key, which it
        // always does, using -1 when the key is absent.
        return (int) arguments.get("scheduleId");
    }

    @NonNull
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
        CopyScheduleFragmentArgs that = (CopyScheduleFragmentArgs) object;
        if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
            return false;
        }
        if (getScheduleId() != that.getScheduleId()) {
            return false;
        }
        if (arguments.containsKey("dayRange") != that.arguments.containsKey("dayRange")) {
            return false;
        }
        // Null-safe comparison that delegates to DayRange.equals.
        if (getDayRange() != null ? !getDayRange().equals(that.getDayRange()) : that.getDayRange() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, the default scheduleId of -1 gives 31 * 1 - 1 = 30, and a dayRange hashing
        // to h then gives 31 * 30 + h = 930 + h.
        int result = 1;
        result = 31 * result + getScheduleId();
        result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CopyScheduleFragmentArgs{"
                + "scheduleId=" + getScheduleId()
                + ", dayRange=" + getDayRange()
                + "}";
    }
}
