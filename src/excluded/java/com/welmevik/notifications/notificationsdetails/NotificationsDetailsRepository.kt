/*
 * Loads an alert's details and a device's aid-mode and connection state, and sends notification
 * resets and aid-mode changes. Each request goes either through the cloud network service or
 * through the local service, which is reached using the URL and token of a device row read from
 * the device database. Every request runs in a GlobalScope coroutine and reports back only by
 * writing LiveData fields that observers watch. Most methods first set REQUEST_START directly with
 * value, which LiveData allows only on the main thread, and later set an outcome state. Local
 * methods call setUrl on the shared local service before each request.
 */
package com.welmevik.notifications.notificationsdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.PairingState
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.local.DeviceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class NotificationsDetailsRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val deviceDiscoveryPersistence: IDeviceDatabaseProvider
) : INotificationsDetailsRepository {

    /**
     * Each private MutableLiveData is written only inside this class, and the override below it
     * exposes the same object read-only.
     */
    private val mNotificationItem = MutableLiveData<Alert>()
    override val notificationItem: LiveData<Alert> = mNotificationItem

    private val mAidModeActive = MutableLiveData<Boolean>()
    override val isAidModeActive: LiveData<Boolean> = mAidModeActive

    private val mDeviceConnectionStatus = MutableLiveData<Boolean>()
    override val isDeviceConnected: LiveData<Boolean> = mDeviceConnectionStatus

    /**
     * The sequence of states differs by method, so observers must handle each method's own
     * pattern, not one fixed start-to-finish cycle.
     */
    private val mRepositoryStatusObservable = MutableLiveData<NotificationDetailsRepositoryState>()

    override val repositoryStatusObservable: LiveData<NotificationDetailsRepositoryState> =
        mRepositoryStatusObservable

    /**
     * Reports REQUEST_START and then either ALARM_FETCHED or RESPONSE_FAILURE, never
     * REQUEST_FINISH. A result that is neither Success nor Error leaves the state at
     * REQUEST_START.
     */
    override fun fetchAlarmDetails(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val fetchNotificationDetailsRequest = networkService.fetchNotificationDetails(deviceId, alarmId)
            if (fetchNotificationDetailsRequest is NetworkRequestResult.Success) {
                // postValue is needed because this runs on an IO thread. The item is posted before
                // the status, so it reaches the main thread first and is already set when
                // observers see ALARM_FETCHED.
                mNotificationItem.postValue(fetchNotificationDetailsRequest.data)
                mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.ALARM_FETCHED)
            } else if (fetchNotificationDetailsRequest is NetworkRequestResult.Error) {
                mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
            }
        }
    }

    /**
     * Two independent coroutines fill separate fields, so connection state and aid mode may arrive
     * in either order. Neither one touches the repository status.
     */
    override fun fetchDeviceAidMode(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val deviceConnectionStatusRequest = networkService.fetchDeviceConnectionStatus(deviceId)
            withContext(Dispatchers.Main) {
                if (deviceConnectionStatusRequest is NetworkRequestResult.Success) {
                    val connected = deviceConnectionStatusRequest.data as DeviceConnectionStatus
                    // The comparison ignores case, so "Connected" gives true while "disconnected"
                    // or any other string gives false.
                    mDeviceConnectionStatus.setValue(
                        connected.connectionState.lowercase(Locale.getDefault()) == "connected"
                    )
                } else if (deviceConnectionStatusRequest is NetworkRequestResult.Error) {
                    // An Error marks the device as not connected. The aid-mode request below
                    // leaves its field unchanged on Error.
                    mDeviceConnectionStatus.setValue(false)
                }
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            val aidModeRequest = networkService.fetchDeviceAidMode(deviceId)
            withContext(Dispatchers.Main) {
                if (aidModeRequest is NetworkRequestResult.Success) {
                    val aidMode = aidModeRequest.data as AidModeResponse
                    // A null aidMode compares as null == "on" and gives false. "ON" lowercases to
                    // "on" and gives true.
                    mAidModeActive.setValue(
                        aidMode.aidMode?.lowercase(Locale.getDefault()) == "on"
                    )
                }
            }
        }
    }

    /**
     * Reads both fields from a single DeviceResponse fetched from the device itself. Connected
     * here means the pairing state is SUCCESS, not a connection-state string. No repository status
     * is set.
     */
    override fun fetchLocalDeviceAidMode(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // The row is looked up with the device id and the current time in milliseconds. Its
            // url and token are then used for the request.
            val localDevice = deviceDiscoveryPersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            // setUrl must run before the request so the call goes to this device's address. Other
            // local methods also set it, so the URL is state shared between them.
            localService.setUrl(localDevice.url)

            val deviceConnectionStatusRequest = localService.fetchDevice(localDevice.token, deviceId)
            withContext(Dispatchers.Main) {
                if (deviceConnectionStatusRequest is NetworkRequestResult.Success) {
                    val aidMode = deviceConnectionStatusRequest.data as DeviceResponse
                    mAidModeActive.setValue(
                        aidMode.aidMode?.lowercase(Locale.getDefault()) == "on"
                    )
                    mDeviceConnectionStatus.setValue(
                        (deviceConnectionStatusRequest.data as DeviceResponse).pairingState == PairingState.SUCCESS)
                }
            }
        }
    }

    /**
     * On success, observers get RESPONSE_SUCCESS followed by REQUEST_FINISH. A success with no
     * body counts the same as one with a body.
     */
    override fun resetLocalNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START

        GlobalScope.launch(Dispatchers.IO) {
            val localDevice = deviceDiscoveryPersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            localService.setUrl(localDevice.url)

            val resetNotificationsRequest = localService.deleteNotificationsAsync(localDevice.token, deviceId)
            withContext(Dispatchers.Main) {
                if (resetNotificationsRequest is NetworkRequestResult.SuccessWithoutBody
                    || resetNotificationsRequest is NetworkRequestResult.Success<*>
                ) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.RESPONSE_SUCCESS)
                } else if (resetNotificationsRequest is NetworkRequestResult.Error) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
                }
                // Set after the outcome state, whatever the outcome. Because setValue dispatches
                // at once on the main thread, observers see both values in turn.
                mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.REQUEST_FINISH)
            }
        }
    }

    /**
     * Only Success counts as success here. The local variant also accepts SuccessWithoutBody,
     * which here would leave only REQUEST_FINISH after REQUEST_START.
     */
    override fun resetNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START

        // launched on the default dispatcher
        GlobalScope.launch {
            val resetNotificationsRequest = networkService.resetNotification(deviceId, alarmId)
            withContext(Dispatchers.Main) {
                if (resetNotificationsRequest is NetworkRequestResult.Success) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.RESPONSE_SUCCESS)
                } else if (resetNotificationsRequest is NetworkRequestResult.Error) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
                }
                mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.REQUEST_FINISH)
            }
        }
    }

    /**
     * Success is signalled with REQUEST_FINISH rather than RESPONSE_SUCCESS. Failure yields
     * RESPONSE_FAILURE with no REQUEST_FINISH after it.
     */
    override fun updateDeviceAidMode(deviceId: String, aidMode: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val aidModeRequest = networkService.updateDeviceAidMode(deviceId, aidMode)
            withContext(Dispatchers.Main) {
                if (aidModeRequest is NetworkRequestResult.Success) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.REQUEST_FINISH)
                } else if (aidModeRequest is NetworkRequestResult.Error) {
                    mRepositoryStatusObservable.setValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
                }
            }
        }
    }

    override fun updateLocalDeviceAidMode(deviceId: String, aidMode: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val localDevice = deviceDiscoveryPersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            localService.setUrl(localDevice.url)

            // The mode is lowercased before it is sent to the device, for example "ON" becomes
            // "on". The cloud path passes aidMode unchanged.
            val aidModeRequest = localService.updateDeviceAidMode(localDevice.token, deviceId, aidMode.lowercase(Locale.getDefault()))
            withContext(Dispatchers.Main) {
                if (aidModeRequest is NetworkRequestResult.Success) {
                    // As in the cloud update, REQUEST_FINISH alone marks success, and failure ends
                    // at RESPONSE_FAILURE.
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
                } else if (aidModeRequest is NetworkRequestResult.Error) {
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_FAILURE
                }
            }
        }
    }
}
