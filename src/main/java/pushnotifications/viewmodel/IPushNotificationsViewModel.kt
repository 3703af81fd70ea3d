/*
 * Declares what a push-notifications screen binds to: five mutable LiveData values for its state
 * and five handlers for user actions.
 */
package pushnotifications.viewmodel

import androidx.lifecycle.MutableLiveData

interface IPushNotificationsViewModel {
    val message: MutableLiveData<String>
    val alertButtonVisibility: MutableLiveData<Boolean>
    val systemButtonVisibility: MutableLiveData<Boolean>
    val updateButtonVisibility: MutableLiveData<Boolean>
    val viewButtonVisibility: MutableLiveData<Boolean>

    fun onDismiss()
    fun onShowAlertClick()
    fun onShowSystemClick()
    fun onUpdateNowClick()
    fun onViewClick()
}
