/*
 * Connects the phone to a device's WiFi network described by a WifiConfigurationQRCodeModel and
 * reports the outcome through a LiveData of one-shot events. connectNetwork stores the model and
 * SSID, then on API 29 and newer files a NetworkRequest served by a shared NetworkCallback, or on
 * older versions writes a WifiConfiguration through WifiManager and posts a status at once. The
 * callback routes every event to handleNetworkEvent, which binds or unbinds the process and posts
 * a DeviceWifiConnectionState. reconnect and setWifiConnectionStatus read the stored model, so
 * connectNetwork must run first.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event

class DeviceWifiManager(val context: Context) : IDeviceWifiManager {

    /**
     * Backing LiveData for every status post; wifiConnectionStatus is the same object, so
     * observers of the getter see each posted event.
     */
    private val mWifiConnectionStatus: MutableLiveData<Event<DeviceWifiConnectionState>> = MutableLiveData()
    private val wifiConnectionStatus: MutableLiveData<Event<DeviceWifiConnectionState>> = mWifiConnectionStatus

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Set only by connectNetwork; reconnect or a callback event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiConfigurationModel: WifiConfigurationQRCodeModel
    /**
     * Last requested SSID, returned by getNetworkSSID on API 31+ when the active network exposes
     * no WifiInfo.
     */
    private var deviceSSID: String = ""
    /**
     * One callback instance is kept so it can be unregistered later; on API 31+
     * FLAG_INCLUDE_LOCATION_INFO lets its network capabilities carry WifiInfo details such as the
     * SSID.
     */
    private val networkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onAvailable(network: Network) {
                handleNetworkEvent(network, true)
            }

            override fun onLost(network: Network) {
                handleNetworkEvent(network, false)
            }

            override fun onUnavailable() {
                handleNetworkEvent(null, false)
            }
        }
    } else {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkEvent(network, true)
            }

            override fun onLost(network: Network) {
                handleNetworkEvent(network, false)
            }

            override fun onUnavailable() {
                handleNetworkEvent(null, false)
            }
        }
    }

    /**
     * Lost and unavailable events both post WIFI_CONNECTION_UNAVAILABLE; postValue is used because
     * callbacks do not arrive on the main thread.
     */
    private fun handleNetworkEvent(network: Network?, isAvailable: Boolean) {
        // A null network with isAvailable false can only come from onUnavailable, which the label
        // uses to name the event.
        Log.d(TAG, "ConnectivityManager.NetworkCallback()::${if (isAvailable) "onAvailable" else if (network == null) "onUnavailable" else "onLost"}::getSSID()::${getNetworkSSID()}")
        if (isAvailable) {
            // Binding routes this process's sockets over the device network even when it has no
            // internet.
            connectivityManager.bindProcessToNetwork(network)
            setWifiConnectionStatus()
        } else {
            connectivityManager.bindProcessToNetwork(null)
            mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE))
        }
    }

    /**
     * Check the description in the interface
     */
    override fun connectNetwork(wifiConfigurationModel: WifiConfigurationQRCodeModel) {

        deviceSSID = wifiConfigurationModel.ssid
        this.wifiConfigurationModel = wifiConfigurationModel

        val versionSdkInt = Build.VERSION.SDK_INT
        Log.d(TAG, "Build.VERSION.SDK_INT::$versionSdkInt")

        Log.d(TAG, "wifiConfiguration:: ssid=${wifiConfigurationModel.ssid}")
        val password = wifiConfigurationModel.passphrase

        // API 29+ cannot add saved networks, so a network request scoped to this SSID is used
        // instead.
        if (versionSdkInt >= 29) {
            val specifier =
                when (password.isEmpty()) {
                    true -> WifiNetworkSpecifier.Builder().setSsid(deviceSSID)
                    false -> WifiNetworkSpecifier.Builder().setSsid(deviceSSID).setWpa2Passphrase(password)
                }
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier.build())
                .build()
            Log.d(TAG, "request:: $request")
            connectivityManager.apply {
                setNetworkPreference(ConnectivityManager.TYPE_WIFI)
                // Any earlier request held by the callback is released first, so the callback is
                // registered once. disconnectNetwork unregisters it and ignores
                // IllegalArgumentException when it is not registered.
                try {
                    unregisterNetworkCallback(networkCallback)
                } catch (e: IllegalArgumentException) {
                    // Not registered
                }
                // Results arrive later through networkCallback, not as a return value.
                requestNetwork(request, networkCallback)
            }
        } else {
            val mWifiManager =
                context.applicationContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager

            if (!mWifiManager.isWifiEnabled) {
                mWifiManager.isWifiEnabled = true
            }

            val conMan = mWifiManager
            // Disables whatever network is current before the device network is added.
            conMan.disableNetwork(mWifiManager.connectionInfo.networkId)

            // make WifiConfiguration
            val wifiConfig = WifiConfiguration()
            // WifiConfiguration expects quoted SSIDs, so Cam is stored as "Cam".
            wifiConfig.SSID = String.format("\"%s\"", deviceSSID)
            wifiConfig.status = WifiConfiguration.Status.ENABLED
            wifiConfig.priority = 40

            // Empty passphrase selects KeyMgmt.NONE for an open network; otherwise WPA-PSK with
            // the passphrase quoted as ASCII text.
            when (password.isEmpty()) {
                true -> {
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    wifiConfig.allowedAuthAlgorithms.clear()
                }
                else -> {
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK) // For WPA
                    wifiConfig.preSharedKey = String.format("\"%s\"", password)
                }
            }

            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN) // For WPA2
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA) // For WPA
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

            val networkId = mWifiManager.addNetwork(wifiConfig)

            mWifiManager.saveConfiguration()
            mWifiManager.enableNetwork(networkId, true)
            mWifiManager.reconnect()

            // Status is posted right after reconnect() is requested, before any connection is
            // confirmed.
            setWifiConnectionStatus()
        }
    }

    /**
     * Clears the process binding and stops the request; unregisterNetworkCallback throws
     * IllegalArgumentException when nothing is registered, which is ignored.
     */
    override fun disconnectNetwork() {
        with(connectivityManager) {
            try {
                bindProcessToNetwork(null)
                unregisterNetworkCallback(networkCallback)
            } catch (e: IllegalArgumentException) {
                // Ignore
            }
        }
    }

    /**
     * Quotes around the SSID are stripped, so "Cam" becomes Cam; on API 31+ a missing WifiInfo
     * falls back to deviceSSID.
     */
    override fun getNetworkSSID(): String {

        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val wifiManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            (wifiManager.getNetworkCapabilities(wifiManager.activeNetwork)?.transportInfo as? WifiInfo)?.ssid?.removeSurrounding("\"")
                ?: deviceSSID
        } else {
            val mWifiManager =
                context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

            return mWifiManager.connectionInfo.ssid.removeSurrounding("\"")
        }
    }

    /**
     * Returns the same mutable LiveData instance on every call.
     */
    override fun getWifiConnectionStatus(): MutableLiveData<Event<DeviceWifiConnectionState>> = wifiConnectionStatus

    /**
     * Reconnect to the device with the last WiFi configuration
     */
    override fun reconnect() {
        Log.d(
            "testWifiPairing::DeviceWifiManager::reconnect()::",
            "Reconnecting with wifiConfigurationModel:: ssid=${wifiConfigurationModel.ssid}"
        )
        // Reuses the stored model, so the same SSID and passphrase are requested again.
        connectNetwork(wifiConfigurationModel)
    }

    /**
     * isInfoScanned true posts the QR state, false the manual-entry state.
     */
    private fun setWifiConnectionStatus() = when (wifiConfigurationModel.isInfoScanned) {
        true -> mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_QR_SCANNING))
        else -> mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_MANUAL_ENTRY))
    }

    companion object {
        /**
         * Shared by every log line in this class.
         */
        private const val TAG = "testWifiPairing::DeviceWifiManager::connectToNetwork()::"
    }
}
