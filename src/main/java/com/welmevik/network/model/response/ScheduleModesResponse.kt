/*
 * Describes one schedule mode parsed by Gson: its numeric id, its name and its list of settings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ScheduleModeSettings
import java.util.ArrayList

/**
 * name and settings are vars, so they can be changed after parsing.
 */
data class ScheduleModesResponse(
    @SerializedName("modeId") val modeId: Int,
    @SerializedName("name") var name: String,
    @SerializedName("settings") var settings: ArrayList<ScheduleModeSettings>
)
