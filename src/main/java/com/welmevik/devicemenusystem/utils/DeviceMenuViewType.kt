/*
 * Distinguishes the two views a device menu can be shown in.
 */
package com.welmevik.devicemenusystem.utils

enum class DeviceMenuViewType {
    DEVICE_MENU_SYSTEM, SETUP_GUIDE
}
