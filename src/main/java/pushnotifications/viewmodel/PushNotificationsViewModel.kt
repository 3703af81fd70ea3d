/*
 * Turns push-notification screen callbacks into events on one LiveData action stream that the view
 * observes. The message and button-visibility values start empty, and nothing in this class sets
 * them.
 */
package pushnotifications.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import pushnotifications.viewmodel.PushNotificationsViewModelEvent.DISMISS_DIALOG
import pushnotifications.viewmodel.PushNotificationsViewModelEvent.SHOW_ALERT
import pushnotifications.viewmodel.PushNotificationsViewModelEvent.SHOW_FIRMWARE
import pushnotifications.viewmodel.PushNotificationsViewModelEvent.SHOW_SERVICE_PARTNER_APPROVAL
import pushnotifications.viewmodel.PushNotificationsViewModelEvent.SHOW_SYSTEM

class PushNotificationsViewModel : ViewModel(), IPushNotificationsViewModel {
    override val message = MutableLiveData<String>()
    override val alertButtonVisibility = MutableLiveData<Boolean>()
    override val systemButtonVisibility = MutableLiveData<Boolean>()
    override val updateButtonVisibility = MutableLiveData<Boolean>()
    override val viewButtonVisibility = MutableLiveData<Boolean>()

    /**
     * Backing stream for the events; action exposes this same object, so callers can also write to
     * it.
     */
    private val mAction = MutableLiveData<PushNotificationsViewModelEvent>()
    val action: MutableLiveData<PushNotificationsViewModelEvent> = mAction

    override fun onDismiss() {
        mAction.value = DISMISS_DIALOG
    }

    /**
     * Two setValue calls in a row: an active observer gets SHOW_SYSTEM and then SHOW_ALERT, while
     * an inactive one sees only SHOW_ALERT when it becomes active again.
     */
    override fun onShowAlertClick() {
        mAction.value = SHOW_SYSTEM
        mAction.value = SHOW_ALERT
    }

    override fun onShowSystemClick() {
        mAction.value = SHOW_SYSTEM
    }

    /**
     * Same pattern as onShowAlertClick, but it ends on SHOW_FIRMWARE.
     */
    override fun onUpdateNowClick() {
        mAction.value = SHOW_SYSTEM
        mAction.value = SHOW_FIRMWARE
    }

    override fun onViewClick() {
        mAction.value = SHOW_SERVICE_PARTNER_APPROVAL
    }
}
