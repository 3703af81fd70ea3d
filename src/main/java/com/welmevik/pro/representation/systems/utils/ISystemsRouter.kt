/*
 * Navigation targets reachable from the systems screens, layered on the base nav-controller
 * router. Routes cover system details, which may carry a notification item, device discovery by
 * id, invitations with their email and note steps, adding systems, and the filter screens.
 */
package com.welmevik.pro.representation.systems.utils

import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.utils.FilterType
import navigation.INavControllerRouter

interface ISystemsRouter : INavControllerRouter {
    fun navigateFromPendingInvitationScreenToEmailScreen()
    fun navigateToEmailScreen()
    fun navigateToNoteScreen()
    fun navigateToPendingInvitationScreen()
    fun navigateFromSystemsToSystemDetails(systemArgs: SystemArgs?,
                                           notificationItem: NotificationItem?)
    fun navigateToDeviceDiscovery(deviceId: String)
    fun navigateToInvitation()
    fun navigateToSystemsSelf(addSystemsArgs: GroupItem?)
    fun navigateToAddSystem()
    fun navigateToFilter()
    fun navigateToFilterOption(filterType: FilterType)
}
