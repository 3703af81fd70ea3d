/*
 * Declares the menu-side navigation actions on top of IProMenuRouter: history, devices, the device
 * menu, the service-partner profile, leaving or deleting a service partner and sub-menus. Four of
 * its six methods take a SystemType.
 */
package com.welmevik.pro.utils.navigation

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.menu.utils.navigation.IProMenuRouter

interface IMenuRouter : IProMenuRouter {
    fun navigateToHistory(systemType: SystemType)
    /**
     * Opens the device menu graph for deviceId; type is not forwarded.
     */
    fun navigateToDeviceMenuSystem(systemTypeId: Long, deviceId: String, systemType: SystemType, type: DeviceMenuViewType, isPro: Boolean)
    fun navigateToDevices(systemType: SystemType)
    fun navigateToServicePartnerProfile()
    fun navigateToLeaveDeleteSP(isDelete: Boolean)
    fun navigateToNextMenu(systemId: Long, subMenu: String, systemType: SystemType)
}
