/*
 * Defines the alarm source behind the notifications screen. Each fetch or reset call takes a
 * device id, and the cloud fetches also take a page number. These calls return nothing, so callers
 * read results from the LiveData lists and counters. networkRepositoryState reports loading,
 * success or error for those requests.
 */
package com.welmevik.notifications

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.util.NotificationRepositoryState

interface INotificationsRepository{

    val allNotifications: LiveData<List<Alert>>
    val activeNotifications: LiveData<List<Alert>>
    val totalAlarms: LiveData<Int>
    val totalActiveAlarms: LiveData<Int>

    val networkRepositoryState: LiveData<NotificationRepositoryState>

    fun fetchDeviceAlarmsWithPaging(deviceId: String, pageNo : Int)

    fun fetchActiveAlarmsWithPaging(deviceId: String, pageNo : Int)

    fun fetchLocalDeviceAlarms(deviceId: String)

    fun resetNotification(systemType: SystemType, deviceId: String, alarmId: String)

}
