/*
 * Callable that posts reset-alarm visibility for one fixed notification: true only when it is not
 * archived and its severity converts to 1.
 */
package com.welmevik.notifications.notificationsdetails

import com.welmevik.notifications.NotificationItem

class ResetAlarmVisibilityFromItem(
    private val model: NotificationsDetailsViewModel,
    private val notification: NotificationItem
) : () -> Unit {
    override fun invoke() {
        if (!notification.archived && notification.severity.toInt() == 1) {
            model.mResetAlarmVisibility.postValue(true)
        } else {
            model.mResetAlarmVisibility.postValue(false)
        }
    }
}
