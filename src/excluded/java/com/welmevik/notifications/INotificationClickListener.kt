/*
 * Callbacks that a notification list raises when an item is tapped or asked to be reset.
 */
package com.welmevik.notifications

import com.welmevik.core.utils.SystemType

interface INotificationClickListener {
    fun onNotificationItemClick(notification: NotificationItem)
    fun resetNotification(systemType: SystemType, notification: NotificationItem)
}
