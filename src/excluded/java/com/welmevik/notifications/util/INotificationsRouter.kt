/*
 * Declares how a caller opens a notification's details for a given system type.
 */
package com.welmevik.notifications.util

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.NotificationItem

interface INotificationsRouter {
    fun navigateToNotificationDetails(notification: NotificationItem, systemType: SystemType)
}
