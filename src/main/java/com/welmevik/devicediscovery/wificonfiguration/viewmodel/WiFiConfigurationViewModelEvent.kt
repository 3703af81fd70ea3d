/*
 * Lists the one-off actions the Wi-Fi view model sends its screen; only the connectivity check
 * carries data, the cellular flag.
 */
package com.welmevik.devicediscovery.wificonfiguration.viewmodel

sealed class WiFiConfigurationViewModelEvent {
    data class CheckNetworkConnectivity(val isCellularEnabled: Boolean = false) : WiFiConfigurationViewModelEvent()
    object Show5GhzNetworkError : WiFiConfigurationViewModelEvent()
    object ActionHideKeyboard : WiFiConfigurationViewModelEvent()
    object ShowNetworkUpdateError : WiFiConfigurationViewModelEvent()
}
