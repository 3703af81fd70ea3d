/*
 * Device-setup screen that inflates its layout with data binding and acts as that layout's click
 * listener. The find-devices and QR-code buttons hand off to the router, and help shows an alert.
 * On every resume it writes current Wi-Fi availability into a view model scoped to the hosting
 * activity, so other screens sharing that model see a fresh value.
 */
package com.welmevik.devicediscovery.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.devicediscovery.databinding.FragmentDeviceSetupBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class DeviceSetupFragment : Fragment(), KodeinAware, IDeviceSetupListener {
    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    // Shared with the hosting activity
    private val deviceDiscoveryViewModel by lazy {
        // The activity assertion holds only if this lazy value is first read while the fragment is
        // attached, as it is in onResume.
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceDiscoveryViewModel::class.java)
    }

    private val router: IDeviceDiscoveryRouter by instance()

    private val connectionService: IConnectionService by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentDeviceSetupBinding>(
            inflater,
            R.layout.fragment_device_setup,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.listener = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is re-read each time the screen comes back to the foreground, so a Wi-Fi change
        // made while it was paused is picked up.
        deviceDiscoveryViewModel.isWifiConnected.value = connectionService.isWifiAvailable()
    }

    override fun onFindDevicesClick() {
        router.navigateDeviceSetupToDeviceScanning()
    }

    override fun onHelpClick() {
        // If the fragment is detached there is no context, and no alert is shown.
        context?.showAlert(
            getString(R.string.help_title),
            getString(R.string.device_setup_help_text)
        )
    }

    override fun onScanQRCodeClick() {
        router.navigateDeviceSetupToDeviceInfoScanning()
    }

}
