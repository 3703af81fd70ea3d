/*
 * Gson model for an alert raised on a device and linked to an alarm by alarmId. status is a plain
 * String with no enum mapping, and both timestamps are Long values. statusHistory, header,
 * description and equipName may be null.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Alert(
    @SerializedName("id") val id: String,
    @SerializedName("alarmId") val alarmId: Long,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("severity") val severity: Int,
    @SerializedName("status") val status: String,
    @SerializedName("createdDatetime") val createdDatetime: Long,
    @SerializedName("datetime") val datetime: Long,
    @SerializedName("statusHistory") val statusHistory: List<StatusHistory>?,
    @SerializedName("header") val header: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("equipName") val equipName: String?
)
