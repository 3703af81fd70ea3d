package com.welmevik.devicemenusystem.alerts

import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemNavigation
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModelEvent

/**
 * One call for each failure case the device menu system reports to the user.
 */
interface IDeviceMenuSystemAlerts {

    fun showNoDevicesMessage()

    fun showNoConnectionMessage()

    fun showDeviceDisconnectedMessage()

    fun showErrorMessage()

    /**
     * Shows the message that belongs to a state of the device menu system view model.
     */
    fun onEventFired(event: DeviceMenuSystemViewModelEvent)

    /**
     * Opens the menu the device menu system view model asks for.
     */
    fun onNavigationFired(navigation: DeviceMenuSystemNavigation)
}
