/*
 * Callbacks that device list rows use to pass update and spare-parts taps to their handler.
 */
package com.welmevik.devicelist.utils

import com.welmevik.devicelist.props.CloudDeviceProps
import com.welmevik.network.model.common.SlaveDevice

interface IDeviceListListener {
    fun onUpdateButtonClick(deviceProps : CloudDeviceProps)
    fun onSlaveUpdateClick(slaveDevice : SlaveDevice)
    fun onSparePartsClick(serialNumber: String)
}
