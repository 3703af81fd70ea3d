/*
 * Loads a device's menu chain from the device over the local service, keeps only its visible
 * entries, and steps through them one at a time. It publishes the current menu id, a
 * "position/size" counter and load states through LiveData. Both fetch methods look up the device
 * record, point the local service at the device's url and request the chain with its pairing token
 * and serial number on an IO coroutine. Fetch starts again at the first entry; refresh tries to
 * keep the position on a given menu id. moveForward walks the same list, and
 * closeMenuChainForCurrentDevice uses the last device loaded.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.menu.Chain
import java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceMenuSystemRepository(
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider
) : IDeviceMenuSystemRepository {
    /**
     * The public property exposes this same mutable instance, so callers can post to it too.
     */
    private val mRepositoryStates = MutableLiveData<DeviceMenuSystemRepositoryState>()
    override val repositoryStates: MutableLiveData<DeviceMenuSystemRepositoryState> =
        mRepositoryStates
    private val mStepCounter = MutableLiveData<String>()
    override val stepCounter: MutableLiveData<String> = mStepCounter
    /**
     * Holds the menuId of the entry at the current position; it is not reposted on refresh.
     */
    private val mMenuId = MutableLiveData<Long?>()
    override val menuId: MutableLiveData<Long?> = mMenuId
    /**
     * Holds only the visible entries from the last successful response. Each successful fetch or
     * refresh replaces its contents.
     */
    private val mChainList = arrayListOf<Chain>()
    /**
     * A zero-based index into mChainList, written by the fetch coroutines and by moveForward.
     */
    private var mCurrentMenuChainPosition = 0
    /**
     * Set by the fetch and refresh methods; closeMenuChainForCurrentDevice does nothing before
     * either has run because this is still uninitialised.
     */
    private lateinit var device: DeviceEntity

    override fun canMoveForward(): Boolean {
        // True only if an entry exists after the current one: with 3 entries, position 1 gives 3 >
        // 2 (true) and position 2 gives 3 > 3 (false). An empty list gives 0 > 1, which is false.
        return mChainList.size > mCurrentMenuChainPosition + 1
    }

    override fun closeMenuChainForCurrentDevice() {
        // Runs in GlobalScope on IO, so the call returns at once and the request is not tied to
        // the caller's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            if (!::device.isInitialized) return@launch
            // Without a pairing token, nothing is sent.
            device.pairingToken?.let {
                localService.closeMenuChain(it, device.serialNumber)
            }
        }
    }

    override fun fetchMenuChainForCurrentDevice(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Posted first, so observers are told a load is under way before any outcome.
            mRepositoryStates.postValue(DeviceMenuSystemRepositoryState.LOADING)
            // If no record is found, ERROR is posted and the coroutine ends, leaving any earlier
            // device in place.
            device =
                devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
                    ?: run {
                        mRepositoryStates.postValue(DeviceMenuSystemRepositoryState.ERROR)
                        return@launch
                    }
            // Sets the shared local service's url before the request is made.
            localService.url = device.url
            val requestResult = device.pairingToken?.let {
                localService.fetchMenuChain(
                    it,
                    device.serialNumber
                )
            }
            // A missing pairing token leaves the result null, which matches neither branch, so
            // ERROR follows LOADING.
            when (requestResult) {
                is NetworkRequestResult.Success -> {
                    // Posted from a child coroutine on the main dispatcher, so it may land after
                    // the menu id and counter below are posted.
                    launch(Dispatchers.Main) {
                        mRepositoryStates.postValue(DeviceMenuSystemRepositoryState.LOADING_COMPLETED)
                    }
                    val response = requestResult.data
                    // Replaces any earlier entries and starts again at the first position.
                    mChainList.clear()
                    mCurrentMenuChainPosition = 0
                    mChainList.addAll(
                        response.chain.filter { item -> item.visible }
                    )
                    // The first visible entry becomes current. An empty list posts ERROR instead
                    // and leaves menuId unchanged.
                    if (mChainList.isNotEmpty()) {
                        mMenuId.postValue(
                            mChainList[mCurrentMenuChainPosition].menuId
                        )
                    } else {
                        launch(Dispatchers.Main) {
                            mRepositoryStates.postValue(DeviceMenuSystemRepositoryState.ERROR)
                        }
                    }
                    // Runs even when the list is empty, which gives "1/0".
                    invalidateCounterStep()
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStates.postValue(
                        when (requestResult.errorCode) {
                            // 404, 408 and 503 are read as the device being unreachable; every
                            // other code is ERROR.
                            HTTP_NOT_FOUND, HTTP_CLIENT_TIMEOUT, HTTP_UNAVAILABLE -> {
                                DeviceMenuSystemRepositoryState.DEVICE_DISCONNECTED
                            }
                            else -> {
                                DeviceMenuSystemRepositoryState.ERROR
                            }
                        }
                    )
                }
                else -> {
                    mRepositoryStates.postValue(DeviceMenuSystemRepositoryState.ERROR)
                }
            }
        }
    }

    /**
     * Shows the one-based position over the list size: position 2 of 5 entries gives "3/5".
     */
    fun invalidateCounterStep() {
        mStepCounter.postValue(
            "${mCurrentMenuChainPosition + 1}/${mChainList.size}"
        )
    }

    override fun moveForward() {
        if (canMoveForward()) {
            // The index is advanced before posting, so the menu id and counter both describe the
            // new entry.
            ++mCurrentMenuChainPosition
            mMenuId.postValue(mChainList[mCurrentMenuChainPosition].menuId)
            invalidateCounterStep()
        }
    }

    override fun refreshMenuChainsForCurrentDevice(deviceId: String, menuId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            // Unlike fetch, no LOADING is posted here, and a missing device ends the refresh with
            // no state posted.
            device =
                devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
                    ?: return@launch
            localService.url = device.url
            val requestResult = device.pairingToken?.let {
                localService.fetchMenuChain(
                    it,
                    device.serialNumber
                )
            }

            when (requestResult) {
                is NetworkRequestResult.Success -> {
                    val response = requestResult.data
                    val visibleChain = response.chain.filter { item -> item.visible }
                    // The list is replaced, but the position is not reset here.
                    mChainList.clear()
                    mChainList.addAll(visibleChain)
                    // Ends on the last index whose menuId matches. If none matches, the earlier
                    // position is kept.
                    mChainList.forEachIndexed { index, chain ->
                        if (chain.menuId == menuId) {
                            mCurrentMenuChainPosition = index
                        }
                    }
                    // Only the counter is reposted; the menu id is left as it was.
                    invalidateCounterStep()
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStates.postValue(
                        when (requestResult.errorCode) {
                            HTTP_NOT_FOUND, HTTP_CLIENT_TIMEOUT, HTTP_UNAVAILABLE -> {
                                DeviceMenuSystemRepositoryState.DEVICE_DISCONNECTED
                            }
                            else -> {
                                DeviceMenuSystemRepositoryState.ERROR
                            }
                        }
                    )
                }
                else -> {}
            }
        }
    }
}
