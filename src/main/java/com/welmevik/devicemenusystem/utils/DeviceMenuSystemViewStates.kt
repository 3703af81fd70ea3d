/*
 * Four view states of the device menu system, carrying no data.
 */
package com.welmevik.devicemenusystem.utils

enum class DeviceMenuSystemViewStates {
    SHOW_ERROR,
    DEVICE_DISCONNECTED,
    NO_DEVICES,
    SHOW_NO_CONNECTION_ERROR
}
