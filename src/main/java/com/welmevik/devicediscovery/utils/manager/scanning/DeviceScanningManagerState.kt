/*
 * States of a scan, posted by DeviceScanningManager as discovery starts, stops or fails.
 */
package com.welmevik.devicediscovery.utils.manager.scanning

enum class DeviceScanningManagerState {
    UNDEFINED,
    FINISH,
    DISCOVERING,
    ERROR,
    NO_DEVICES,
    DEVICE_FOUND_OVER_LOCAL_IP
}
