package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * This class represents the vacation schedule of a mode.
 */

data class VacationSchedule(
    @SerializedName("modeId") val modeId: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("name") val vacationName: String = ""
)
