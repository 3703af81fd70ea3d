/*
 * Backs the notification details screen by mapping the repository's alert into a NotificationItem
 * and turning repository and network states into UI state and one action stream. Each repository
 * state goes through handleStatus, which sets mSwitchMode, toggles progress and may emit an action
 * event. mSwitchMode and the repository's connection flag both feed mSwitchStatus, which is
 * exposed as isDeviceConnected. The user handlers check the network first, then edit permission,
 * then call the cloud or local repository method by systemType, so systemType, deviceId and
 * alarmId must be set before they run. An alert counts as archived when its status differs,
 * ignoring case, from ACTIVE.
 */
package com.welmevik.notifications.notificationsdetails

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.model.common.AlarmStatus
import com.welmevik.notifications.NotificationItem

class NotificationsDetailsViewModel(
    private val repository: INotificationsDetailsRepository,
    private val connectionService: IConnectionService,
    private val accessManager: IAccessManager,
    private val dateUtil: IDateUtil
) : ViewModel(), INotificationsDetailsViewModel {

    /**
     * Shows true while a request is pending (UNINITIALIZED) and false once any other handled state
     * arrives.
     */
    private val mProgressVisibility = MutableLiveData<Boolean>()
    /**
     * Written by the handlers when offline, so NO_NETWORK reaches handleStatus through the action
     * mediator.
     */
    private val mNetworkState = MutableLiveData<NotificationDetailsRepositoryState>()
    /**
     * Public and mutable so the visibility callables in this package can post to it.
     */
    val mAidModeVisibility = MutableLiveData<Boolean>()
    val mResetAlarmVisibility = MutableLiveData<Boolean>()
    /**
     * False while a request is in flight and true after any handled result; it feeds
     * mSwitchStatus.
     */
    private val mSwitchMode = MutableLiveData<Boolean>()
    /**
     * Holds whatever its two sources emitted last.
     */
    private val mSwitchStatus = MediatorLiveData<Boolean>()
    /**
     * MediatorLiveData runs its sources only while it has an active observer, so handleStatus
     * reacts only while the screen observes actions.
     */
    private val mActionObservable = MediatorLiveData<Event<NotificationsViewModelState>>()
    /**
     * Fetched once at construction; onAidModeSwitch compares the switch against its current value.
     */
    private val isAidModeActive: LiveData<Boolean> = repository.isAidModeActive()
    /**
     * Aliases mSwitchStatus, so this also drops to false when a request starts, not only when the
     * repository reports a disconnect.
     */
    private val isDeviceConnected: LiveData<Boolean> = mSwitchStatus
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var systemType: SystemType

    var deviceId = ""

    var alarmId = ""

    var notificationId = ""

    override fun getAidModeVisibility(): LiveData<Boolean> = mAidModeVisibility

    override fun getResetAlarmVisibility(): LiveData<Boolean> = mResetAlarmVisibility

    override fun isDeviceConnected(): LiveData<Boolean> = isDeviceConnected

    override fun isAidModeActive(): LiveData<Boolean> = isAidModeActive

    override fun getProgressVisibility(): LiveData<Boolean> = mProgressVisibility

    val actionObservable: LiveData<Event<NotificationsViewModelState>> = mActionObservable

    // Transforms the repository's "Alert" model into a "NotificationItem" model.
    val notificationItem: LiveData<NotificationItem> =
        Transformations.map(repository.notificationItem) { alert ->
            NotificationItem(
                imagePath = alert.alarmId.toString(),
                deviceId = alert.deviceId,
                id = alert.id,
                header = alert.header ?: "",
                systemName = alert.equipName,
                createdDatetime = dateUtil.formatDate(alert.createdDatetime),
                datetime = dateUtil.formatDate(alert.datetime),
                description = alert.description ?: "",
                false,
                alarmId = alert.alarmId.toString(),
                archived = alert.status.toLowerCase() != AlarmStatus.ACTIVE.name.toLowerCase(),
                severity = alert.severity,
            )
        }

    init {

        /** Observer which keeps the mSwitch value in UI and all internal logic in sync. */
        mSwitchStatus.addSource(repository.isDeviceConnected()) { value ->
            mSwitchStatus.value = value
        }

        // Last emission wins: the repository reports true, then UNINITIALIZED sets mSwitchMode
        // false, and the switch reads false until a result state arrives.
        mSwitchStatus.addSource(mSwitchMode) { value ->
            mSwitchStatus.value = value
        }

        /**
         * Observers to react on any set active alarm event from repository
         * */

        val repositoryObserver = Observer<NotificationDetailsRepositoryState> {
            handleStatus(it)
        }

        mActionObservable.addSource(repository.getRepositoryStatusObservable()) {
            handleStatus(it)
        }

        // A NO_NETWORK written to mNetworkState becomes ACTION_NO_NETWORK through this observer.
        mActionObservable.addSource(mNetworkState, repositoryObserver)
    }

    /**
     * Sets mSwitchMode and mActionObservable with setValue, so it must run on the main thread;
     * progress uses postValue.
     */
    private fun handleStatus(repositoryState: NotificationDetailsRepositoryState) =
        when (repositoryState) {
            // Request started: disable the switch and show progress without an action event.
            NotificationDetailsRepositoryState.UNINITIALIZED -> {
                mSwitchMode.value = false
                mProgressVisibility.postValue(true)
            }
            // The only branch that reports a successful fetch.
            NotificationDetailsRepositoryState.FOUND_DEVICE -> {
                mActionObservable.value =
                    Event(NotificationsViewModelState.ACTION_ALARM_DETAIL_FETCHED)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            // Ends loading without emitting any action.
            NotificationDetailsRepositoryState.NO_DEVICE -> {
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            NotificationDetailsRepositoryState.ERROR -> {
                mActionObservable.value =
                    Event(NotificationsViewModelState.ACTION_WARN_SOMETHING_WENT_WRONG)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            NotificationDetailsRepositoryState.NO_NETWORK -> {
                mActionObservable.value = Event(NotificationsViewModelState.ACTION_NO_NETWORK)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            NotificationDetailsRepositoryState.ALARM_RESET -> {
                mActionObservable.value =
                    Event(NotificationsViewModelState.ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            else -> {
                // Do nothing.
            }
        }

    /**
     * Sends the new aid mode when it differs from the repository value; it reverts the switch when
     * edit access is missing.
     */
    override fun onAidModeSwitch(button: CompoundButton, isChecked: Boolean) {
        // The offline check comes first, so an offline toggle leaves the switch as the user set it
        // and only reports NO_NETWORK.
        if (!connectionService.isNetworkAvailable) {
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
            return
        }
        // A null current value differs from either Boolean, so any toggle is sent then.
        if (isAidModeActive.value != isChecked) {
            // canEditProducts must already hold a value here, or the !! throws.
            if (accessManager.canEditProducts.value!!) {
                val mode = if (isChecked) {
                    SwitchMode.ON
                } else {
                    SwitchMode.OFF
                }
                // The mode goes out as "On" or "Off"; CLOUD uses the remote update and every other
                // type the local one.
                when (systemType) {
                    SystemType.CLOUD -> repository.updateDeviceAidMode(deviceId, mode.toString())
                    else -> repository.updateLocalDeviceAidMode(deviceId, mode.toString())
                }
            } else {
                // Undoes the user's toggle, since no request will change the state.
                button.isChecked = !isChecked
                mActionObservable.value = Event(NotificationsViewModelState.ACTION_NO_ACCESS)
            }
        }
    }

    /**
     * Resets the current alarm through the cloud or local repository, checking network first.
     */
    override fun onResetNotificationClick() {
        if (!connectionService.isNetworkAvailable) {
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
            return
        }

        when {
            // Only CLOUD checks edit permission; any other systemType resets locally without it.
            systemType == SystemType.CLOUD -> {
                if (accessManager.canEditProducts.value!!) {
                    repository.resetNotification(deviceId, alarmId)
                } else {
                    mActionObservable.value = Event(NotificationsViewModelState.ACTION_NO_ACCESS)
                }
            }
            else -> {
                repository.resetLocalNotification(deviceId, alarmId)
            }
        }
    }

    /**
     * toString yields the exact strings sent to the repository.
     */
    enum class SwitchMode {
        /**
         * Switch On
         */
        ON {
            override fun toString(): String {
                return "On"
            }
        },

        /**
         * Switch Off
         */
        OFF {
            override fun toString(): String {
                return "Off"
            }
        }
    }
}
