/*
 * Turns the repository's device list into display props, and keeps loader visibility and
 * per-device spare-parts URLs in one state flow. Repository load states reach that flow through
 * the action mediator, which also posts one-shot warning events. MediatorLiveData and map observe
 * their sources only while they are observed themselves, so loader updates and URL launches happen
 * only while the view observes actionObservable and devicePropsListObservable.
 */
package com.welmevik.devicelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicelist.props.CloudDeviceProps
import com.welmevik.devicelist.props.DeviceListStateProps
import com.welmevik.devicelist.repository.IDeviceListRepository
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DeviceListViewModel(
    private val repository: IDeviceListRepository,
    private val servicePartnerCountryName: IServicePartnerPrefManager,
    private val connectionService: IConnectionService
) : ViewModel(), IDeviceListViewModel {

    /**
     * Mutable backing state. Code outside this module reads it only through deviceListState.
     */
    internal val mDeviceListState = MutableStateFlow(DeviceListStateProps())

    val deviceListObservable: LiveData<Event<List<CloudDevice>>> = repository.deviceList

    private val mActionObservable = MediatorLiveData<Event<DeviceListViewModelEvent>>()
    val actionObservable = mActionObservable

    /**
     * Each repository emission rebuilds props for every device and wraps them in a new Event. Null
     * name, type, version and serial become empty strings, and a missing connection state becomes
     * UNDEFINED.
     */
    val devicePropsListObservable: LiveData<Event<List<CloudDeviceProps>>> =
        repository.deviceList.map { repoDeviceListEvent ->
            val cloudDevicePropsList = repoDeviceListEvent.content.map { cloudDevice ->
                val sortedAccessories = cloudDevice.accessories.takeIf { it.isNotEmpty() }
                    ?.sortedBy { it.name }
                // Accessories are sorted by name. Accessories and slaves are kept only when the
                // list is non-empty; an empty list, or null slaves, becomes null in the props.
                val validSlaves = cloudDevice.slaves.takeIf { it?.isNotEmpty() == true }
                val desiredFwVersion = cloudDevice.desiredFwVersion
                val currentFwVersion = cloudDevice.currentFwVersion
                // updateRequired is true only when both firmware versions are present and differ:
                // current "1.2" with desired "1.3" gives true, while a null or empty desired
                // version gives false.
                val filterSparePartsScope = !desiredFwVersion.isNullOrEmpty()
                        && !currentFwVersion.isNullOrEmpty()
                        && currentFwVersion != desiredFwVersion

                // One coroutine is launched per device on every list emission; each stores its
                // device's URL under the device's serial number.
                viewModelScope.launch {
                    // A device with no serial number uses the empty string as its key, so all such
                    // devices share one URL entry.
                    handleSpareParts(cloudDevice.serialNumber.orEmpty())
                }
                CloudDeviceProps(
                    name = cloudDevice.name.orEmpty(),
                    connectionState = cloudDevice.connectionState
                        ?: CloudConnectionState.UNDEFINED,
                    type = cloudDevice.deviceType.orEmpty(),
                    version = cloudDevice.currentFwVersion.orEmpty(),
                    desiredVersion = cloudDevice.desiredFwVersion.orEmpty(),
                    batteryLife = cloudDevice.battery,
                    serialNumber = cloudDevice.serialNumber.orEmpty(),
                    updateRequired = filterSparePartsScope,
                    accessories = sortedAccessories,
                    slaveDevice = validSlaves
                )
            }
            Event(cloudDevicePropsList)
        }

    val localIpResponse: LiveData<LocalIPResponse> = repository.localIpResponse

    init {
        mActionObservable.addSource(repository.repositoryStates) {
            // Only LOADING shows the loader, and ERROR_LOADING or SUCCESS hide it; any other state
            // keeps the current visibility.
            val isLoading = when (it) {
                NetworkState.LOADING -> true
                NetworkState.ERROR_LOADING, NetworkState.SUCCESS -> false
                else -> mDeviceListState.value.loaderVisibility
            }
            mDeviceListState.value =
                mDeviceListState.value.copy(loaderVisibility = isLoading)
            if (it == NetworkState.ERROR_LOADING) {
                mActionObservable.value =
                    Event(DeviceListViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
            }
        }
    }

    fun getLocalIp(deviceId: String) = repository.getLocalIp(deviceId)

    fun getDeviceList(groupId: String) {
        // Without a network the repository is not called, and only the no-connection dialog event
        // is posted; the loader flag stays unchanged.
        if (connectionService.isNetworkAvailable())
            repository.getDeviceList(groupId)
        else
            mActionObservable.value = Event(DeviceListViewModelEvent.SHOW_NO_CONNECTION_DIALOG)
    }

    override val deviceListState: StateFlow<DeviceListStateProps> = mDeviceListState

    private suspend fun handleSpareParts(serialNumber: String){
        val countryName = servicePartnerCountryName.getServicePartnerCountryNames()
            .uppercase()
        // The uppercased name must equal SWEDEN exactly to choose sv, so "Sweden" gives sv, while
        // "Sweden, Norway" or an empty name gives en.
        val locale = if (countryName == "SWEDEN") "sv" else "en"

        val spareParts
                = "https://parts.example/$locale/serial/$serialNumber"
        // Adding the pair builds a new map inside a copied state, so a repeated serial number
        // replaces its earlier URL and collectors receive a new state value.
        mDeviceListState.value = mDeviceListState.value.copy(sparePartsUrl =  mDeviceListState.value.sparePartsUrl + (serialNumber to spareParts))

    }

}
