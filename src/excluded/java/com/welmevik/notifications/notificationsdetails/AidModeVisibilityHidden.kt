/*
 * Callable that posts false to the model's aid-mode visibility whatever the notification is.
 */
package com.welmevik.notifications.notificationsdetails

class AidModeVisibilityHidden(private val model: NotificationsDetailsViewModel) : () -> Unit {
    override fun invoke() {
        model.mAidModeVisibility.postValue(false)
    }
}
