/*
 * Names the navigation steps the device menu system can take.
 */
package com.welmevik.devicemenusystem.utils

enum class DeviceMenuSystemNavigationEvent {
    INITIAL_NAVIGATION,
    NAVIGATE_NEXT_MENU,
    SEND_TO_GROUP,
}
