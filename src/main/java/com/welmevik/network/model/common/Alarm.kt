/*
 * Gson model for one alarm; only equipName is nullable, and severity is a plain Int with no
 * mapping to a level type here.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Alarm(
    @SerializedName("alarmId") val alarmId: Long,
    @SerializedName("description") val description: String,
    @SerializedName("header") val header: String,
    @SerializedName("severity") val severity: Int,
    @SerializedName("time") val time: String,
    @SerializedName("equipName") val equipName: String?
)
