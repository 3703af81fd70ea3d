/*
 * Backs a notification details screen: it loads one alert, reads and changes a device's aid mode,
 * reads whether the device is connected, and resets notifications. Each public method starts a
 * coroutine in GlobalScope and does its request off the main thread, through one of two paths. The
 * local path reads the stored device, points ILocalService at that device's url and uses its
 * pairing token. The cloud path calls INetworkService directly. Results reach the ViewModel only
 * through the MutableLiveData properties. repositoryState moves from REQUEST_START, set at once on
 * the caller's thread, to a result state and often REQUEST_FINISH.
 */
package com.welmevik.notifications.notificationdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.AidMode
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.pairing.PairingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the LiveData fields below, so one instance can serve several
 * requests. Overlapping requests write to the same repositoryState, and the last write wins.
 */
internal class NotificationDetailsRepository(private val networkService: INetworkService,
                                             private val localService: ILocalService,
                                             private val devicePersistence: IDeviceDatabaseProvider)
    : INotificationDetailsRepository {

    /**
     * Written only by fetchAlarmDetails, and only when that request succeeds.
     */
    private val mNotificationItem = MutableLiveData<Alert>()
    /**
     * Observable variable holds alarm item details.
     * */
    override val notificationItem: MutableLiveData<Alert> get() = mNotificationItem

    /**
     * True only when the device reports AidMode.ON. A missing or different mode gives false.
     */
    private val mAidModeActive = MutableLiveData<Boolean>()
    /**
     * Observable variable holds aid mode status for device.
     * */
    override val isAidModeActive: MutableLiveData<Boolean> get() = mAidModeActive

    /**
     * Written by the local aid mode fetch from the pairing state, and by
     * fetchDeviceConnectionStatus from the cloud connection state.
     */
    private val mDeviceConnectionStatus = MutableLiveData<Boolean>()
    /**
     * Observable variable holds device connected status.
     * */
    override val isDeviceConnected: MutableLiveData<Boolean> get() = mDeviceConnectionStatus

    private val mRepositoryStatusObservable = MutableLiveData<NotificationDetailsRepositoryState>()
    /**
     * Observable variable holds the state of the [NotificationDetailsRepository] to the ViewModel.
     * ViewModel will be notified about the state change using this observable.
     * */
    override val repositoryState: MutableLiveData<NotificationDetailsRepositoryState> get() = mRepositoryStatusObservable

    /**
     * Does not touch repositoryState, so observers see no loading state for this call. A null type
     * takes the cloud path, just like any other non-LOCAL value.
     */
    override fun fetchDeviceAidMode(deviceId: String, type: SystemType?) {
        GlobalScope.launch(Dispatchers.IO) {
            if (type == SystemType.LOCAL) {
                fetchLocalDeviceAidMode(deviceId)
            } else {
                fetchCloudDeviceAidMode(deviceId)
            }
        }
    }

    override fun updateDeviceAidMode(type: SystemType?, deviceId: String, aidMode: String) {
        // Assigned with value instead of postValue, so this method must be called on the main
        // thread.
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            if (type == SystemType.LOCAL) {
                updateLocalDeviceAidMode(deviceId, aidMode)
            } else {
                updateCloudDeviceAidMode(deviceId, aidMode)
            }
        }
    }

    /**
     * If the device is not stored, or it has no pairing token, the chain yields null and nothing
     * is published.
     */
    private suspend fun fetchLocalDeviceAidMode(deviceId: String) {
        devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())?.let { rawDevice ->
            with(localService) {
                setUrl(rawDevice.url)
                rawDevice.pairingToken?.let { pairingToken ->
                    fetchDevice(pairingToken, deviceId)
                }
            }?.also {
                withContext(Dispatchers.Main) {
                    if (it is NetworkRequestResult.Success) {
                        // A missing aidMode gives false rather than leaving the old value in
                        // place.
                        mAidModeActive.value = it.data.aidMode?.let { aidStatus ->
                            aidStatus == AidMode.ON
                        } ?: false
                        // Here the connection flag comes from the local pairing state, not from
                        // the cloud connection state.
                        mDeviceConnectionStatus.value = it.data.pairingState == PairingState.SUCCESS
                    }
                }
            }
        }
    }

    private suspend fun fetchCloudDeviceAidMode(deviceId: String) {
        // Runs first and finishes before the aid mode request, so the connected flag is updated
        // even if the aid mode call fails.
        fetchDeviceConnectionStatus(deviceId)
        networkService.fetchDeviceAidMode(
            deviceId
        ).also {
            withContext(Dispatchers.Main) {
                if (it is NetworkRequestResult.Success) {
                    // The result of an error is ignored, so isAidModeActive keeps its last value.
                    mAidModeActive.value = it.data.aidMode == AidMode.ON
                }
            }
        }
    }

    /**
     * If the stored device or its pairing token is missing, no result state follows the
     * REQUEST_START set by updateDeviceAidMode.
     */
    private suspend fun updateLocalDeviceAidMode(deviceId: String, aidMode: String) {
        devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())?.let { rawDevice ->
            with(localService) {
                setUrl(rawDevice.url)
                rawDevice.pairingToken?.let { pairingToken ->
                    updateDeviceAidMode(
                        pairingToken,
                        deviceId,
                        aidMode
                    )
                }
            }?.also {
                withContext(Dispatchers.Main) {
                    if (it is NetworkRequestResult.Success) {
                        // On success this reports REQUEST_FINISH rather than RESPONSE_SUCCESS,
                        // unlike the reset methods.
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.REQUEST_FINISH
                    } else if (it is NetworkRequestResult.Error) {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_FAILURE
                    }
                }
            }
        }
    }

    private suspend fun updateCloudDeviceAidMode(deviceId: String, aidMode: String) {
        networkService.updateDeviceAidMode(
            deviceId,
            aidMode
        ).also {
            withContext(Dispatchers.Main) {
                // Only Success and Error change the state. Any other result kind leaves
                // repositoryState as it was.
                when (it) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.REQUEST_FINISH
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_FAILURE
                    }
                    else -> {}
                }
            }
        }
    }


    override fun fetchAlarmDetails(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        // Stays on the IO dispatcher, so both LiveData updates use postValue instead of switching
        // to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchNotificationDetails(deviceId, alarmId)
            if (result is NetworkRequestResult.Success) {
                // The item is posted before ALARM_FETCHED, so an observer reacting to that state
                // finds the alert already queued for delivery.
                mNotificationItem.postValue(result.data)
                mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.ALARM_FETCHED)
            } else if (result is NetworkRequestResult.Error) {
                mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
            }
        }
    }

    override fun resetNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        // No dispatcher is given, so the request runs on GlobalScope's default dispatcher.
        GlobalScope.launch {
            val result = networkService.resetNotification(deviceId, alarmId)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_FAILURE
                }
                // Set right after the result state inside the same main-thread block. Observers
                // therefore see, for example, RESPONSE_FAILURE followed by REQUEST_FINISH.
                mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun resetLocalNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val rawDevice = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            // A missing device ends the request with RESPONSE_FAILURE only. REQUEST_FINISH is
            // never set on this path.
            if (rawDevice == null) {
                mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
                return@launch
            }
            // Must run before the delete call so the request goes to this device's url.
            localService.setUrl(rawDevice.url)
            with(localService) {
                // With no pairing token the block yields null. Neither result branch then matches,
                // and only REQUEST_FINISH is published.
                rawDevice.pairingToken?.let { pairingToken ->
                    deleteNotificationsAsync(pairingToken, deviceId)
                }
            }.also {
                withContext(Dispatchers.Main) {
                    // SuccessWithoutBody is accepted here as well, since a delete may return no
                    // body.
                    if (it is NetworkRequestResult.SuccessWithoutBody || it is NetworkRequestResult.Success) {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_SUCCESS
                    } else if (it is NetworkRequestResult.Error) {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_FAILURE
                    }
                    mRepositoryStatusObservable.value =
                        NotificationDetailsRepositoryState.REQUEST_FINISH
                }
            }
        }

    }

    /**
     * Public but not part of the interface. It suspends, so it must be called from a coroutine. An
     * Error marks the device as disconnected, and other result kinds leave the flag unchanged.
     */
    suspend fun fetchDeviceConnectionStatus(deviceId: String) {
        networkService.fetchDeviceConnectionStatus(deviceId)
                .also {
                    withContext(Dispatchers.Main) {
                        if (it is NetworkRequestResult.Success) {
                            mDeviceConnectionStatus.value =
                                    it.data.connectionState == CloudConnectionState.CONNECTED
                        } else if (it is NetworkRequestResult.Error) {
                            mDeviceConnectionStatus.value = false
                        }
                    }
                }
    }

}
