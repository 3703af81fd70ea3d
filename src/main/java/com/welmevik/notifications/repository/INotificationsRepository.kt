/*
 * Declares a notifications data source whose fetch and reset calls return nothing. Results are
 * published through the exposed LiveData fields instead, and networkRepositoryState reports
 * progress, so callers observe those fields rather than reading return values.
 */
package com.welmevik.notifications.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.Alert

import com.welmevik.core.utils.SystemType

interface INotificationsRepository {
    fun fetchDeviceAlarmsWithPaging(page: Int, deviceId: String)
    fun fetchActiveAlarmsWithPaging(page: Int, deviceId: String)
    fun resetNotification(type: SystemType, deviceId: String, notificationId: String)
    fun fetchLocalDeviceAlarms(deviceId: String)
    val allNotifications: MutableLiveData<List<Alert>>
    val activeNotifications: MutableLiveData<List<Alert>>
    val totalAlarms: MutableLiveData<Int>
    val totalActiveAlarms: MutableLiveData<Int>
    val networkRepositoryState: MutableLiveData<NotificationsRepositoryState>
}
