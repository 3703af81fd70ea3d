/*
 * States the repository reports for loading, errors, data changes and device disconnection.
 */
package com.welmevik.devicemenusystem.repository

enum class DeviceMenuRepositoryState {
    LOADING,
    LOADING_FINISH,
    ERROR,
    ERROR_UPDATING,
    DATA_CHANGED,
    DEVICE_DISCONNECTED
}
