/*
 * Turns repository alarms into list items for a notifications screen, and turns repository and
 * connection status into UI flags and one-off events. Each fetch call takes one of two paths. The
 * cloud path needs a network and requests a page of results, while every other system type loads
 * the device's local alarms and hides the tab layout. Results come back through repository
 * LiveData, which allNotifications and activeNotifications pass through handleAlerts, and
 * networkRepositoryState drives the loading and refresh flags and the error events. These mappings
 * run only while their LiveData has an active observer.
 */
package com.welmevik.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.model.common.AlarmStatus
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.util.NotificationBannerModel
import com.welmevik.notifications.util.NotificationRepositoryState

class NotificationsViewModel
    constructor(val dateUtil: IDateUtil,
                val repository: INotificationsRepository,
                val notificationPrefManager: INotificationPrefManager,
                val connectionService: IConnectionService) : ViewModel(), INotificationsViewModel,INotificationClickListener{

    private val mLoadingProcess: MutableLiveData<Boolean> = MutableLiveData()
    override val loadingProcess: LiveData<Boolean> = mLoadingProcess

    private val mShowRefreshProgress: MutableLiveData<Boolean> = MutableLiveData()
    override val showRefreshProgress: LiveData<Boolean> = mShowRefreshProgress

    private val mTabLayoutVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    override val tabLayoutVisibility: LiveData<Boolean> = mTabLayoutVisibility

    val totalAlarms = repository.totalAlarms
    val totalActiveAlarms = repository.totalActiveAlarms

    // Sorts alerts newest first by datetime, records the newest active alert for the banner, and
    // maps each alert to a NotificationItem in that order. An empty list yields an empty list and
    // leaves the banner unchanged.
    private fun handleAlerts(list: List<Alert>) : List<NotificationItem> {
        val alertsList = list.sortedByDescending { it.datetime }

        val activeAlerts :List<Alert> = alertsList.filter {
            // The comparison ignores case, so a status of "active" or "Active" counts as ACTIVE.
            AlarmStatus.ACTIVE.name.equals(it.status,true)
        }
        // Remember the newest active alarm for the notification banner
        if(activeAlerts.isNotEmpty()) {
            // The list is already sorted in descending order, so index 0 is the most recent active
            // alert.
            val firstAlarm = activeAlerts[0].datetime

            val bannerModel = NotificationBannerModel(firstAlarm, true)
            // The banner is stored as a JSON string. Both the all-alarms list and the active list
            // run through handleAlerts, so each emission that contains an active alert calls this
            // again.
            notificationPrefManager.updateNotificationBannerModel(Gson().toJson(bannerModel))
        }

        return alertsList.map {
            // Both alarmId and code come from the alert's alarmId as text. status always starts as
            // false, and a null header or description becomes an empty string. archived is true
            // for any status other than ACTIVE ignoring case, so "Closed" gives true and "ACTIVE"
            // gives false.
            NotificationItem(
                alarmId = "${it.alarmId}",
                notificationId = it.id,
                deviceId = it.deviceId,
                header = it.header ?: "",
                equipName = it.equipName,
                creationDate = dateUtil.formatDate(it.createdDatetime),
                date = dateUtil.formatDate(it.datetime),
                description = it.description ?: "",
                status = false,
                code = "${it.alarmId}",
                archived = !AlarmStatus.ACTIVE.name.toLowerCase().equals(it.status.toLowerCase()),
                severity = it.severity
            )
        }
    }

    // Remapped through handleAlerts on each repository emission while it is observed.
    val allNotifications = Transformations.map(repository.allNotifications) {
        handleAlerts(it)
    }

    private val mActiveNotification: MutableLiveData<List<NotificationItem>> = MutableLiveData()
    // Merges the mapped repository active alarms with mActiveNotification. Whichever source
    // emitted last decides the value.
    val activeNotifications: MediatorLiveData<List<NotificationItem>> = MediatorLiveData()

    private val mSelectedNotification: MutableLiveData<Event<NotificationItem>> = MutableLiveData()
    val selectedNotification:LiveData<Event<NotificationItem>> = mSelectedNotification

    val viewModelState = MediatorLiveData<Event<NotificationsViewModelState>>()

    init {
        activeNotifications.addSource(repository.activeNotifications) {
            activeNotifications.value = handleAlerts(it)
        }

        activeNotifications.addSource(mActiveNotification){
            activeNotifications.value = it
        }
        // Only ERROR posts an event on viewModelState itself. LOADING and SUCCESS only update the
        // private flags, and they do so only while viewModelState is observed.
        viewModelState.addSource(repository.networkRepositoryState) {
            when (it) {
                NotificationRepositoryState.LOADING -> {
                    mLoadingProcess.value = true
                }
                NotificationRepositoryState.SUCCESS -> {
                    mLoadingProcess.value = false
                    mShowRefreshProgress.value = false
                }
                NotificationRepositoryState.ERROR -> {
                    mLoadingProcess.value = false
                    mShowRefreshProgress.value = false
                    viewModelState.value = Event(NotificationsViewModelState.SHOW_ERROR_MESSAGE)
                }
            }
        }
    }

    // Sets the refresh flag first in every case. For a cloud system it requests the given page and
    // shows the tabs if the network is up, and otherwise posts a no-connection event. For any
    // other system type it loads local alarms, ignores pageNo and hides the tab layout.
    fun fetchActiveNotifications(id: String, systemType: SystemType, pageNo: Int, isRefreshRequest: Boolean){
        mShowRefreshProgress.value = isRefreshRequest

        if(systemType == SystemType.CLOUD){
            if (connectionService.isNetworkAvailable()) {
                repository.fetchActiveAlarmsWithPaging(id, pageNo)
                mTabLayoutVisibility.value = true
            }else {
                viewModelState.value = Event(NotificationsViewModelState.SHOW_NO_CONNECTION_MESSAGE)
            }
        }else {
            repository.fetchLocalDeviceAlarms(id)
            mTabLayoutVisibility.value = false
        }
    }


    // Routes requests the same way as fetchActiveNotifications, but for all alarms. It defaults to
    // page 1 and a non-refresh load.
    fun fetchAllNotificationsWithPaging(id: String, systemType: SystemType, pageNo: Int = 1, isRefreshRequest: Boolean = false){
        mShowRefreshProgress.value = isRefreshRequest
        if(systemType == SystemType.CLOUD){
            if (connectionService.isNetworkAvailable()) {
                repository.fetchDeviceAlarmsWithPaging(id, pageNo)
                mTabLayoutVisibility.value = true
            }else {
                viewModelState.value = Event(NotificationsViewModelState.SHOW_NO_CONNECTION_MESSAGE)
            }

        }else {
            repository.fetchLocalDeviceAlarms(id)
            mTabLayoutVisibility.value = false
        }
    }

    // Wraps the tapped item in an Event for selectedNotification observers.
    override fun onNotificationItemClick(notification: NotificationItem) {
        mSelectedNotification.value = Event(notification)
    }

    // Checks the network for every system type, unlike the fetch calls. It resets the alarm by the
    // item's deviceId and alarmId.
    override fun resetNotification(systemType: SystemType, notification: NotificationItem) {

        if (connectionService.isNetworkAvailable()) {
            repository.resetNotification(systemType, notification.deviceId, notification.alarmId)
        } else {
            viewModelState.value = Event(NotificationsViewModelState.SHOW_NO_CONNECTION_MESSAGE)
        }

    }
}
