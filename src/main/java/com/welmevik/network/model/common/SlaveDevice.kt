/*
 * Gson-mapped record for a slave device: its id, product name, brand and serial id, plus an
 * optional connection state and firmware.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "firmware" fills deviceFirmware. Both connectionState and deviceFirmware are
 * nullable and need null checks.
 */
data class SlaveDevice(
            @SerializedName("slaveDeviceId")
    val slaveDeviceId: Int,
            @SerializedName("productName")
    val productName: String,
            @SerializedName("brand")
    val brand: String,
            @SerializedName("serialId")
    val serialId: String,
            @SerializedName("connectionState")
    val connectionState: CloudConnectionState?,
            @SerializedName("firmware")
    val deviceFirmware: DeviceFirmware?
) {
}
