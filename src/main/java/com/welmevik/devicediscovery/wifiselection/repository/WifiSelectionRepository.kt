/*
 * Fetches the Wi-Fi networks a device can see and exposes them through LiveData for a selection
 * screen. A caller invokes fetchWifiNetworkList, which posts LOADING, looks up the stored device
 * on an IO coroutine, and asks the local service for networks using that device's pairing token
 * and serial number. Back on the main thread, a successful result is rebuilt with a signal level
 * for each network, taken from WifiRange and WifiStrength. That list is published to
 * wifiNetworkList and followed by LOADING_FINISH; any other result only posts LOADING_FINISH.
 */
package com.welmevik.devicediscovery.wifiselection.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicediscovery.wifiselection.utils.WifiRange
import com.welmevik.devicediscovery.wifiselection.utils.WifiStrength
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.response.local.WifiNetwork
import com.welmevik.network.model.response.local.WifiNetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiSelectionRepository(
    private val localService: ILocalService,
    private val groupManager: IGroupPrefManager,
    private val devicePersistence: IDeviceDatabaseProvider
) : IWifiSelectionRepository {

    /**
     * Written by each fetch from the IO thread; holds the last looked-up device, or null when none
     * was found.
     */
    var device: DeviceEntity? = null
    override val wifiNetworkList = MutableLiveData<WifiNetworkResponse>()
    override val repositoryStates: MutableLiveData<WifiNetworkRepositoryState> = MutableLiveData()

    override fun fetchWifiNetworkList(deviceId:String) {
        // postValue can be called from any thread, so this works whichever thread calls fetch.
        repositoryStates.postValue(WifiNetworkRepositoryState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            device = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            // Without a stored device, an empty token is sent and the given deviceId serves as the
            // serial number.
            val pairToken = device?.pairingToken ?: ""
            val serialNumber = device?.serialNumber ?: deviceId

            val response = localService.fetchWifiNetworks(pairToken,serialNumber)
            // LiveData.value, used below, may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                when(response) {
                    is NetworkRequestResult.Success -> {
                        val networkList: MutableList<WifiNetwork> = mutableListOf()
                        // Any other data type here throws ClassCastException.
                        val serverResponse = response.data as WifiNetworkResponse

                        serverResponse.wifiNetworks!!.let {
                            if(it.isNotEmpty()) {
                                for (network in it) {
                                    val auth = network.auth
                                    val ssid = network.ssid
                                    // The ranges below are inclusive: -55 dBm falls in -60..-51
                                    // and maps to GOOD (3); -65 gives BETTER (2), and -75 gives
                                    // WEAK (1).
                                    val rssi = network.rssi
                                    // Map the RSSI (dBm) onto a signal strength level
                                    val wifiSignalStrength = when (network.rssi!!) {
                                        in WifiRange.WIFI_UPPER_RANGE_1.value..0 -> WifiStrength.EXCELLENT.value
                                        in WifiRange.WIFI_UPPER_RANGE_2.value..WifiRange.WIFI_LOWER_RANGE_1.value -> WifiStrength.GOOD.value
                                        in WifiRange.WIFI_UPPER_RANGE_3.value..WifiRange.WIFI_LOWER_RANGE_2.value -> WifiStrength.BETTER.value
                                        else -> WifiStrength.WEAK.value
                                    }
                                    // Rebuilds each entry keeping auth, ssid and rssi and adding
                                    // the computed level.
                                    val networkObj =
                                        WifiNetwork(
                                            auth,
                                            ssid,
                                            rssi,
                                            wifiSignalStrength
                                        )
                                    networkList.add(networkObj)
                                }
                                val wifiNetworkResponse = WifiNetworkResponse(networkList)
                                // Set synchronously, so observers get the list before the
                                // LOADING_FINISH posted afterwards.
                                wifiNetworkList.value = wifiNetworkResponse
                            } else {
                                // An empty scan still publishes a response, so observers receive
                                // an empty list rather than nothing.
                                val wifiNetworkResponse = WifiNetworkResponse(networkList)
                                wifiNetworkList.value = wifiNetworkResponse
                            }
                            // Any result other than Success publishes no list and only finishes
                            // the loading state.
                            repositoryStates.postValue(WifiNetworkRepositoryState.LOADING_FINISH)
                        }
                    }
                    else -> {
                        repositoryStates.postValue(WifiNetworkRepositoryState.LOADING_FINISH)
                    }
                }
            }
        }
    }

}
