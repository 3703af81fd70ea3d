/*
 * Names three navigation cases for the device menu system.
 */
package com.welmevik.devicemenusystem.utils

enum class DeviceMenuSystemNavigationStates {
    INITIAL_NAVIGATION,
    NAVIGATE_NEXT_MENU,
    SEND_TO_GROUP
}
