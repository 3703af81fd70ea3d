/*
 * Describes a device's firmware versions and update status as Gson parses it from JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable Strings, so a missing key leaves null; versions and times stay
 * unparsed text.
 */
data class DeviceFirmware(
    @SerializedName("firmwareId")
    val firmwareId: String?,
    @SerializedName("currentFwVersion")
    val currentFwVersion: String?,
    @SerializedName("pendingFwVersion")
    val pendingFwVersion: String?,
    @SerializedName("fwUpdateStatus")
    val fwUpdateStatus: String?,
    @SerializedName("fwUpdateSubStatus")
    val fwUpdateSubStatus: String?,
    @SerializedName("lastFwUpdateStartTime")
    val lastFwUpdateStartTime: String?,
    @SerializedName("lastFwUpdateEndTime")
    val lastFwUpdateEndTime: String?
)
