/*
 * Declares every move of the device discovery flow, named by its source and target screens, so
 * callers can move between screens without touching a NavController. DeviceDiscoveryRouter
 * implements it.
 */
package com.welmevik.devicediscovery.utils.navigation

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

interface IDeviceDiscoveryRouter {
    fun navigateDevicePairingToWifiConfiguration(isCellularDataEnabled: Boolean)
    fun navigateDevicePairingToWifiSelection(isCellularDataEnabled: Boolean)
    fun navigateWifiConfigurationToDevicePairing()
    fun navigateWifiConfigurationToWifiSettings()
    fun navigateWifiSettingsToDevicePairing()
    fun navigateWifiSelectionToDevicePairing()

    fun navigateDeviceScanningToDevicePairing()
    fun navigateDeviceScanningToEnterManually()

    /**
     * The model is nullable here, but navigateConnectionInfoToDevicePairing requires one.
     */
    fun navigateDeviceInfoScanningToDevicePairing(connectionInfo: ConnectionInfoModel?)
    fun navigateDeviceInfoScanningToEnterManually()
    fun navigateDeviceInfoScanningToWifiConfiguration()
    fun navigateEnterManuallyToConnectionInfo()
    fun navigateEnterManuallyToWiFiConfiguration(isCellularDataEnabled: Boolean)

    fun navigateToDeviceSetup()

    fun navigateToLogs()
    fun navigateConnectionInfoToDevicePairing(connectionInfo: ConnectionInfoModel)
    fun navigateToFAQ(brandId: String)
    /**
     * ssid may be null, but encryptionType may not.
     */
    fun navigateWifiSelectionToWifiConfiguration(ssid: String?, encryptionType: String, isCellularDataEnabled: Boolean)
    fun navigateDeviceSetupToDeviceScanning()
    fun navigateDeviceSetupToDeviceInfoScanning()
    fun navigateDeviceScanningToDeviceInfoScanning()


}
