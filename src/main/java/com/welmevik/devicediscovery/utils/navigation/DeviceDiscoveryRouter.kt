/*
 * Turns each step of the device discovery flow into one navigate call on the held NavController,
 * so screens can ask for a move by name. Some moves use generated direction classes with typed
 * arguments. Others pass a raw action id with a hand-built Bundle, or an ActionOnlyNavDirections
 * that carries no arguments. Two methods swallow IllegalStateException, and one checks the current
 * destination before it moves. The class keeps no state besides the controller.
 */
package com.welmevik.devicediscovery.utils.navigation

import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welmevik.devicediscovery.DeviceDiscoveryGraphDirections
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoFragmentDirections
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.scanning.view.DeviceScanningFragmentDirections
import com.welmevik.devicediscovery.wificonfiguration.WifiConfigurationFragmentDirections
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragmentDirections
import com.welmevik.devicediscovery.wificonfiguration.wifisettings.WifiSettingsFragmentDirections
import com.welmevik.devicediscovery.wifiselection.view.WifiSelectionFragmentDirections
import com.welmevik.pro.R

/**
 * Each method acts on whatever destination the controller is on at the time of the call.
 */
class DeviceDiscoveryRouter(private val navController: NavController) : IDeviceDiscoveryRouter {

    override fun navigateToDeviceSetup() {
        navController.navigate(DeviceDiscoveryGraphDirections.actionGlobalDeviceSetupFragment())
    }

    /**
     * Passes false as the generated action's one argument, as the route from device info scanning
     * to the same screen also does.
     */
    override fun navigateDeviceScanningToEnterManually() {
        navController.navigate(
            DeviceScanningFragmentDirections.actionDeviceScanningFragmentToEnterManuallyFragment(
                false
            )
        )
    }

