/*
 * Turns repository alert lists into NotificationItem lists and turns repository load states into
 * UI events and loading flags. The item lists are sorted newest first. Any stream with an active
 * alert also stores that alert's time as banner JSON in the notification prefs. The fetch methods
 * check connectivity before asking the repository for cloud (paged) or local alarms, and report
 * offline failures straight into viewModelState. resetNotification updates the active list and
 * count locally through mActiveNotification, which activeNotifications merges with the
 * repository's own emissions.
 */
package com.welmevik.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.gson.Gson
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.props.NotificationBannerModel
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.repository.INotificationsRepository
import com.welmevik.notifications.repository.NotificationsRepositoryState
import java.util.Locale

class NotificationsViewModel (
    private val dateUtil: IDateUtil,
    private val repository: INotificationsRepository,
    private val notificationPrefManager: INotificationPrefManager,
    private val connectionService: IConnectionService
    ) :
        ViewModel() , INotificationsViewModel{

    /**
     * Starts true, so the screen shows loading until a repository state or a failed connectivity
     * check sets it false.
     */
    override val loadingProcess: MutableLiveData<Boolean> = MutableLiveData(true)
    override val showRefreshProgress: MutableLiveData<Boolean> = MutableLiveData()
    override val tabLayoutVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    val totalAlarms = repository.totalAlarms

    val totalActiveAlarms = repository.totalActiveAlarms

    /**
     * Every emission runs handleAlerts, so the all-alerts stream can also overwrite the stored
     * banner time.
     */
    val allNotifications: LiveData<List<NotificationItem>> =
        repository.allNotifications.map { newData ->
            handleAlerts(newData)
        }

    val mActiveNotification = MutableLiveData<List<NotificationItem>>()

    /**
     * Whichever source emitted last wins. A list set by resetNotification stays until the
     * repository emits active alarms again.
     */
    val activeNotifications = MediatorLiveData<List<NotificationItem>>().apply {
        addSource(repository.activeNotifications) { data ->
            this.value = handleAlerts(data)
        }
        addSource(mActiveNotification) { data ->
            this.value = data
        }
    }

    private val mSelectedNotification = MutableLiveData<Event<NotificationItem>>()
    val selectedNotification = mSelectedNotification

    /**
     * The first active alert after the descending sort is the newest, and it sets the banner. With
     * no active alerts the prefs are left untouched. The eleventh argument is true for every
     * status but ACTIVE in any letter case: "Active" lowercases to "active" and gives false, while
     * "CLEARED" gives true. A null header or description becomes "".
     */
    private fun handleAlerts(alertList : List<Alert>): List<NotificationItem> {
        val sortedAlerts = alertList.sortedByDescending { it.datetime }
        // The banner keeps the time of the newest active alert
        sortedAlerts
            .filter { alert -> alert.status.equals("ACTIVE",true) }
            .also {
                if(it.isNotEmpty()){
                    val bannerModel = NotificationBannerModel(it[0].datetime)
                    val model = Gson().toJson(bannerModel)
                    notificationPrefManager.updateNotificationBannerModel(model)
                }
            }
        return sortedAlerts.map {
            NotificationItem(
                it.alarmId.toString(),
                it.id,
                it.deviceId,
                it.header ?: "",
                it.equipName,
                dateUtil.formatDate(it.createdDatetime),
                dateUtil.formatDate(it.datetime),
                it.description ?: "",
                false,
                it.alarmId.toString(),
                it.status.lowercase(Locale.ROOT) != "ACTIVE".lowercase(Locale.ROOT),
                it.severity
            )
        }
    }

    /**
     * Only SUCCESS, ERROR_LOADING and NO_NOTIFICATION_FOUND end loading and refreshing. LOADING
     * only raises loadingProcess, and other states change nothing. The fetch and reset methods
     * also write this value directly for offline errors.
     */
    val viewModelState  = MediatorLiveData<NotificationsViewModelEvent>().apply {
        addSource(repository.networkRepositoryState){
            when(it){
                NotificationsRepositoryState.SUCCESS ->{
                    loadingProcess.value = false
                    showRefreshProgress.value = false
                    value = NotificationsViewModelEvent.SHOW_SUCCESS_MESSAGE
                }
                NotificationsRepositoryState.ERROR_LOADING -> {
                    loadingProcess.value = false
                    showRefreshProgress.value = false
                    value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                }
                NotificationsRepositoryState.NO_NOTIFICATION_FOUND -> {
                    loadingProcess.value = false
                    showRefreshProgress.value = false
                    value = NotificationsViewModelEvent.SHOW_NO_NOTIFICATION_FOUND
                }
                NotificationsRepositoryState.LOADING -> loadingProcess.value = true
                else -> Unit
            }
        }
    }

    fun fetchActiveNotifications(id: String,
                                 type: SystemType?,
                                 page: Int){
        // This path never shows the pull-to-refresh indicator, unlike
        // fetchAllNotificationsWithPaging.
        showRefreshProgress.value = false
        // Offline is reported through viewModelState directly, bypassing the repository state, so
        // loadingProcess is reset by this path itself.
        if(!connectionService.isNetworkAvailable()){
            loadingProcess.value = false
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        // A null type takes the local branch. That branch also needs Wi-Fi, ignores page, and
        // hides the tabs, while the cloud branch shows them.
        if(type == SystemType.CLOUD){
            repository.fetchActiveAlarmsWithPaging(page, id)
            tabLayoutVisibility.value = true
        } else {
            if(!connectionService.isWifiAvailable()){
                loadingProcess.value = false
                viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                return
            }
            repository.fetchLocalDeviceAlarms(id)
            tabLayoutVisibility.value = false
        }
    }

    /**
     * showLoadProgress defaults to false, so a plain call shows no refresh indicator.
     */
    fun fetchAllNotificationsWithPaging(id: String,
                                        type: SystemType?,
                                        pageNumber: Int,
                                        showLoadProgress: Boolean = false){
        // Set before the connectivity checks; an early return clears the refresh indicator again,
        // otherwise it stays until a repository result arrives.
        showRefreshProgress.value = showLoadProgress
        if(!connectionService.isNetworkAvailable()){
            showRefreshProgress.value = false
            loadingProcess.value = false
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        // This matches fetchActiveNotifications except that it asks the cloud repository for all
        // alarms rather than only active ones.
        if(type == SystemType.CLOUD){
            repository.fetchDeviceAlarmsWithPaging(pageNumber, id)
            tabLayoutVisibility.value = true
        } else {
            if(!connectionService.isWifiAvailable()){
                showRefreshProgress.value = false
                loadingProcess.value = false
                viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                return
            }
            repository.fetchLocalDeviceAlarms(id)
            tabLayoutVisibility.value = false
        }
    }

    /**
     * Each click posts a new Event, even for the same item clicked twice.
     */
    override fun onNotificationItemClick(item: NotificationItem) {
        mSelectedNotification.value = Event(item)
    }

    /**
     * When offline only the error event is raised; the count, the list and the repository are left
     * as they are.
     */
    override fun resetNotification(systemType: SystemType, item: NotificationItem){
        if(!connectionService.isNetworkAvailable()){
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        // The swiped alarm leaves the active list and its count, as the details screen's reset
        // drops it; the row is already gone, so the list follows after the swipe.
        totalActiveAlarms.value?.let { totalActiveAlarms.value = it - 1 }
        // postValue applies later, but the filter runs now on the current list. For example, [A
        // (alarmId 5), B (alarmId 7)] with B reset becomes [A]. Every entry with that alarmId is
        // dropped. A null list posts null. The count decrement is skipped when the count is null.
        mActiveNotification.postValue(activeNotifications.value?.filter { it.alarmId != item.alarmId })
        // The local count and list updates above happen before this call and do not depend on its
        // outcome.
        repository.resetNotification(
            systemType,
            item.deviceId,
            item.alarmId
        )
    }

}
