/*
 * Carries a device's firmware update state, read by Gson: the installed and pending versions, the
 * status and sub-status, the package location and an in-progress flag.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming or shrinking a property keeps parsing
 * intact.
 */
data class FirmwareStatusResponse(

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("slaves")
    val slaves: ArrayList<DeviceSlaves>,

    @SerializedName("firmwareId")
    val firmwareId: String,

    @SerializedName("currentFwVersion")
    val currentFwVersion: String,

    @SerializedName("pendingFwVersion")
    val pendingFwVersion: String,

    @SerializedName("fwUpdateStatus")
    val fwUpdateStatus: String,

    @SerializedName("fwUpdateSubStatus")
    val fwUpdateSubStatus: String,

    @SerializedName("fwPackageUri")
    val fwPackageUri: String,

    @SerializedName("fwUpdateInProgress")
    val fwUpdateInProgress: Boolean
)
