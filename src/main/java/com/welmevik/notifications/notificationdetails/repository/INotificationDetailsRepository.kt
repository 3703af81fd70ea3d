package com.welmevik.notifications.notificationdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

/**
 * Exposes state as MutableLiveData, so callers observe results instead of receiving return values.
 */
interface INotificationDetailsRepository {
    fun getRepositoryState (): MutableLiveData<NotificationDetailsRepositoryState>
    fun getNotificationItem(): MutableLiveData<NotificationItem>
    /**
     * systemType is nullable here and in updateDeviceAidMode, unlike in the fragment arguments.
     */
    fun fetchDeviceAidMode (deviceId: String, systemType: SystemType?)
    fun isAidModeActive(): MutableLiveData<Boolean>
    fun isDeviceConnected(): MutableLiveData<Boolean?>
    fun updateDeviceAidMode(systemType: SystemType?, aidModeStatus: String?, deviceId: String)
    fun fetchAlarmDetails(systemId: String, alarmId: String)
    fun resetNotification(systemId: String, alarmId: String)
    /**
     * Declared separately from resetNotification, with the same systemId and alarmId pair.
     */
    fun resetLocalNotification(systemId: String, alarmId: String)
}
