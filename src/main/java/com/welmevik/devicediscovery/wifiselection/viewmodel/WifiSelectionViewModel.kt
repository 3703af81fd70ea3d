/*
 * Bridges the repository to the view by passing the network list straight through and mapping
 * repository loading states onto the refresh-progress flag. A fetch goes to the repository, whose
 * state changes then drive the flag.
 */
package com.welmevik.devicediscovery.wifiselection.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.wifiselection.repository.WifiNetworkRepositoryState

class WifiSelectionViewModel(
    val repository: IWifiSelectionRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IWifiSelectionViewModel {
    val wifiSelectionList = repository.wifiNetworkList
    private val mRefreshVisibility = MutableLiveData<Boolean>()
    override val showRefreshProgress: MutableLiveData<Boolean> = mRefreshVisibility

    val mediatorLiveData = MediatorLiveData<Int>()

    init {
        // The mediator only forwards source updates while it has an active observer, so the flag
        // stays unchanged unless something observes mediatorLiveData.
        mediatorLiveData.addSource(repository.repositoryStates) {
            // A null state throws here, and other states leave the flag untouched.
            when (it!!) {
                WifiNetworkRepositoryState.LOADING -> mRefreshVisibility.value = true
                WifiNetworkRepositoryState.LOADING_FINISH -> mRefreshVisibility.value = false
                else -> Unit
            }
        }
    }

    fun fetchWifiNetworkList(deviceId: String) {
        repository.fetchWifiNetworkList(deviceId)
    }
}
