/*
 * Loads alarm lists for a device, either page by page from the cloud network service or in one
 * piece from a device reached directly through the URL and pairing token stored in the device
 * database, and resets notifications on either path. Each public method sets the shared state
 * LiveData to LOADING on the calling thread, then launches its work on the IO scope and publishes
 * results on the main dispatcher or through postValue. Observers read the alarm lists, the totals
 * and networkRepositoryState. Every fetch and reset writes to that one state, so overlapping calls
 * overwrite each other's state. Setting LiveData.value must happen on the main thread, so the
 * public methods must be called from it.
 */
package com.welmevik.notifications.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alarm
import com.welmevik.network.model.common.Alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for device alarms, fetched either from the cloud service or directly from a local device.
 */
class NotificationsRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider
    , private val dateUtil: IDateUtil
    , private val coroutineScope: ICustomCoroutineScope
) :
    INotificationsRepository {


    /**
     * Backing field and exposed property are the same object, so a write through either one
     * reaches every observer.
     */
    private val mNotifications: MutableLiveData<List<Alert>> = MutableLiveData()
    override val allNotifications: MutableLiveData<List<Alert>> = mNotifications

    private val mActiveNotifications: MutableLiveData<List<Alert>> = MutableLiveData()
    override val activeNotifications: MutableLiveData<List<Alert>> = mActiveNotifications


    /**
     * One state object shared by all fetch and reset calls, whether cloud or local.
     */
    private val mNetworkState: MutableLiveData<NotificationsRepositoryState> = MutableLiveData()
    override val networkRepositoryState: MutableLiveData<NotificationsRepositoryState> = mNetworkState

    /**
     * Has no private backing field and is written directly by the active-alarm fetch.
     */
    override val totalActiveAlarms: MutableLiveData<Int> = MutableLiveData()

    private val mTotalAlarms: MutableLiveData<Int> = MutableLiveData()
    override val totalAlarms: MutableLiveData<Int> = mTotalAlarms


    /**
     * Turns each Alarm into an Alert with status "active". Its id is the alarm's list index as a
     * string, and both timestamps come from the formatted alarm time. The formatted time must
     * parse as a Long, or toLong throws NumberFormatException. Ids are given before sorting, so
     * two alarms arriving as [later, earlier] end up ordered as ids "1", "0".
     */
    private fun getAlertList(list: List<Alarm>, deviceId: String): ArrayList<Alert> {
        val tempList = ArrayList<Alert>()
        list.forEachIndexed { index, alarm ->
            tempList.add(Alert(
                index.toString(),
                alarm.alarmId,
                deviceId,
                alarm.severity,
                "active",
                dateUtil.formatToAlarmDate(alarm.time).toLong(),
                dateUtil.formatToAlarmDate(alarm.time).toLong(),
                null, alarm.header, alarm.description, alarm.equipName))
        }

        //Sorting data items based on date.
        if (tempList.size > 1) {
            // sortBy is stable and ascending, so alarms with the same datetime keep their input
            // order.
            tempList.sortBy { notification -> notification.datetime }
        }

        return tempList
    }

    override fun fetchActiveAlarmsWithPaging(pageNo: Int,
                                             deviceId: String) {
        // Set synchronously before launching, so observers see LOADING before any result arrives.
        mNetworkState.value = NotificationsRepositoryState.LOADING

        coroutineScope.IOScope.launch {
            when (val result = networkService.getActiveAlertsWithPaging(pageNo, deviceId)) {
                is NetworkRequestResult.Success -> {
                    // The list and total are set with .value, which needs the main thread.
                    withContext(Dispatchers.Main) {
                        totalActiveAlarms.value = result.data.totalCount
                        // A null alarmList becomes an empty list, so observers get an empty list
                        // rather than null.
                        val list = ArrayList(result.data.alarmList ?: ArrayList())
                        mActiveNotifications.value = list
                        // postValue queues the state change, so it reaches observers after the
                        // list value set above.
                        if (!result.data.alarmList.isNullOrEmpty()) {
                            mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                        } else {
                            mNetworkState.postValue(NotificationsRepositoryState.NO_NOTIFICATION_FOUND)
                        }
                    }
                }

                is NetworkRequestResult.Error -> mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)

                else -> {
                    // Any other result type only logs, and the state stays LOADING.
                    Log.e("NotificationRepo", "Unexpected result when fetching active Alarms")
                }
            }
        }
    }

    /**
     * Same flow as the active-alarm fetch, but fills the all-alarms list and its total from the
     * general paged endpoint.
     */
    override fun fetchDeviceAlarmsWithPaging(pageNo: Int, deviceId: String) {
        mNetworkState.value = NotificationsRepositoryState.LOADING

        coroutineScope.IOScope.launch {
            when (val result = networkService.getAlertsWithPaging(pageNo, deviceId)) {
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mTotalAlarms.value = result.data.totalCount
                        val list = ArrayList(result.data.alarmList ?: ArrayList())
                        mNotifications.value = list
                        if (!result.data.alarmList.isNullOrEmpty()) {
                            mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                        } else {
                            mNetworkState.postValue(NotificationsRepositoryState.NO_NOTIFICATION_FOUND)
                        }
                    }
                }

                is NetworkRequestResult.Error -> mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)

                else -> {
                    Log.e("NotificationRepo", "Unexpected result when fetching device Alarms")
                }
            }
        }
    }

    override fun fetchLocalDeviceAlarms(deviceId: String
    ) {
        mNetworkState.value = NotificationsRepositoryState.LOADING
        coroutineScope.IOScope.launch {
            // If no device is found for this id, the state becomes ERROR_LOADING and no request is
            // made.
            val device =
                devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            if (device == null) {
                mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
                return@launch
            }
            // The URL is set on the local service before the request, so the call is sent to this
            // device's address.
            localService.setUrl(device.url)
            // A null pairingToken makes the let return null. That falls to the else branch, which
            // logs and leaves the state at LOADING.
            when (val result = device.pairingToken?.let{
                localService.fetchStatusAsync(
                    it, deviceId)
            }) {
                is NetworkRequestResult.Success -> {

                    withContext(Dispatchers.Main) {
                        // A null or empty alarm list gives NO_NOTIFICATION_FOUND and leaves both
                        // alarm lists as they were.
                        result.data.alarmList?.let {
                            if (it.isEmpty()) {
                                mNetworkState.value = NotificationsRepositoryState.NO_NOTIFICATION_FOUND
                            } else if (it.all { notification -> !notification.time.isNullOrEmpty() }) {
                                // getAlertList runs twice, so the two LiveData hold separate lists
                                // with the same content.
                                mNotifications.value = getAlertList(it, deviceId)
                                mActiveNotifications.value = getAlertList(it, deviceId)
                                mNetworkState.value = NotificationsRepositoryState.SUCCESS
                            } else {
                                mNetworkState.value = NotificationsRepositoryState.ERROR_LOADING
                            }
                        } ?: run  {
                            mNetworkState.value = NotificationsRepositoryState.NO_NOTIFICATION_FOUND
                        }
                    }
                }

                is NetworkRequestResult.Error -> mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)

                else -> {
                    Log.e("NotificationRepo", "Unexpected result when fetching local device Alarms")
                }
            }
        }
    }

    /**
     * The LOCAL path deletes notifications through the device and ignores alarmId. Any other
     * system type resets that single alarm in the cloud. Neither path refetches the lists, so they
     * change only when a fetch is called again.
     */
    override fun resetNotification(systemType: SystemType, deviceId: String, alarmId: String) {
        if (systemType == SystemType.LOCAL) {
            mNetworkState.value = NotificationsRepositoryState.LOADING
            coroutineScope.IOScope.launch {
                // If no device is found, the coroutine returns without posting anything, and the
                // state stays LOADING.
                val device =
                    devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis()) ?: return@launch
                localService.setUrl(device.url)
                when (val result =  device.pairingToken?.let{
                    localService.deleteNotificationsAsync(
                        it, deviceId)
                }) {
                    is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                        mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                    }
                    is NetworkRequestResult.Error -> mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
                    else -> {
                        Log.e("NotificationRepo", "Unexpected result when reset local notifications")
                    }
                }
            }
        } else {
            mNetworkState.value = NotificationsRepositoryState.LOADING
            coroutineScope.IOScope.launch {
                // Only Success counts here. SuccessWithoutBody falls to the else branch, which
                // logs and leaves the state at LOADING.
                when (val result =  networkService.resetNotification(deviceId, alarmId)) {
                    is NetworkRequestResult.Success -> {
                        mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                    }
                    is NetworkRequestResult.Error -> mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
                    else -> {
                        Log.e("NotificationRepo", "Unexpected result when reset cloud notifications")
                    }
                }
            }
        }
    }
}
