/*
 * Loads a device's alarms and resets them, publishing results through LiveData. Alarms come either
 * from the cloud service in pages or from the device's own local endpoint. Each operation sets the
 * shared state to LOADING on the calling thread. It then runs the request in a GlobalScope
 * coroutine on the IO dispatcher. Data and SUCCESS are set back on the main dispatcher, while
 * errors use postValue. Every operation writes the same state LiveData, so overlapping calls
 * overwrite each other's status.
 */
package com.welmevik.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alarm
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.util.NotificationRepositoryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NotificationsRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider,
    private val dateUtil: IDateUtil,
) : INotificationsRepository {

    /**
     * Holds the full alarm list: the current cloud page or the converted local alarms.
     */
    private val mNotifications = MutableLiveData<List<Alert>>()
    override val allNotifications: LiveData<List<Alert>> = mNotifications

    private val mActiveNotifications = MutableLiveData<List<Alert>>()
    override val activeNotifications: LiveData<List<Alert>> = mActiveNotifications

    private val mNetworkState = MutableLiveData<NotificationRepositoryState>()
    override val networkRepositoryState: LiveData<NotificationRepositoryState> = mNetworkState

    /**
     * Only the cloud paging path sets either total; the local fetch leaves both totals unchanged.
     */
    private val mTotalActiveAlarms = MutableLiveData<Int>()
    override val totalActiveAlarms: LiveData<Int> = mTotalActiveAlarms

    private val mTotalAlarms = MutableLiveData<Int>()
    override val totalAlarms: LiveData<Int> = mTotalAlarms

    /**
     * Turns raw local alarms into Alert objects marked "active", with zeroed numeric fields and a
     * null in one slot. The id is the alarm's position in the input list, assigned before sorting.
     * For example, alarms at times 30, 10, 20 get ids "0", "1", "2" and come out ordered "1", "2",
     * "0".
     */
    private fun getAlertList(alarms: List<Alarm>, deviceId: String): List<Alert> {
        val alertList = mutableListOf<Alert>()

        alarms.forEachIndexed { index, alarm ->
            val notification = Alert(
                index.toString(),
                alarm.alarmId,
                deviceId,
                alarm.severity.toLong(),
                "active",
                dateUtil.formatToAlarmDate(alarm.time).toLong(),
                dateUtil.formatToAlarmDate(alarm.time).toLong(),
                0L,
                0L,
                null,
                alarm.header,
                alarm.description,
                alarm.equipName,
            )
            alertList.add(notification)
        }
        // Lists of zero or one element are already in order.
        if (alertList.size > 1)
            alertList.sortBy { it.datetime }
        return alertList
    }

    /**
     * Fetches all alarms of a device page by page using the cloud api
     */
    override fun fetchDeviceAlarmsWithPaging(deviceId: String, pageNo: Int) {
        // setValue runs on the calling thread, so callers must be on the main thread.
        mNetworkState.value = NotificationRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Page size is fixed at 10; pageNo is passed through unchanged.
            when (val result = networkService.getAlertsWithPaging(deviceId, pageNo, 10)) {
                is NetworkRequestResult.Success -> {
                    // Switches to Main so the total, the list and SUCCESS are set together with
                    // setValue, in that order. Observers of the state then see the data already in
                    // place.
                    withContext(Dispatchers.Main) {

                        mTotalAlarms.value = result.data.totalCount
                        // Copies the page into a new ArrayList, which replaces the previous page
                        // rather than appending to it.
                        mNotifications.value = ArrayList<Alert>(result.data.alarmList)
                        mNetworkState.value = NotificationRepositoryState.SUCCESS
                    }
                }

                is NetworkRequestResult.Error -> {
                    // postValue is needed here because this branch still runs on the IO thread.
                    mNetworkState.postValue(NotificationRepositoryState.ERROR_LOADING)
                }
            }
        }
    }

    /**
     * Fetches active alarms of a device page by page using the cloud api
     */
    override fun fetchActiveAlarmsWithPaging(deviceId: String, pageNo: Int) {
        mNetworkState.value = NotificationRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Same flow as the full-alarm fetch, but it fills the active list and the active
            // total.
            when (val result = networkService.getActiveAlertsWithPaging(deviceId, pageNo, 10)) {
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mTotalActiveAlarms.value = result.data.totalCount
                        mActiveNotifications.value = ArrayList<Alert>(result.data.alarmList)
                        mNetworkState.value = NotificationRepositoryState.SUCCESS
                    }
                }

                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(NotificationRepositoryState.ERROR_LOADING)
                }
            }
        }
    }

    /**
     * To Fetch Notifications using Local Api
     */
    override fun fetchLocalDeviceAlarms(deviceId: String) {
        mNetworkState.value = NotificationRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Reads the stored device record by id, passing the current time, on the IO thread.
            val device = devicePersistence.deviceDao.getDevice(
                deviceId,
                System.currentTimeMillis()
            )
            // The device's URL must be set before the request so the call reaches that device's
            // endpoint.
            localService.setUrl(device.url)
            val deviceToken = device.token
            when (val result = localService.fetchStatusAsync(deviceToken, deviceId)) {
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // A single alarm without a time rejects the whole response. The lists keep
                        // their old values, and getAlertList is never given a null time.
                        if (result.data.alarmList.any { it.time == null })
                            mNetworkState.value = NotificationRepositoryState.ERROR_LOADING
                        else {
                            // Both lists receive separate conversions of the same alarms, so
                            // locally every alarm counts as active.
                            mNotifications.value =
                                getAlertList(result.data.alarmList, deviceId)
                            mActiveNotifications.value =
                                getAlertList(result.data.alarmList, deviceId)
                            mNetworkState.value = NotificationRepositoryState.SUCCESS
                        }
                    }
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(NotificationRepositoryState.ERROR_LOADING)
                }
            }
        }
    }

    /**
     * resetNotification using Local/cloud api
     * @param systemType check Alarms View Mode
     */
    override fun resetNotification(systemType: SystemType, deviceId: String, alarmId: String) {
        // No path here refreshes the alarm lists afterwards; only the state changes.
        when (systemType) {
            // The local branch does not use alarmId. It asks the device to delete its
            // notifications in one call.
            SystemType.Local -> {
                mNetworkState.value = NotificationRepositoryState.LOADING
                GlobalScope.launch(Dispatchers.IO) {
                    val device = devicePersistence.deviceDao.getDevice(
                        deviceId,
                        System.currentTimeMillis()
                    )
                    localService.setUrl(device.url)
                    val deviceToken = device.token
                    val result = localService.deleteNotificationsAsync(deviceToken, deviceId)
                    // A reply without a body also counts as success. Any other result type sets no
                    // state, which leaves it at LOADING.
                    if (result is NetworkRequestResult.SuccessWithoutBody || result is NetworkRequestResult.Success) {
                        mNetworkState.postValue(NotificationRepositoryState.SUCCESS)
                    } else if (result is NetworkRequestResult.Error) {
                        mNetworkState.postValue(NotificationRepositoryState.ERROR_LOADING)
                    }
                }
            }

            SystemType.Cloud -> {
                mNetworkState.value = NotificationRepositoryState.LOADING
                GlobalScope.launch(Dispatchers.IO) {
                    // Only Success and Error change the state, so any other result leaves it at
                    // LOADING.
                    when (val result = networkService.resetNotification(deviceId, alarmId)) {
                        is NetworkRequestResult.Success -> {
                            mNetworkState.postValue(NotificationRepositoryState.SUCCESS)
                        }

                        is NetworkRequestResult.Error -> {
                            mNetworkState.postValue(NotificationRepositoryState.ERROR_LOADING)
                        }
                    }
                }
            }
        }
    }
}
