/*
 * Declares the repository for stepping through a device's menu chain: fetch, refresh, move forward
 * and close, with progress exposed as LiveData.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemRepositoryStates

interface IDeviceMenuSystemRepository {

    fun fetchMenuChainForCurrentDevice(deviceId: String)
    fun refreshMenuChainsForCurrentDevice(deviceId: String, menuId: Long)
    fun moveForward()
    fun closeMenuChainForCurrentDevice()
    fun canMoveForward(): Boolean
    val repositoryStates: LiveData<DeviceMenuSystemRepositoryStates>
    val stepCounter: LiveData<String>
    val deviceId: LiveData<String>
    val menuId: LiveData<Long>

}
