package com.welmevik.notifications.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.SystemType

/**
 * Fetch calls report their results through the LiveData getters rather than return values; page
 * selects which page of alarms to load.
 */
interface INotificationsRepository {
    fun fetchDeviceAlarmsWithPaging(page: Int, deviceId: String)
    fun fetchActiveAlarmsWithPaging(page: Int, deviceId: String)
    fun resetNotification(type: SystemType, deviceId: String, notificationId: String)
    fun fetchLocalDeviceAlarms(deviceId: String)
    fun getAllNotifications(): MutableLiveData<*>
    fun getActiveNotifications(): MutableLiveData<*>
    fun getTotalAlarms(): MutableLiveData<*>
    fun getTotalActiveAlarms(): MutableLiveData<*>
    fun getNetworkRepositoryState(): MutableLiveData<*>
}
