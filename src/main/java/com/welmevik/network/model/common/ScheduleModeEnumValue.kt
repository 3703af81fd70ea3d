/*
 * Holds one enum choice for a setting: optional text and icon id, plus its integer value.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class ScheduleModeEnumValue(
    @SerializedName("text")
    val text: String?,
    @SerializedName("iconId")
    val iconId: String?,
    @SerializedName("value")
    val value: Int
)
