/*
 * Backs the notification details screen: it maps the repository's notification into a display
 * NotificationItem, sends aid-mode toggles and reset requests to the repository, and turns request
 * states into one-shot UI events. Repository states and the local NO_NETWORK state both pass
 * through handleStatus. handleStatus sets progress visibility and mSwitchMode, and
 * isDeviceConnected merges mSwitchMode with the repository's connection flag. systemType must be
 * assigned before either user action runs, because reading an unset lateinit property throws.
 * Visibility of the aid-mode and reset controls comes from an IAccessChecker callback, combined
 * with archived and severity checks.
 */
package com.welmevik.notifications.notificationdetails.viewmodel

import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AidMode
import com.welmevik.notifications.notificationdetails.repository.INotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepositoryState
import com.welmevik.notifications.props.NotificationItem

class NotificationDetailsViewModel(
    val repository: INotificationDetailsRepository,
    val connectionService: IConnectionService,
    val accessManager: IAccessManager,
    val dateUtil: IDateUtil
) : ViewModel(), INotificationDetailsViewModel {

//region live datas

    private val mProgressVisibility = MutableLiveData<Boolean>()

    /**
     * Local source of NO_NETWORK. It is routed through handleStatus like the repository states, so
     * offline taps produce the same event as a failed request.
     */
    val mNetworkState = MutableLiveData<NotificationDetailsRepositoryState>()

    lateinit var systemType : SystemType

    /**
     * These identifiers are passed to the repository calls; they stay empty if the caller never
     * assigns them.
     */
    var deviceId = ""
    var alarmId = ""
    var notificationId = ""

    private val mAidModeVisibility = MutableLiveData<Boolean>()
    override val aidModeVisibility get() = mAidModeVisibility

    private val mResetAlarmVisibility = MutableLiveData<Boolean>()
    override val resetAlarmVisibility get() = mResetAlarmVisibility

    /**
     * This flag is false only between REQUEST_START and a later state, and it is merged into
     * isDeviceConnected.
     */
    private val mSwitchMode = MutableLiveData<Boolean>()

    /**
     * Each state other than REQUEST_START re-enables the switch and hides progress. For example,
     * REQUEST_START followed by RESPONSE_SUCCESS shows progress, then hides it and emits the exit
     * event. The event and the switch flag are set synchronously, so this must run on the main
     * thread.
     */
    private fun handleStatus(value: NotificationDetailsRepositoryState) {
        when (value) {
            NotificationDetailsRepositoryState.RESPONSE_FAILURE -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            NotificationDetailsRepositoryState.RESPONSE_SUCCESS -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            NotificationDetailsRepositoryState.ALARM_FETCHED -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_ALARM_DETAIL_FETCHED)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            NotificationDetailsRepositoryState.NO_NETWORK -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_NO_NETWORK)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            NotificationDetailsRepositoryState.REQUEST_START -> {
                mSwitchMode.value = false
                mProgressVisibility.postValue(true)
            }

            NotificationDetailsRepositoryState.REQUEST_FINISH -> {
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            else -> {}
        }
    }

    /**
     * The sources added in init are forwarded only while this has an active observer, so
     * handleStatus runs only while the screen observes actionObservable.
     */
    private val mActionObservable = MediatorLiveData<Event<NotificationDetailsViewModelEvent>>()
    val actionObservable get() = mActionObservable

    override val isAidModeActive: LiveData<Boolean> = repository.isAidModeActive

    override val isDeviceConnected: MediatorLiveData<Boolean>

    override val progressVisibility: MutableLiveData<Boolean> = mProgressVisibility

    init {
        // Holds whichever source changed last. For example, the repository reports true, then
        // REQUEST_START makes it false until the request ends.
        isDeviceConnected = MediatorLiveData<Boolean>().apply {
            addSource(repository.isDeviceConnected) { value = it }
            addSource(mSwitchMode) { value = it }
        }

        // This must stay below the declaration of mActionObservable, because initializers run top
        // to bottom.
        mActionObservable.addSource(repository.repositoryState) { handleStatus(it) }
        mActionObservable.addSource(mNetworkState) { handleStatus(it) }
    }


    /**
     * When offline, it reports NO_NETWORK and leaves the button as the user set it. Otherwise it
     * acts only if newState differs from the repository's current value, and a null current value
     * counts as different.
     */
    override fun onAidModeSwitch(button: CompoundButton, newState: Boolean) {

        if(!connectionService.isNetworkAvailable) {
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
            return
        }

        if (isAidModeActive.value != newState) {
            // Requires canEditProducts to already hold a value.
            if (accessManager.canEditProducts.value!!) {
                repository.updateDeviceAidMode(
                    systemType,
                    deviceId,
                    if (newState) AidMode.ON.value else AidMode.OFF.value
                )
            } else {
                // Without edit rights, the toggle is put back to its previous position before
                // NO_ACCESS is emitted.
                button.isChecked = !newState
                mActionObservable.value = Event(NotificationDetailsViewModelEvent.ACTION_NO_ACCESS)
            }
        }

    }

    override fun onResetNotificationClick() {
        if(!connectionService.isNetworkAvailable) {
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
            return
        }

        // Cloud systems need edit rights; every other system type resets locally with no access
        // check.
        if(systemType == SystemType.CLOUD) {
            if (accessManager.canEditProducts.value!!) {
                // Prefers the mapped notification's alarmId and falls back to the alarmId field
                // when no item has been mapped yet.
                repository.resetNotification(deviceId, notificationItem.value?.alarmId ?: alarmId)
            } else {
                mActionObservable.value = Event(NotificationDetailsViewModelEvent.ACTION_NO_ACCESS)
            }
        } else {
            repository.resetLocalNotification(deviceId, alarmId)
        }
    }

    /**
     * The mapped value is updated only while observed, so notificationItem.value stays null until
     * the screen observes it and the repository emits. Null text fields become empty strings.
     * archived compares status case-insensitively, so "Active" gives false and "CLOSED" gives
     * true.
     */
    override val notificationItem = repository.notificationItem.map {
        NotificationItem(
            alarmId = it.alarmId.toString(),
            deviceId = it.deviceId,
            notificationId = it.id,
            header = it.header ?: "",
            equipName = it.equipName ?: "",
            creationDate = dateUtil.formatDate(it.createdDatetime),
            date =  dateUtil.formatDate(it.datetime),
            description = it.description ?: "",
            status = false,
            code = it.alarmId.toString(),
            archived = it.status.lowercase() != "ACTIVE".lowercase(),
            severity = it.severity
        )
    }

    /**
     * The control is shown only when full AID_MODE access is granted, the item is not archived and
     * its severity is 1; the denial callback hides it. postValue lets the callbacks run on any
     * thread.
     */
    fun setAidModeVisibility(
        accessChecker: IAccessChecker,
        notification: NotificationItem
    ) {
        accessChecker.checkFeaturePermission(DeviceFeatureAccess.AID_MODE,
            FeatureAccessType.ACCESS_FULL,{
                if(!notification.archived && notification.severity == 1) {
                    mAidModeVisibility.postValue(true)
                }
                else {
                    mAidModeVisibility.postValue(false)
                }
            },{
                mAidModeVisibility.postValue(false)
            })
    }

    /**
     * Same rule as setAidModeVisibility, but it reads the mapped notificationItem, and a null item
     * hides the control.
     */
    fun setAidModeVisibilityForNotification(accessChecker: IAccessChecker) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.AID_MODE,
            FeatureAccessType.ACCESS_FULL, {
                val notificationItem = notificationItem.value
                if (notificationItem != null && !notificationItem.archived && notificationItem.severity == 1) {
                    mAidModeVisibility.postValue(true)
                } else {
                    mAidModeVisibility.postValue(false)
                }
            }, {
                mAidModeVisibility.postValue(false)
            })
    }

    /**
     * Same rule as the aid-mode check, applied to RESET_ALARM access and the reset control.
     */
    fun setResetAlarmVisibility(
        accessChecker: IAccessChecker,
        notification: NotificationItem
    ) {
        accessChecker.checkFeaturePermission(DeviceFeatureAccess.RESET_ALARM,
            FeatureAccessType.ACCESS_FULL,{
                if(!notification.archived && notification.severity == 1) {
                    mResetAlarmVisibility.postValue(true)
                }
                else {
                    mResetAlarmVisibility.postValue(false)
                }
            },{
                mResetAlarmVisibility.postValue(false)
            })
    }

    /**
     * Uses the mapped notificationItem; a null item hides the reset control.
     */
    fun setResetAlarmVisibilityForNotification(accessChecker: IAccessChecker) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.RESET_ALARM,
            FeatureAccessType.ACCESS_FULL, {
                val notificationItem = notificationItem.value
                if (notificationItem != null && !notificationItem.archived && notificationItem.severity == 1) {
                    mResetAlarmVisibility.postValue(true)
                } else {
                    mResetAlarmVisibility.postValue(false)
                }
            }, {
                mResetAlarmVisibility.postValue(false)
            })
    }
}
