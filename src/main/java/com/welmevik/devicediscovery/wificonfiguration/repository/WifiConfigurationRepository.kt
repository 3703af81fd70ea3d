/*
 * Sends a Wi-Fi setup to a paired device and reports how it went. Connecting and disconnecting are
 * handed straight to the device Wi-Fi manager, and that manager's connection-state LiveData is
 * exposed unchanged. updateWifiConfiguration finds the paired device in local persistence, sets
 * the local service URL to that device's URL, builds a request that fits the QR code's security
 * type and sends it with the device's pairing token. Progress goes out through repositoryStates:
 * Loading is set right away on the calling thread, and Success or Error is set from the main
 * dispatcher once the IO work ends. The local service URL is shared state that each update call
 * overwrites before it sends.
 */
package com.welmevik.devicediscovery.wificonfiguration.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.common.local.Cellular
import com.welmevik.network.model.common.local.SecurityType
import com.welmevik.network.model.common.local.WifiIEEECert
import com.welmevik.network.model.common.local.WifiOpen
import com.welmevik.network.model.common.local.WifiPsk
import com.welmevik.network.model.request.local.WiFiConfigurationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiConfigurationRepository(
    private val localService: ILocalService,
    private val deviceWifiManager: IDeviceWifiManager,
    private val devicePersistence: IDeviceDatabaseProvider
) : IWifiConfigurationRepository {


    /**
     * Backing state for the update flow; repositoryStates hands out this same MutableLiveData
     * instance, so observers see every value set here.
     */
    private val mRepositoryStates: MutableLiveData<WiFiConfigurationRepositoryState> =
        MutableLiveData()

    /**
     * Get the live data for the wi-fi connection.
     *
     * @return wi-fi connection states.
     */
    override val wifiConnectionStates: LiveData<Event<DeviceWifiConnectionState>> =
        deviceWifiManager.getWifiConnectionStatus()

    /**
     * Get the live data for the repository states.
     *
     * @return returns the live data of the repository states.
     */
    override val repositoryStates: MutableLiveData<WiFiConfigurationRepositoryState> = mRepositoryStates

    /**
     * Connects the network.
     */
    override fun connectNetwork(wifiConfiguration: WifiConfigurationQRCodeModel) {
        deviceWifiManager.connectNetwork(wifiConfiguration)
    }

    /**
     * Disconnects the network.
     */
    override fun disconnectNetwork() {
        deviceWifiManager.disconnectNetwork()
    }

    override fun updateWifiConfiguration(
        wifiConfiguration: WifiConfigurationQRCodeModel,
        pairedDevice: DeviceProps?,
        isCellularEnabled: Boolean
    ) {
        // Assigning LiveData.value directly must happen on the main thread, so callers must call
        // updateWifiConfiguration from the main thread.
        mRepositoryStates.value = WiFiConfigurationRepositoryState.Loading

        // The work runs in GlobalScope, so it is not cancelled with any caller's scope and
        // finishes even after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {

            // get device id from tid.
            val deviceId: String = pairedDevice?.id ?: ""

            // get the device stored from the database.
            val device = devicePersistence.getDeviceDao().getDevice(
                deviceId, System.currentTimeMillis()
            )

            // No stored device matches the id, so Error is published and no request is built or
            // sent.
            if (device == null) {
                // Assigning the LiveData value from the IO dispatcher would throw, so state
                // changes always switch to Main first.
                withContext(Dispatchers.Main) {
                    mRepositoryStates.value = WiFiConfigurationRepositoryState.Error
                }
                return@launch
            }

            // configure the service class with device local routes.
            localService.setUrl(device.url)

            // form the request.
            val request: WiFiConfigurationRequest =
                when (wifiConfiguration.encryptionType) {
                    // encryptionType is a raw value compared against each SecurityType's value;
                    // OPEN sends only the SSID.
                    SecurityType.OPEN.value -> {
                        WifiOpen(
                            auth = SecurityType.OPEN, ssid = wifiConfiguration.ssid
                        )
                    }
                    // PSK adds the passphrase from the QR code to the SSID.
                    SecurityType.PSK.value -> {

                        WifiPsk(
                            auth = SecurityType.PSK,
                            ssid = wifiConfiguration.ssid,
                            passphrase = wifiConfiguration.passphrase
                        )
                    }
                    // CELLULAR sends no SSID or passphrase, only the auth type.
                    SecurityType.CELLULAR.value -> {
                        Cellular(auth = SecurityType.CELLULAR)
                    }
                    else -> {
                        // Every value that matches none of the branches above, including unknown
                        // ones, becomes an IEEE certificate request whose EAP, phase2 and identity
                        // fields are empty strings.
                        WifiIEEECert(
                            auth = SecurityType.IEEE_CERT,
                            ssid = wifiConfiguration.ssid,
                            passphrase = wifiConfiguration.passphrase,
                            eap = "",
                            phase2 = "",
                            anonymousIdentity = "",
                            identity = ""
                        )
                    }
                }

            // Network call; skipped when the device has no pairing token.
            val result = device.pairingToken?.let {

                // Only reached when pairingToken is non-null; the token is sent along with the
                // device id and the request built above.
                localService.updateWifiConfiguration(
                    it, deviceId, request
                )
            }

            // These logs run whether or not the request was sent, since they follow the optional
            // call.
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "device:: $deviceId"
            )
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "wifiConfiguration:: ${wifiConfiguration.ssid}"
            )
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "request:: ${request.javaClass.simpleName}"
            )

            // update the repository state based on the api response.
            withContext(Dispatchers.Main) {
                // When result is null, the request was never sent and Error is written.
                when (result) {
                    is NetworkRequestResult.Success -> {
                        Log.d(
                            "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                            "Successfully updated the network configuration"
                        )
                        // isCellularEnabled is passed through from the caller unchanged, so
                        // observers receive the same flag that was given.
                        mRepositoryStates.value =
                            WiFiConfigurationRepositoryState.Success(isCellularEnabled)
                    }
                    is NetworkRequestResult.Error -> {
                        Log.d(
                            "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                            "Error::code:: ${result.errorCode}"
                        )
                        Log.d(
                            "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                            "Error::errorMessage:: ${result.errorMessage}"
                        )

                        mRepositoryStates.value = WiFiConfigurationRepositoryState.Error
                    }
                    // A NetworkRequestResult subtype other than Success or Error falls into the
                    // empty else branch, which leaves the state at Loading.
                    null -> mRepositoryStates.value = WiFiConfigurationRepositoryState.Error
                    else -> {}
                }
            }

            // This runs after the state is set, for every outcome, so it also logs a null or Error
            // result.
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "Success::result:: $result"
            )
        }
    }
}
