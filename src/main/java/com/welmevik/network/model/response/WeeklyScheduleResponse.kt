/*
 * Gson maps a weekly schedule: its id, week format and events.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * events is nullable, so callers must handle a null list.
 */
data class WeeklyScheduleResponse(
    @SerializedName("weeklyScheduleId")
    val weeklyScheduleId: Int,
    @SerializedName("weekFormat")
    var weekFormat: String,
    @SerializedName("events")
    var events: ArrayList<WeeklyScheduleEventResponse>?
)
