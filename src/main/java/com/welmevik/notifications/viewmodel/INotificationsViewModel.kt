/*
 * Contract for a notifications screen's model: reacting to item clicks, resetting an alarm for a
 * given system type, and three Boolean LiveData flags the UI observes.
 */
package com.welmevik.notifications.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

interface INotificationsViewModel {

    fun onNotificationItemClick(item: NotificationItem)

    fun resetNotification(
        systemType: SystemType,
        item: NotificationItem
    )

    val loadingProcess: MutableLiveData<Boolean>
    val showRefreshProgress: MutableLiveData<Boolean>
    val tabLayoutVisibility: MutableLiveData<Boolean>
    
}
