package com.welmevik.pro.utils.navigation

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.menu.utils.navigation.IProMenuRouter

/**
 * Menu navigation for the pro app. Screens that need to know the system kind take a SystemType.
 */
interface IMenuRouter : IProMenuRouter {
    fun navigateToHistory(systemType: SystemType)
    /**
     * title defaults to null and isScannedProduct to false, so callers can omit both.
     */
    fun navigateToDeviceMenuSystem(systemId: Long, title: String? = null, systemType: SystemType, viewType: DeviceMenuViewType, isScannedProduct: Boolean = false)
    fun navigateToDevices(systemType: SystemType)
    fun navigateToServicePartnerProfile()
    fun navigateToLeaveDeleteSP(isDelete: Boolean)
    fun navigateToNextMenu(systemId: Long, subMenu: String, systemType: SystemType)
}