    override fun navigateDeviceInfoScanningToEnterManually() {
        // An IllegalStateException from navigate is caught and dropped, so the call ends without
        // moving and without logging.
        try {
            navController.navigate(
                DeviceInfoScanningFragmentDirections.actionDeviceInfoScanningFragmentToEnterManuallyFragment(
                    false
                )
            )
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Sends all three strings empty and both flags false, so this route gives the target no
     * network details.
     */
    override fun navigateDeviceInfoScanningToWifiConfiguration() {
        navController.navigate(
            DeviceInfoScanningFragmentDirections.actionDeviceInfoScanningFragmentToWifiConfigurationFragment(
                "",
                "",
                "",
                false,
                false
            )
        )
    }


    override fun navigateDeviceInfoScanningToDevicePairing(connectionInfo: ConnectionInfoModel?) {
        // Navigation happens only while the current destination is the device info scanning
        // screen. With any other destination the let block yields Unit, so nothing runs. The error
        // is logged only when the controller has no current destination at all.
        navController.currentDestination?.let {
            if (it.id == R.id.deviceInfoScanningFragment) {
                navController.navigate(
                    DeviceInfoScanningFragmentDirections.actionDeviceInfoScanningFragmentToDevicePairingFragment(
                        connectionInfo
                    )
                )
            }
        } ?: Log.e(
            DeviceDiscoveryRouter::class.java.simpleName,
            "Failed to navigate from DeviceInfoScanningFragment to DevicePairingFragment"
        )
    }

    override fun navigateToLogs() {
        navController.navigate(DeviceDiscoveryGraphDirections.actionGlobalLogsGraph())
    }

    override fun navigateToFAQ(brandId: String) {
        navController.navigate(DeviceDiscoveryGraphDirections.actionGlobalFaqGraph(brandId))
    }

    /**
     * Sends null as the pairing action's argument, while the connection info route forwards a
     * model.
     */
    override fun navigateDeviceScanningToDevicePairing() {
        navController.navigate(
            DeviceScanningFragmentDirections.actionDeviceScanningFragmentToDevicePairingFragment(
                null
            )
        )
    }

    override fun navigateDevicePairingToWifiConfiguration(isCellularDataEnabled: Boolean) {
        // A raw action id with a Bundle means these keys are not checked at compile time and must
        // match the argument names that the target declares. Only the cellular flag varies here.
        navController.navigate(
            R.id.action_devicePairingFragment_to_wifiConfigurationFragment,
            bundleOf(
                "isCellularEnabled" to isCellularDataEnabled,
                "ssid" to "",
                "encryptionType" to "",
                "passPhrase" to "",
                "isVerifyPairing" to false
            )
        )
    }

    override fun navigateConnectionInfoToDevicePairing(connectionInfo: ConnectionInfoModel) {
        navController.navigate(
            ConnectionInfoFragmentDirections.actionConnectionInfoFragmentToDevicePairingFragment(
                connectionInfo
            )
        )
    }

    override fun navigateWifiConfigurationToDevicePairing() {
        // As in the enter-manually route, an IllegalStateException from navigate is swallowed.
        try {
            navController.navigate(
                WifiConfigurationFragmentDirections.actionWifiConfigurationFragmentToDevicePairingFragment(
                    null
                )
            )
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Builds the same five-key Bundle as the pairing route with a different action id. A change to
     * the target's arguments must therefore be made here, in the pairing route and in the wifi
     * selection route.
     */
    override fun navigateEnterManuallyToWiFiConfiguration(isCellularDataEnabled: Boolean) {
        navController.navigate(
            R.id.action_enterManuallyFragment_to_wifiConfigurationFragment,
            bundleOf(
                "isCellularEnabled" to isCellularDataEnabled,
                "ssid" to "",
                "encryptionType" to "",
                "passPhrase" to "",
                "isVerifyPairing" to false
            )
        )
    }

    /**
     * Only isCellularEnabled is sent.
     */
    override fun navigateDevicePairingToWifiSelection(isCellularDataEnabled: Boolean) {
        navController.navigate(
            R.id.action_devicePairingFragment_to_wifiSelectionFragment,
            bundleOf("isCellularEnabled" to isCellularDataEnabled)
        )
    }

    override fun navigateWifiConfigurationToWifiSettings() {
        // ActionOnlyNavDirections holds just the action id, so the target receives an empty
        // argument set.
        navController.navigate(ActionOnlyNavDirections(R.id.action_wifiConfigurationFragment_to_wifiSettingsFragment))
    }

    override fun navigateWifiSelectionToDevicePairing() {
        navController.navigate(
            WifiSelectionFragmentDirections.actionWifiSelectionFragmentToDevicePairingFragment(null)
        )
    }

    override fun navigateEnterManuallyToConnectionInfo() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_enterManuallyFragment_to_connectionInfoFragment))
    }


    override fun navigateDeviceScanningToDeviceInfoScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceScanningFragment_to_deviceInfoScanningFragment))
    }

    override fun navigateDeviceSetupToDeviceScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceSetupFragment_to_deviceScanningFragment))
    }

    override fun navigateDeviceSetupToDeviceInfoScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceSetupFragment_to_deviceInfoScanningFragment))
    }

    override fun navigateWifiSettingsToDevicePairing() {
        navController.navigate(
            WifiSettingsFragmentDirections.actionWifiSettingsFragmentToDevicePairingFragment(
                null
            )
        )
    }

    override fun navigateWifiSelectionToWifiConfiguration(
        ssid: String?,
        encryptionType: String,
        isCellularDataEnabled: Boolean
    ) {
        // Values go into the Bundle as given. For example, ssid null, encryptionType "" and
        // isCellularDataEnabled true yield null ssid, empty encryptionType and passPhrase,
        // isVerifyPairing false and isCellularEnabled true.
        navController.navigate(
            R.id.action_wifiSelection_to_wifiConfigurationFragment,
            bundleOf(
                "ssid" to ssid,
                "encryptionType" to encryptionType,
                "passPhrase" to "",
                "isVerifyPairing" to false,
                "isCellularEnabled" to isCellularDataEnabled

            )
        )
    }
}
