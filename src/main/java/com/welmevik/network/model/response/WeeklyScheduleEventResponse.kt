/*
 * Gson maps one weekly schedule event: a mode id with start and stop day and time strings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only modeId is read-only; the enabled flag, days and times can be edited in place.
 */
data class WeeklyScheduleEventResponse(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("modeId")
    val modeId: Int,
    @SerializedName("startDay")
    var startDay: String,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("stopDay")
    var stopDay: String,
    @SerializedName("stopTime")
    var stopTime: String
)
