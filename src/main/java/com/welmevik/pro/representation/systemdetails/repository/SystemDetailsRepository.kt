/*
 * Loads system details for a group from a cloud network service, or from a device reached locally,
 * and publishes the results through LiveData holders. Each fetch method starts a coroutine on
 * GlobalScope, so the work is not cancelled with any caller lifecycle. It does the database and
 * network calls off the main thread, then switches to Main to set results. All fetch methods
 * except getDeviceList write progress to the one shared repositoryStatusObservable, so observers
 * must read each state in the context of the request they started. The getters hand out the same
 * mutable holders the fetches write to.
 */
package com.welmevik.pro.representation.systemdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.NetworkRequestResult.Error
import com.welmevik.network.NetworkRequestResult.Success
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.impl.validateResponse
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.pro.representation.systemdetails.props.DetailsGroup
import com.welmevik.pro.representation.systemdetails.props.LocalDetailsGroup
import com.welmevik.pro.utils.manager.AppThemeManager
import featureflags.manager.IFeatureFlagsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of the [ISystemDetailsRepository] interface.
 */
class SystemDetailsRepository(
    private val devicePersistence: IDeviceDatabaseProvider,
    private val groupManager: IGroupPrefManager,
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val featureManager: IFeatureFlagsManager
) : ISystemDetailsRepository {

    /**
     * Observable [MutableLiveData] containing the [SystemDetailsRepositoryState] state.
     */
    private val repositoryStatusObservable = MutableLiveData<SystemDetailsRepositoryState>()

    /**
     * Observable [MutableLiveData] containing the [DetailsGroup] model.
     */
    private val detailsGroupObservable = MutableLiveData<DetailsGroup>()

    /**
     * Observable [MutableLiveData] containing the [LocalDetailsGroup] model.
     */
    private val localDetailsGroupObservable = MutableLiveData<LocalDetailsGroup>()

    /**
     * Observable [MutableLiveData] containing the [LocalDeviceListResponse] model.
     */
    private val localDeviceList = MutableLiveData<LocalDeviceListResponse>()

    /**
     * Observable `MutableLiveData` containing the firmware type id.
     */
    private val firmwareTypeId = MutableLiveData<String>()

    /**
     * Observable `MutableLiveData` containing the cloud device list.
     */

    private val cloudDeviceList = MutableLiveData<Event<List<CloudDevice>>>()

    /**
     * Utility method to fetch the customer info and all the active alerts async on a coroutine scope.
     *
     * @param groupId id of the group for which the detail is fetched.
     */
    override fun fetchSystemDetails(groupId: String) {
        // Runs on IO because both network calls block the coroutine in turn; the customer info
        // request finishes before the alerts request starts.
        GlobalScope.launch(Dispatchers.IO) {
            // postValue is used here because this line runs off the main thread, where setValue is
            // not allowed.
            repositoryStatusObservable.postValue(SystemDetailsRepositoryState.REQUEST_START)
            // The stored group id is wrapped in an Event; an empty key is used when none is set.
            val groupEvent = groupManager.getGroupId().value as Event<String?>?
            val groupKey = groupEvent?.content.orEmpty()
            // Customer info is keyed by the group id stored in groupManager, while alerts use the
            // groupId argument, so the two requests can target different groups.
            val customerInfo = networkService.fetchCustomerInfo(groupId = groupKey)
            val notifications = networkService.fetchAllActiveAlerts(id = groupId)

            // The switch to Main lets the holders below be written with setValue, which notifies
            // active observers at once.
            withContext(Dispatchers.Main) {
                // Details are published only when both results validate; otherwise
                // detailsGroupObservable keeps its previous value. The Success casts hold only if
                // a validated result is a Success.
                if (customerInfo.validateResponse() && notifications.validateResponse()) {
                    // A null alert list from the server is published as an empty list.
                    detailsGroupObservable.value = DetailsGroup(
                        statusInfo = (notifications as Success).data ?: listOf(),
                        customerInfo = (customerInfo as Success).data
                    )
                    repositoryStatusObservable.value =
                        SystemDetailsRepositoryState.RESPONSE_SUCCESS
                } else {
                    // Only a 503 on the alerts call maps to DEVICE_DISCONNECTED. For example,
                    // valid customer info plus an alerts Error with code 503 gives
                    // DEVICE_DISCONNECTED, while a 503 on customer info alone gives
                    // RESPONSE_FAILURE.
                    repositoryStatusObservable.value = when {
                        notifications is Error && notifications.errorCode == 503 -> SystemDetailsRepositoryState.DEVICE_DISCONNECTED
                        else -> {
                            SystemDetailsRepositoryState.RESPONSE_FAILURE
                        }
                    }
                }

                // Set in the same main-thread block right after the outcome, so active observers
                // see the outcome and then REQUEST_FINISH; an observer attaching later sees only
                // REQUEST_FINISH.
                repositoryStatusObservable.value =
                    SystemDetailsRepositoryState.REQUEST_FINISH
            }
        }
    }

    /**
     * Utility method to fetch the system status locally async on a coroutine scope.
     *
     * @param groupId id of the group for which the detail is fetched.
     */
    override fun fetchSystemDetailsLocally(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            repositoryStatusObservable.postValue(SystemDetailsRepositoryState.REQUEST_START)
            val deviceDaoObj = devicePersistence.getDeviceDao()
            // When no device matches the group at the current time, the coroutine ends after
            // REQUEST_START and no later state is emitted.
            val device = deviceDaoObj.getDevice(groupId, System.currentTimeMillis()) ?: return@launch
            val firmwareId = if (device.firmwareId.isNullOrEmpty()) {
                // Derived from the app theme matching the device manufacturer.
                AppThemeManager.getFirmwareTypeId(device.manufacturer)
            } else {
                device.firmwareId
            }
            // A null id is not posted, so observers keep any earlier firmware id.
            if (firmwareId != null) firmwareTypeId.postValue(firmwareId)
            // The URL is set before the status call so that the request reaches this device.
            localService.setUrl(device.url)
            // Without a pairing token no request is made, statusResponse is null and nothing more
            // is published.
            val statusResponse: NetworkRequestResult<StatusInfo>? =
                device.pairingToken?.let { pairingToken ->
                    localService.fetchStatusAsync(
                        pairingToken,
                        device.serialNumber
                    )
                }

            statusResponse?.let {
                withContext(Dispatchers.Main) {
                    // Either way a LocalDetailsGroup is published, with statusInfo null on
                    // failure. RESPONSE_SUCCESS is set only on success, and
                    // LOCAL_NOTIFICATIONS_FETCHED follows in both cases.
                    if (statusResponse.validateResponse()) {
                        localDetailsGroupObservable.value = LocalDetailsGroup(
                            statusInfo = (statusResponse as Success).data,
                            operatingInfo = listOf()
                        )
                        repositoryStatusObservable.value =
                            SystemDetailsRepositoryState.RESPONSE_SUCCESS
                    } else {
                        localDetailsGroupObservable.value = LocalDetailsGroup(
                            statusInfo = null,
                            operatingInfo = listOf()
                        )
                    }

                    repositoryStatusObservable.value =
                        SystemDetailsRepositoryState.LOCAL_NOTIFICATIONS_FETCHED
                }
            }
        }
    }

    override fun fetchAvailableFeatures(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Failed results are dropped without any status change. On success the features are
            // stored before RESPONSE_SUCCESS is set, so observers reacting to that state can read
            // them; the state is the same value fetchSystemDetails uses.
            val result = networkService.fetchAvailableFeature(deviceId = deviceId)
            if (result is Success) {
                featureManager.setAvailableFeature(availableFeature = result.data)
                withContext(Dispatchers.Main) {
                    repositoryStatusObservable.value =
                        SystemDetailsRepositoryState.RESPONSE_SUCCESS
                }
            }
        }
    }

    override fun fetchLocalDeviceList(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Same stored-device lookup as fetchSystemDetailsLocally; the returned device is used
            // only for its pairing token.
            val deviceList = devicePersistence.getDeviceDao().getDevice(
                groupId,
                System.currentTimeMillis()
            )
            // The elvis return ends the coroutine when there is no device or no token, so
            // LOCAL_DEVICE_LIST_FETCHED is then never set.
            val result =
                deviceList?.pairingToken?.let {
                    localService.fetchAllDevices(
                        it
                    )
                } ?: return@launch

            withContext(Dispatchers.Main) {
                // A response that fails validation leaves the previous list in place, but
                // LOCAL_DEVICE_LIST_FETCHED is still set.
                if (result.validateResponse()) {
                    localDeviceList.value = (result as Success).data
                }
                repositoryStatusObservable.value =
                    SystemDetailsRepositoryState.LOCAL_DEVICE_LIST_FETCHED
            }
        }
    }

    override fun getDeviceList(groupId: String) {
        // This fetch never touches repositoryStatusObservable; only a Success result reaches
        // cloudDeviceList, wrapped in a new Event.
        GlobalScope.launch(Dispatchers.Default) {
            val result = networkService.fetchDeviceList(groupId)
            withContext(Dispatchers.Main) {
                if (result is Success) {
                    cloudDeviceList.postValue(Event(result.data))
                }
            }
        }
    }

    /**
     * Each getter returns the live holder itself, so any value a caller sets is seen by every
     * other observer of the same holder.
     */
    override fun getCloudDeviceList(): MutableLiveData<Event<List<CloudDevice>>> {
        return cloudDeviceList
    }

    override fun getRepositoryStatusObservable(): MutableLiveData<SystemDetailsRepositoryState> {
        return repositoryStatusObservable
    }

    override fun getDetailsGroupObservable(): MutableLiveData<DetailsGroup> {
        return detailsGroupObservable
    }

    override fun getLocalDetailsGroupObservable(): MutableLiveData<LocalDetailsGroup> {
        return localDetailsGroupObservable
    }

    override fun getLocalDeviceList(): MutableLiveData<LocalDeviceListResponse> {
        return localDeviceList
    }

    override fun getFirmwareTypeId(): MutableLiveData<String> {
        return firmwareTypeId
    }
}
