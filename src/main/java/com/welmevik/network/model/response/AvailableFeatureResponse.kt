package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.BoostAvailability
import com.welmevik.network.model.common.Menu
import com.welmevik.network.model.common.SchedulingAvailability

/**
 * Data class for available features
 */
data class AvailableFeatureResponse(
    @SerializedName("menuSystem")
    val menuSystem: AvailableMenuType = AvailableMenuType.COMPLETE,
    @SerializedName("menu")
    val menu: Menu = Menu(),
    @SerializedName("resetAlarm")
    val resetAlarm: Boolean = false,
    @SerializedName("aidMode")
    val aidMode: Boolean = false,
    @SerializedName("smartMode")
    val smartMode: Boolean = false,
    @SerializedName("scheduling")
    val scheduling: SchedulingAvailability = SchedulingAvailability(),
    @SerializedName("smartGuide")
    val smartGuide: Boolean = true,
    @SerializedName("zones")
    val zones: Boolean = false,
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean = false,
    @SerializedName("requestUpdate")
    val requestUpdate: Boolean = false,
    @SerializedName("boost")
    val boost: BoostAvailability = BoostAvailability()
)
