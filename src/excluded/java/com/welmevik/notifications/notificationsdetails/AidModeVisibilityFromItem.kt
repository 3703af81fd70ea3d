/*
 * Callable that posts aid-mode visibility for one fixed notification: true only when it is not
 * archived and its severity converts to 1.
 */
package com.welmevik.notifications.notificationsdetails

import com.welmevik.notifications.NotificationItem

class AidModeVisibilityFromItem(
    private val model: NotificationsDetailsViewModel,
    private val notification: NotificationItem
) : () -> Unit {
    override fun invoke() {
        if (!notification.archived && notification.severity.toInt() == 1) {
            model.mAidModeVisibility.postValue(true)
        } else {
            model.mAidModeVisibility.postValue(false)
        }
    }
}
