/*
 * Builds navigation directions for the global action to the firmware screen, packing the device
 * fields into an argument Bundle under fixed string keys. Because the constructor and data class
 * are private, callers can only get instances through the companion factory, typed as plain
 * NavDirections.
 */
package com.welmevik.devicelist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.pro.R

class DeviceListGraphDirections private constructor() {
    private data class ActionGlobalDeviceFirmwareDevice(
        val systemName: String,
        val version: String,
        val serialNumber: String,
        val localIp: String,
        val port: Int,
        val deviceType: String,
        val slaveDeviceId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_device_firmware_device

        /**
         * A new Bundle is built on each read. The destination must read these exact keys with
         * matching types, using ints for port and slaveDeviceId.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("systemName", systemName)
                putString("version", version)
                putString("serialNumber", serialNumber)
                putInt("slaveDeviceId", slaveDeviceId)
                putString("localIp", localIp)
                putInt("port", port)
                putString("deviceType", deviceType)
            }
        }
    }

    companion object {
        fun actionGlobalDeviceFirmwareDevice(
            systemName: String,
            version: String,
            serialNumber: String,
            localIp: String,
            port: Int,
            deviceType: String,
            slaveDeviceId: Int
        ): NavDirections = ActionGlobalDeviceFirmwareDevice(
            systemName, version, serialNumber, localIp, port, deviceType, slaveDeviceId
        )
    }
}
