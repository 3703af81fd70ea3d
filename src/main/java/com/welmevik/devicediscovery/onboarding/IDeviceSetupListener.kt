/*
 * Click callbacks the device-setup layout calls through its bound listener.
 */
package com.welmevik.devicediscovery.onboarding

interface IDeviceSetupListener {
    fun onFindDevicesClick()
    fun onHelpClick()
    fun onScanQRCodeClick()
}
