/*
 * Pairs a setting id with its chosen integer value, mapped by Gson.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class ScheduleModeSettings(
    @SerializedName("settingId")
    val settingId: Int,
    @SerializedName("value")
    val value: Int
)
