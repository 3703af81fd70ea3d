/*
 * Unpacks a single optional int, scheduleId, from a Bundle, defaulting to -1 when the key is
 * absent. Instances are compared, hashed and printed by that one value.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WeekFormatFragmentArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static WeekFormatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WeekFormatFragmentArgs __result = new WeekFormatFragmentArgs();
        bundle.setClassLoader(WeekFormatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            int scheduleId;
            scheduleId = bundle.getInt("scheduleId");
            __result.arguments.put("scheduleId", scheduleId);
        } else {
            // -1 stands for absent, so an explicit -1 reads back exactly the same.
            __result.arguments.put("scheduleId", -1);
        }
        return __result;
    }

    public int getScheduleId() {
        // Unboxes the stored Integer, which is always present on instances built by fromBundle.
        return (int) arguments.get("scheduleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WeekFormatFragmentArgs that = (WeekFormatFragmentArgs) object;
        // Presence is compared before the value. Both are always set by fromBundle, so in practice
        // only the value decides.
        if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
            return false;
        }
        if (getScheduleId() != that.getScheduleId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, scheduleId -1 hashes to 31 - 1 = 30, and scheduleId 5 hashes to 36.
        result = 31 * result + getScheduleId();
        return result;
    }

    @Override
    public String toString() {
        return "WeekFormatFragmentArgs{"
                + "scheduleId=" + getScheduleId()
                + "}";
    }
}
