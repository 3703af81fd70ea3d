/*
 * Wraps the JSON alarms array, which Gson reads into alarmList.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class StatusInfo(
    @SerializedName("alarms")
    val alarmList: List<Alarm>,
)
