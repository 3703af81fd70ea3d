/*
 * Declares the repository behind notification details, which publishes results through mutable
 * LiveData fields instead of return values. Callers start work with the fetch, update and reset
 * methods, then observe repositoryState and the matching data fields.
 */
package com.welmevik.notifications.notificationdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.network.model.common.Alert

interface INotificationDetailsRepository {
    val repositoryState: MutableLiveData<NotificationDetailsRepositoryState>
    val notificationItem: MutableLiveData<Alert>
    fun fetchDeviceAidMode (deviceId: String, systemType: SystemType?)
    val isAidModeActive: MutableLiveData<Boolean>
    val isDeviceConnected: MutableLiveData<Boolean>
    fun updateDeviceAidMode(systemType: SystemType?, deviceId: String, aidModeStatus: String)
    fun fetchAlarmDetails(systemId: String, alarmId: String)
    fun resetNotification(systemId: String, alarmId: String)
    fun resetLocalNotification(systemId: String, alarmId: String)
}
