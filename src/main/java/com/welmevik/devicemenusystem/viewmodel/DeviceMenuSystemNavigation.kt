package com.welmevik.devicemenusystem.viewmodel

import com.welmevik.devicemenusystem.utils.DeviceMenuSystemNavigationEvent

/**
 * The navigation steps the device menu system view model posts, under the name its observers use.
 */
typealias DeviceMenuSystemNavigation = DeviceMenuSystemNavigationEvent
