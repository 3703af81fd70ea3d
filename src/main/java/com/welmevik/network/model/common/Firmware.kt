/*
 * Carries one device's firmware versions and update flag, which Gson decodes from the JSON keys
 * named in SerializedName.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * The three version strings may be null, while the update flag is a non-null Boolean.
 */
data class Firmware(

    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("firmwareId") val firmwareId: String?,
    @SerializedName("currentFwVersion") val currentFwVersion: String?,
    @SerializedName("pendingFwVersion") val pendingFwVersion: String?,
    @SerializedName("desiredFwVersion") val desiredFwVersion: String?,
    @SerializedName("isFirmwareUpdateAvailable") val isFirmwareUpdateAvailable: Boolean,
)
