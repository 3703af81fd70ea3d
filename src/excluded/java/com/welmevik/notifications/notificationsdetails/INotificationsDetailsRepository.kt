package com.welmevik.notifications.notificationsdetails

import androidx.lifecycle.LiveData
import com.welmevik.network.model.common.Alert

/**
 * Contract for the notification details data source; each operation returns nothing and reports
 * its outcome only through the observables below, so callers must observe rather than await a
 * result.
 */
interface INotificationsDetailsRepository {
    /**
     * to observe the state of the repository.
     * */
    val repositoryStatusObservable: LiveData<NotificationDetailsRepositoryState>

    /**
     * Observable for notification item.
     * */
    val notificationItem: LiveData<Alert>

    /**
     * to observe is aid mode active or not.
     * */
    val isAidModeActive: LiveData<Boolean>

    /**
     * to observe is device is connected or not.
     * */
    val isDeviceConnected: LiveData<Boolean>

    /**
     * to fetch aid mode.
     * @param deviceId
     * */
    fun fetchDeviceAidMode(deviceId: String)

    /**
     * Update aid mode here.
     * @param deviceId
     * @param aidMode
     * */
    fun updateDeviceAidMode(deviceId: String, aidMode: String)

    /**
     *  To reset the notification.
     * @param deviceId
     * @param alarmId
     * */
    fun resetNotification(deviceId: String, alarmId: String)

    /**
     * To fetch notification details.
     * @param deviceId
     * @param alarmId
     * */
    fun fetchAlarmDetails(deviceId: String, alarmId: String)

    /**
     * To fetch aid mode from local.
     * @param deviceId
     * */
    fun fetchLocalDeviceAidMode(deviceId: String)

    /**
     * To update aid mode in local.
     * @param deviceId
     * @param aidMode
     */
    fun updateLocalDeviceAidMode(deviceId: String, aidMode: String)

    /**
     * To reset notification in local.
     * @param deviceId
     * @param alarmId
     */
    fun resetLocalNotification(deviceId: String, alarmId: String)
}
