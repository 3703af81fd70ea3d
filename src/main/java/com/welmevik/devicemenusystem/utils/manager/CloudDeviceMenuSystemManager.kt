/*
 * Drives a device menu over the network service. fetchMenu stores the device and menu ids, loads
 * the menu item on an IO coroutine and posts it to currentMenuItem. changeParameterValue and
 * sendEventAction reuse those stored ids and, on success, may call fetchMenu again to refresh.
 * Requests post LOADING to repositoryStatesStates, fetchMenu posts LOADING_FINISH on success, and
 * errors post a state built by handleErrorState. fetchMenu must run before the other calls, since
 * they read the ids it stores.
 */
package com.welmevik.devicemenusystem.utils.manager

import androidx.lifecycle.MutableLiveData
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.utils.handleErrorState
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every request runs in its own GlobalScope coroutine on Dispatchers.IO, so calls return at once
 * and results arrive only through the LiveData fields.
 */
class CloudDeviceMenuSystemManager(private val networkService: INetworkService) :
    IDeviceMenuSystemManager {
    /**
     * Set by each fetchMenu call and read by changeParameterValue and sendEventAction; before the
     * first fetchMenu they keep their initial values.
     */
    private var mDeviceId: String = ""
    private var mMenuId: Long = 0

    private val mRepositoryStatesStates =
        MutableLiveData<DeviceMenuRepositoryState>()
    override val repositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState>
        get() = mRepositoryStatesStates

    private val mCurrentMenuItem = MutableLiveData<MenuItemResponse>()
    override val currentMenuItem: MutableLiveData<MenuItemResponse>
        get() = mCurrentMenuItem

    override val dateTime: MutableLiveData<DateTimeProps> = MutableLiveData()

    override val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>> = MutableLiveData()

    /**
     * Starts false; changeParameterValue and sendEventAction read it with !!, so setting it to
     * null would make those refreshes throw.
     */
    override val hasSimplifiedMenuSystem: MutableLiveData<Boolean> = MutableLiveData(false)

    override val isMenuAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun changeParameterValue(
        parameterId: Long,
        parameters: RawParameters,
        needUpdates: Boolean
    ) {
        // The coroutine is not tied to any caller lifecycle, and postValue is used because this
        // runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)

            when (val result =
                networkService.changeMenuValue(
                    mDeviceId,
                    parameterId.toString(),
                    mMenuId.toString(),
                    parameters
                )) {
                is NetworkRequestResult.Success -> {
                    // The refresh uses the stored ids and is not silent, so it posts LOADING again
                    // and then LOADING_FINISH or an error.
                    if (needUpdates) fetchMenu(
                        hayStackEntityList = null,
                        deviceId = mDeviceId,
                        menuId = mMenuId,
                        silently = false,
                        hasSimplifiedMenuSystem = this@CloudDeviceMenuSystemManager.hasSimplifiedMenuSystem.value!!
                    )
                }
                is NetworkRequestResult.Error -> {
                    // On error, currentMenuItem keeps its previous value; only the state changes.
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, true))
                }
                else -> {}
            }
        }
    }

    /**
     * Does no work, so this class never posts to dateTime.
     */
    override fun fetchDateTimeParameters() {}

    override fun fetchMenu(
        hayStackEntityList: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silently: Boolean,
        hasSimplifiedMenuSystem: Boolean
    ) {
        // The ids are stored before launching, so later parameter changes and event actions target
        // this device and menu even while this fetch is still running.
        mDeviceId = deviceId
        mMenuId = menuId

        GlobalScope.launch(Dispatchers.IO) {
            // A silent fetch posts neither LOADING nor LOADING_FINISH, but an error is still
            // posted.
            if (!silently) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            when (val menuItemResponseResult =
                networkService.fetchDeviceMenu(deviceId, mMenuId.toString())) {
                is NetworkRequestResult.Success -> {
                    // postValue hands the value to the main thread; if several posts happen before
                    // it runs, observers may see only the last one.
                    mCurrentMenuItem.postValue(menuItemResponseResult.data)
                    if (!silently) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStatesStates.postValue(
                        handleErrorState(menuItemResponseResult.errorCode, false)
                    )
                }
                else -> {}
            }
        }
    }

    override fun sendEventAction(eventId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)

            when (val result =
                networkService.sendEventAction(mDeviceId, eventId.toString())) {
                is NetworkRequestResult.Success -> {
                    // Every successful event triggers a non-silent refresh of the stored menu.
                    fetchMenu(
                        hayStackEntityList = null,
                        deviceId = mDeviceId,
                        menuId = mMenuId,
                        silently = false,
                        hasSimplifiedMenuSystem = hasSimplifiedMenuSystem.value!!
                    )
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, true))
                }
                else -> {}
            }
        }
    }

    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
        // nothing needed
    }
}
