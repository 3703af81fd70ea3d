/*
 * Adds consumer-menu destinations to the shared router. The device and notification targets take
 * nullable ids, and the notification and history targets take a SystemType.
 */
package com.welmevik.menu.utils.navigation

import com.welmevik.core.utils.SystemType

interface IConsumerMenuRouter : ICommonMenuRouter {
    fun navigateToProductRegistration()
    fun navigateToDeviceMenuSystemCommon(deviceId: String?)
    fun navigateToNotificationsCommon(systemId: String?, systemType: SystemType)
    fun navigateToHistoryCommon(systemType: SystemType)
    fun navigateToSystemProfileCommon()
}
