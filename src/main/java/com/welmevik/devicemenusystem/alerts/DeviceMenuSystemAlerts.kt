package com.welmevik.devicemenusystem.alerts

import android.app.Activity
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity

/**
 * Shows device menu system alerts as error messages on the given main activity.
 */
class DeviceMenuSystemAlerts(activity: MainActivity) : IDeviceMenuSystemAlerts {

    private val activity: Activity = activity

    override fun showNoDevicesMessage() {
        showError(activity, activity.getString(R.string.device_menu_system_no_devices_message))
    }

    override fun showNoConnectionMessage() {
        showError(activity, activity.getString(R.string.check_internet_connection))
    }

    override fun showDeviceDisconnectedMessage() {
        showError(activity, activity.getString(R.string.common_device_offline_error))
    }

    /**
     * Generic failures go through the sensitive placeholder with the menu title, not a specific
     * message.
     */
    override fun showErrorMessage() {
        showSensitiveErrorPlaceholder(activity, activity.getString(R.string.device_menu_systems))
    }
}
