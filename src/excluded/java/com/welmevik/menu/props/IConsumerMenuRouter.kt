/*
 * Declares the navigation targets a consumer menu adds to the common router. Group-scoped screens
 * take a group id, and history and notifications also take a system type.
 */
package com.welmevik.menu.props

import com.welmevik.core.utils.SystemType
import com.welmevik.menu.ICommonMenuRouter

interface IConsumerMenuRouter : ICommonMenuRouter {
    fun navigateToDeviceMenuSystemCommon(groupId: String)
    fun navigateToHistoryCommon(systemType: SystemType)
    fun navigateToNotificationsCommon(groupId: String, systemType: SystemType)
    fun navigateToSystemProfileCommon()
    fun navigateToProductRegistration(servicePartnerFlow: Boolean)
}
