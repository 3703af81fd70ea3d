/*
 * Holds one cloud device's display data. The nullable fields mark values, such as battery life,
 * accessories or slave devices, that may be absent.
 */
package com.welmevik.devicelist.props

import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDeviceAccessory
import com.welmevik.network.model.common.SlaveDevice

data class CloudDeviceProps(
    val name: String,
    val connectionState: CloudConnectionState,
    val type: String,
    val version: String,
    val desiredVersion: String,
    val batteryLife: String?,
    val serialNumber: String,
    val updateRequired: Boolean,
    val accessories: List<CloudDeviceAccessory>?,
    val slaveDevice: List<SlaveDevice>?
)
