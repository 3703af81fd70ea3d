/*
 * Pairs a schedule status string with a nullable list of integer schedule modes, both parsed by
 * Gson.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleModeStatusResponse(
    @SerializedName("scheduleMode") val scheduleMode: ArrayList<Int>?,
    @SerializedName("scheduleStatus") val scheduleStatus: String
)
