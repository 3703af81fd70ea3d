package com.welmevik.devicemenusystem.alerts

/**
 * One call for each failure case the device menu system reports to the user.
 */
interface IDeviceMenuSystemAlerts {

    fun showNoDevicesMessage()

    fun showNoConnectionMessage()

    fun showDeviceDisconnectedMessage()

    fun showErrorMessage()
}
