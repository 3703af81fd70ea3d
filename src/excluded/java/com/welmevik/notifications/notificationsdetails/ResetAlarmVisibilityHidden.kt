/*
 * Callable that posts false to the model's reset-alarm visibility whatever the notification is.
 */
package com.welmevik.notifications.notificationsdetails

class ResetAlarmVisibilityHidden(private val model: NotificationsDetailsViewModel) : () -> Unit {
    override fun invoke() {
        model.mResetAlarmVisibility.postValue(false)
    }
}
