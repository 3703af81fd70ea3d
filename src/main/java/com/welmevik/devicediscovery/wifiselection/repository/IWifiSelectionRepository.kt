/*
 * Contract for loading a device's Wi-Fi networks; the list and the loading state arrive through
 * the two LiveData fields.
 */
package com.welmevik.devicediscovery.wifiselection.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.response.local.WifiNetworkResponse

interface IWifiSelectionRepository {
    val wifiNetworkList : MutableLiveData<WifiNetworkResponse>
    val repositoryStates: MutableLiveData<WifiNetworkRepositoryState>

    fun fetchWifiNetworkList(deviceId:String)
}
