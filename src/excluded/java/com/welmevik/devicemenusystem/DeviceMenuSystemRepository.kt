/*
 * Drives a step-by-step walk through a device's menu chains. Fetch and refresh run on the IO
 * dispatcher: each loads the device record from persistence, points the local service at its URL
 * and requests the chain list, keeping only visible chains. The current position in that list is
 * published as a menu id and as a step text, and moveForward advances it. Loading, completion and
 * error states reach observers through LiveData. Fetch or refresh must have loaded the device
 * before the chain is closed.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.devicemenusystem.utils.DeviceMenuSystemRepositoryStates
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.menu.Chain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceMenuSystemRepository(
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider
) : IDeviceMenuSystemRepository {

    /**
     * Set only inside the fetch and refresh coroutines; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceEntity

    private val mRepositoryStates = MutableLiveData<DeviceMenuSystemRepositoryStates>()
    override val repositoryStates: LiveData<DeviceMenuSystemRepositoryStates> = mRepositoryStates

    private val mStepCounter = MutableLiveData<String>()
    override val stepCounter = mStepCounter

    private val mMenuId = MutableLiveData<Long>()
    override val menuId: LiveData<Long> = mMenuId

    private val mDeviceId = MutableLiveData<String>()
    override val deviceId: LiveData<String> = mDeviceId

    /**
     * Holds visible chains in server order; mCurrentMenuChainPosition is a zero-based index into
     * it.
     */
    private val mChainList: ArrayList<Chain> = arrayListOf()

    private var mCurrentMenuChainPosition: Int = 0

    /**
     * True while a next chain exists; with 3 chains, position 1 gives 3 > 2, true, and position 2
     * gives false.
     */
    override fun canMoveForward(): Boolean = mChainList.size > mCurrentMenuChainPosition + 1

    override fun closeMenuChainForCurrentDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            localService.closeMenuChain(device.token, device.serialNumber)
        }
    }

    override fun fetchMenuChainForCurrentDevice(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {

            mRepositoryStates.postValue(DeviceMenuSystemRepositoryStates.LOADING)
            device = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            localService.setUrl(device.url)

            val result = localService.fetchMenuChain(
                token = device.token,
                deviceSerialNumber = device.serialNumber
            )
            if (result is NetworkRequestResult.Success) {
                launch(Dispatchers.Main) { mRepositoryStates.postValue(DeviceMenuSystemRepositoryStates.LOADING_COMPLETED) }

                // Hidden chains are dropped here, so positions and the step count refer to visible
                // chains only.
                mChainList.addAll(result.data.chain.filter { it.visible })

                // getOrNull keeps an empty list from throwing; in that case no menu id is posted.
                mChainList.getOrNull(mCurrentMenuChainPosition)?.let { mMenuId.postValue(it.menuId) }
                invalidateCounterStep()
            }

            (result as? NetworkRequestResult.Error)?.also {
                handleErrorState(it)
            }
        }
    }

    private fun invalidateCounterStep() {
        // Shows a one-based step over the total; position 0 of 4 chains posts "1/4".
        mStepCounter.postValue("${mCurrentMenuChainPosition + 1}/${mChainList.size}")
    }

    override fun moveForward() {

        if (canMoveForward()) {
            mCurrentMenuChainPosition++
            val chain = mChainList[mCurrentMenuChainPosition]
            mMenuId.postValue(chain.menuId)
            invalidateCounterStep()
        }
    }

    override fun refreshMenuChainsForCurrentDevice(deviceId: String, menuId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            device = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())

            localService.setUrl(device.url)

            localService.fetchMenuChain(
                token = device.token,
                deviceSerialNumber = device.serialNumber
            ).onSuccess {
                mChainList.clear()
                mChainList.addAll(it.chain.filter { menu -> menu.visible })
                // Moves the position to the chain matching the given menuId; if none matches, the
                // previous position is kept. Unlike fetch, this path posts no loading state and no
                // menu id.
                mChainList.forEachIndexed { index: Int, menuItem ->
                    if (menuItem.menuId == menuId)
                        mCurrentMenuChainPosition = index
                }
                invalidateCounterStep()
            }.onError {
                handleErrorState(it)
            }
        }
    }

    private fun handleErrorState(
        error: NetworkRequestResult.Error
    ) {
        // A non-null errorCode that BR::isDeviceConnected rejects gives DEVICE_DISCONNECTED; a
        // null code or any other result gives ERROR.
        mRepositoryStates.postValue(
            if (error.errorCode?.let(BR::isDeviceConnected) == false) {
                DeviceMenuSystemRepositoryStates.DEVICE_DISCONNECTED
            } else {
                DeviceMenuSystemRepositoryStates.ERROR
            }
        )
    }
}
