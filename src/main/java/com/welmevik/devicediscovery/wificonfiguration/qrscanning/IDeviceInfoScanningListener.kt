/*
 * Callback contract for a positive-button click and a help click.
 */
package com.welmevik.devicediscovery.wificonfiguration.qrscanning

interface IDeviceInfoScanningListener {
    fun onPositiveButtonClick()

    fun onHelpClick()
}
