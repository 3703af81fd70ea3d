/*
 * Turns device menu system view model events into on-screen error messages and navigation
 * requests. Each error event maps to one show method, which passes a string resource to the
 * activity's showError or showSensitiveErrorPlaceholder. Navigation reads the next menu id, device
 * id and system type from the view model scoped to MainActivity. It then hands them to an
 * IMenuRouter taken from the activity's Kodein container.
 */
package com.welmevik.devicemenusystem.alerts

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemNavigation
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModelEvent
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.utils.navigation.IMenuRouter
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeviceMenuSystemAlerts(private val mainActivity: MainActivity) : IDeviceMenuSystemAlerts {

    /**
     * The same activity is held as a plain Activity for the UI extension calls. mainActivity stays
     * available for the view model lookup and dependency lookups.
     */
    private val activity: Activity = mainActivity

    override fun showNoDevicesMessage() {
        activity.showError(activity.getString(R.string.device_menu_system_no_devices_message))
    }

    override fun showNoConnectionMessage() {
        activity.showError(activity.getString(R.string.check_internet_connection))
    }

    override fun showDeviceDisconnectedMessage() {
        activity.showError(activity.getString(R.string.common_device_offline_error))
    }

    override fun showErrorMessage() {
        // Unlike the other messages, this shows a placeholder built from the section title string
        // rather than a specific error text.
        activity.showSensitiveErrorPlaceholder(activity.getString(R.string.device_menu_systems))
    }

    override fun onEventFired(event: DeviceMenuSystemViewModelEvent) {
        when (event) {
            DeviceMenuSystemViewModelEvent.SHOW_ERROR -> showErrorMessage()
            DeviceMenuSystemViewModelEvent.DEVICE_DISCONNECTED -> showDeviceDisconnectedMessage()
            DeviceMenuSystemViewModelEvent.NO_DEVICES -> showNoDevicesMessage()
            DeviceMenuSystemViewModelEvent.SHOW_NO_CONNECTION_ERROR -> showNoConnectionMessage()
        }
    }

    /**
     * The first menu of a chain opens the device menu graph, each later one replaces the menu
     * shown inside it. The menu id, device and system type come from the activity's view model.
     */
    override fun onNavigationFired(navigation: DeviceMenuSystemNavigation) {
        // This returns the view model stored for the activity, or creates one if it does not exist
        // yet. Fragments that use activity scope share this same instance.
        val viewModel = ViewModelProvider(mainActivity)[DeviceMenuSystemViewModel::class.java]
        // When no next menu id is set, the method returns before the router is looked up, so no
        // navigation happens.
        val menuId = viewModel.nextMenuId ?: return
        val router = mainActivity.direct.instance<IMenuRouter>()
        when (navigation) {
            DeviceMenuSystemNavigation.INITIAL_NAVIGATION -> router.navigateToDeviceMenuSystem(
                menuId, viewModel.deviceId, viewModel.systemType, DeviceMenuViewType.DEVICE_MENU_SYSTEM, false
            )
            // Any other navigation value reaches the empty branch and is ignored, even though the
            // menu id and router were already fetched.
            DeviceMenuSystemNavigation.NAVIGATE_NEXT_MENU ->
                router.navigateToNextMenu(menuId, viewModel.deviceId, viewModel.systemType)
            else -> {
            }
        }
    }
}
