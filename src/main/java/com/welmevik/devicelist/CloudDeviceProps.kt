/*
 * Immutable snapshot of a cloud device's properties, with name, state, type, versions and serial
 * as strings; battery life, accessories and slave devices may be null.
 */
package com.welmevik.devicelist

import com.welmevik.network.model.common.CloudDeviceAccessory
import com.welmevik.network.model.common.SlaveDevice

data class CloudDeviceProps(
    val name: String,
    val connectionState: String,
    val type: String,
    val version: String,
    val desiredVersion: String,
    val batteryLife: String?,
    val serialNumber: String,
    val updateRequired: Boolean,
    val accessories: List<CloudDeviceAccessory>?,
    val slaveDevice: List<SlaveDevice>?
)
