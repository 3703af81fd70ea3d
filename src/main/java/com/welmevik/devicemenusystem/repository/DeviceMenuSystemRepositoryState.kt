/*
 * Load and connection states posted to observers of the menu chain repository.
 */
package com.welmevik.devicemenusystem.repository

enum class DeviceMenuSystemRepositoryState {
    LOADING, ERROR, LOADING_COMPLETED, NO_DEVICES_FOUND, DEVICE_DISCONNECTED
}
