/*
 * Click callbacks the Wi-Fi settings screen's binding forwards to its fragment.
 */
package com.welmevik.devicediscovery.wificonfiguration.wifisettings

interface IWifiSettingsListener {
    fun onContinueClick()
    fun onHelpClick()
    fun onShowSettingsClick()
}
