/*
 * Sets out stepping through a device's menu chain: fetch or refresh it, move forward while entries
 * remain, close it, and observe state, step counter and current menu id.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MutableLiveData

interface IDeviceMenuSystemRepository {
    val repositoryStates: MutableLiveData<DeviceMenuSystemRepositoryState>
    val stepCounter: MutableLiveData<String>
    val menuId: MutableLiveData<Long?>
    fun fetchMenuChainForCurrentDevice(deviceId: String)
    fun refreshMenuChainsForCurrentDevice(deviceId: String, menuId: Long)
    fun canMoveForward(): Boolean
    fun moveForward()
    fun closeMenuChainForCurrentDevice()
}
