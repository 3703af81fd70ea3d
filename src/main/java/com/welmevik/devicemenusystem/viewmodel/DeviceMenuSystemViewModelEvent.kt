/*
 * Events the view model wraps in Event and posts for the view to handle.
 */
package com.welmevik.devicemenusystem.viewmodel

enum class DeviceMenuSystemViewModelEvent {
    SHOW_ERROR,
    DEVICE_DISCONNECTED,
    NO_DEVICES,
    SHOW_NO_CONNECTION_ERROR
}
