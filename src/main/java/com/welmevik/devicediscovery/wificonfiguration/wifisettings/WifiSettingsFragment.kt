/*
 * Shows a screen that asks the user to connect to Wi-Fi and then moves on to device pairing. The
 * inflated binding takes this fragment as its listener, so button clicks land in the listener
 * methods. The settings button opens the system Wi-Fi screen for a result, and on return the
 * fragment either reopens it while no network is available or navigates to pairing. Help reads the
 * device held in the activity-scoped pairing view model to choose the FAQ brand.
 */
package com.welmevik.devicediscovery.wificonfiguration.wifisettings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.databinding.FragmentWifiSettingsBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class WifiSettingsFragment : Fragment(), KodeinAware, IWifiSettingsListener {

    override val kodein by closestKodein()

    // Shared with the hosting activity so the pairing flow sees the same device
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        // Because this is lazy, activity!! is first evaluated on the first help click and throws
        // if the fragment is detached at that moment.
        ViewModelProvider(activity!!, factory).get(DevicePairingViewModel::class.java)
    }

    private val router: IDeviceDiscoveryRouter by instance()

    private val connectionService: IConnectionService by instance()


    //lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val binding =
            DataBindingUtil.inflate<FragmentWifiSettingsBinding>(inflater, R.layout.fragment_wifi_settings, container,false)

        binding.listener = this
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check runs for any returning activity, whatever its requestCode or resultCode, so
        // closing the panel with no network opens it again.
        if(!connectionService.isNetworkAvailable()){
            showSettingsPanel()
        }
        else {
           try {
                router.navigateWifiSettingsToDevicePairing()
           }catch (error: IllegalStateException){}
        }
    }
    //events

    override fun onContinueClick() {
        try {
            router.navigateWifiSettingsToDevicePairing()
        }catch (error: IllegalStateException){}
    }

    override fun onHelpClick() {
        val device = devicePairingViewModel.device.value
        // Example: before any device is loaded, device is null and the FAQ opens with the WELMEVIK
        // theme name.
        val manufacturer = device?.manufacturer ?: AppThemes.WELMEVIK.themeName
        router.navigateToFAQ(brandId = manufacturer)
    }

    override fun onShowSettingsClick() {
        showSettingsPanel()
    }

    private fun showSettingsPanel(){
        val panelIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Intent(Settings.Panel.ACTION_WIFI)
            else Intent(Settings.ACTION_WIRELESS_SETTINGS)

        startActivityForResult(panelIntent, 1677)
    }
}
