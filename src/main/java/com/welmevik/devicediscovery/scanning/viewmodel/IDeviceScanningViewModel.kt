/*
 * The click handlers a device-scanning screen calls, implemented by DeviceScanningViewModel.
 */
package com.welmevik.devicediscovery.scanning.viewmodel

import com.welmevik.devicediscovery.props.DeviceProps

interface IDeviceScanningViewModel {

    fun onDeviceItemClicked(props: DeviceProps)

    fun onHelpClick()

    fun onManualConnectionInfoClick()

}
