/*
 * Callable that reads the model's notification item when invoked and posts aid-mode visibility
 * true only for an unarchived item with severity 1.
 */
package com.welmevik.notifications.notificationsdetails

class AidModeVisibilityFromLiveItem(private val model: NotificationsDetailsViewModel) : () -> Unit {
    override fun invoke() {
        // A missing or archived item becomes null, so the check below posts false.
        val notificationItem = if (model.notificationItem.value?.archived == false) {
            model.notificationItem.value
        } else {
            null
        }

        if (notificationItem?.severity?.toInt() == 1) {
            model.mAidModeVisibility.postValue(true)
        } else {
            model.mAidModeVisibility.postValue(false)
        }
    }
}
