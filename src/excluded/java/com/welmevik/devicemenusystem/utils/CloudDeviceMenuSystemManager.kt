package com.welmevik.devicemenusystem.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicemenusystem.DeviceMenuRepositoryDefaults
import com.welmevik.devicemenusystem.props.DateTimeProps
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
 * Repository Class.
 * All the data and business logic is processed and output in this class.
 *
 * Requests can be taken here by handlers,
 * processed by the repository, and then the results are posted
 * in [mCurrentMenuItem]. We also send the current network state of the app,
 * in [mRepositoryStatesStates].
 */
class CloudDeviceMenuSystemManager(private val networkService: INetworkService) :
    IDeviceMenuSystemManager {
    /**
     * Starts empty and is only set by fetchMenu, so changeParameterValue and sendEventAction must
     * not run before the first fetchMenu call.
     */
    private var mDeviceId: String = ""
    private var mMenuId: Long = 0
    private val mRepositoryStatesStates = MutableLiveData<DeviceMenuRepositoryStates>()
    override val repositoryStatesStates: LiveData<DeviceMenuRepositoryStates>
        get() = mRepositoryStatesStates

    private val mCurrentMenuItem = MutableLiveData<MenuItemResponse>()
    override val currentMenuItem: LiveData<MenuItemResponse>
        get() = mCurrentMenuItem

    private val mDateTime = MutableLiveData<DateTimeProps>()
    override val dateTime: LiveData<DateTimeProps>
        get() = mDateTime
    /**
     * Nothing in this manager ever posts to this list; the hayStack argument of fetchMenu is
     * ignored.
     */
    override val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>> =
        MutableLiveData()

    /**
     * Here we know whether it's repository (local, cloud) for simplified menu system.
     */
    override val hasSimplifiedMenuSystem: LiveData<Boolean> = MutableLiveData(false)

    /**
     * here we know whether it's repository uses menu or not.
     */
    override val isMenuAvailable: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Some menu items can send some information to device
     * So here we send these key value pairs to device.
     *
     * Sending data happens with three steps:
     *
     * - we notify the Ui that we are currently loading.
     * - we post the values to the device.
     * - depending to needUpdates we update the ui from device or not,
     * if it's true we update the ui.
     *
     * @param changeValue: 1 key value pair.
     * @param needUpdates: should we update the Ui information.
     */
    override fun changeParameterValue(
        parameterId: Long,
        changeValue: RawParameters,
        needUpdates: Boolean
    ) {
        // update the menu after value changed.
        GlobalScope.launch(Dispatchers.IO) {
            // LOADING is posted first; on success it is reset by LOADING_FINISH or by the
            // refetch in fetchMenu.
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
            val changeDeviceMenuValueResult = networkService.changeMenuValue(
                mDeviceId,
                parameterId.toString(),
                mMenuId.toString(),
                changeValue
            )

            when (changeDeviceMenuValueResult) {
                is NetworkRequestResult.Success<Any?> -> {
                    if (needUpdates) {
                        // The refetch goes through fetchMenu with silent false, so it posts
                        // LOADING again and then LOADING_FINISH or an error state.
                        // hasSimplifiedMenuSystem starts as false and is never changed here, so
                        // the !! cannot throw.
                        fetchMenu(
                            hayStack = null,
                            mDeviceId,
                            mMenuId,
                            false,
                            hasSimplifiedMenuSystem.value!!
                        )
                    } else {
                        mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING_FINISH)
                    }
                }
                is NetworkRequestResult.Error<Any?> -> {
                    // Only an error code that isDeviceConnected rejects maps to
                    // DEVICE_DISCONNECTED; a null code or a connected code maps to ERROR_UPDATING.
                    mRepositoryStatesStates.postValue(
                        if (changeDeviceMenuValueResult.errorCode?.let {
                                DeviceMenuRepositoryDefaults.isDeviceConnected(
                                    it
                                )
                            } == false
                        ) {
                            DeviceMenuRepositoryStates.DEVICE_DISCONNECTED
                        } else {
                            DeviceMenuRepositoryStates.ERROR_UPDATING
                        }
                    )
                }
            }
        }
    }

    /**
     * Does nothing in this manager.
     */
    override fun fetchDateTimeParameters() {
    }

    /**
     * Does nothing in this manager.
     */
    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
    }

    /**
     * posting the repository states, is responsible for showing and hide progress bar.
     */
    override fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silent: Boolean,
        isSimplifiedMenuFlow: Boolean
    ) {
        // These are stored before the coroutine starts, so a later change or event uses the latest
        // ids even if this fetch fails.
        mDeviceId = deviceId
        mMenuId = menuId
        GlobalScope.launch(Dispatchers.IO) {
            // A silent fetch posts neither LOADING nor LOADING_FINISH, but errors are still
            // posted.
            if (!silent) {
                mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
            }
            when (val getDeviceMenuItemResult = networkService.fetchDeviceMenu(
                deviceId,
                mMenuId.toString()
            )) {
                is NetworkRequestResult.Success<MenuItemResponse> -> {
                    // postValue is used because this runs on the IO dispatcher; if several posts
                    // happen before the main thread runs, only the last value is delivered.
                    mCurrentMenuItem.postValue(getDeviceMenuItemResult.data)
                    if (!silent) mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING_FINISH)
                }
                is NetworkRequestResult.Error<MenuItemResponse> -> {
                    // Failure to load a menu maps to ERROR, unlike the change and event paths,
                    // which use ERROR_UPDATING.
                    mRepositoryStatesStates.postValue(
                        if (getDeviceMenuItemResult.errorCode?.let {
                                DeviceMenuRepositoryDefaults.isDeviceConnected(it)
                            } == false
                        ) {
                            DeviceMenuRepositoryStates.DEVICE_DISCONNECTED
                        } else {
                            DeviceMenuRepositoryStates.ERROR
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends event as action to the server.
     */
    override fun sendEventAction(eventId: Long) {
        // Uses the device and menu ids from the last fetchMenu call, not values passed in.
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.LOADING)
            val sendEventActionResult = networkService.sendEventAction(
                mDeviceId,
                eventId.toString()
            )

            when (sendEventActionResult) {
                is NetworkRequestResult.Success<Any?> -> {
                    // After a successful event the current menu is always reloaded non-silently,
                    // whatever the event changed.
                    fetchMenu(
                        hayStack = null,
                        mDeviceId,
                        mMenuId,
                        false,
                        hasSimplifiedMenuSystem.value!!
                    )
                }
                is NetworkRequestResult.Error<Any?> -> {
                    mRepositoryStatesStates.postValue(
                        if (sendEventActionResult.errorCode?.let {
                                DeviceMenuRepositoryDefaults.isDeviceConnected(
                                    it
                                )
                            } == false
                        ) {
                            DeviceMenuRepositoryStates.DEVICE_DISCONNECTED
                        } else {
                            DeviceMenuRepositoryStates.ERROR_UPDATING
                        }
                    )
                }
            }
        }
    }
}
