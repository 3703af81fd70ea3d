/*
 * Repository states kept apart from the similarly named DeviceMenuRepositoryStates enum.
 */
package com.welmevik.devicemenusystem.utils

enum class DeviceMenuSystemRepositoryStates {
    LOADING,
    ERROR,
    LOADING_COMPLETED,
    NO_DEVICES_FOUND,
    DEVICE_DISCONNECTED
}
