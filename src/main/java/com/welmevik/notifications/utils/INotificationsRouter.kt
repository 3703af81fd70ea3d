/*
 * Extends a nav-controller router with a way to open one notification's details for a given system
 * type.
 */
package com.welmevik.notifications.utils

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

import navigation.INavControllerRouter

interface INotificationsRouter: INavControllerRouter {
    fun navigateToNotificationDetails(systemType: SystemType, notificationItem: NotificationItem)
}
