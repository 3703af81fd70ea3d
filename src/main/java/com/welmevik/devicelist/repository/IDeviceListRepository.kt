/*
 * Declares the device-list repository contract: two fetch methods that return nothing and report
 * their outcomes through the three exposed LiveData holders, which callers observe instead of
 * awaiting results.
 */
package com.welmevik.devicelist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse

interface IDeviceListRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    val localIpResponse: MutableLiveData<LocalIPResponse>
    val deviceList: MutableLiveData<Event<List<CloudDevice>>>

    fun getDeviceList(groupId: String)
    fun getLocalIp(deviceId: String)
}
