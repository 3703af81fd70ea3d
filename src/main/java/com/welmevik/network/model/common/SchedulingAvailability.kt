/*
 * Gson-mapped scheduling flags. Every field defaults to false, so a key missing from the JSON
 * reads as false.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class SchedulingAvailability(
    @SerializedName("scheduleOverride")
    val scheduleOverride: Boolean = false,
    @SerializedName("scheduleWeekly")
    val scheduleWeekly: Boolean = false,
    @SerializedName("scheduleVacation")
    val scheduleVacation: Boolean = false
) {
}
