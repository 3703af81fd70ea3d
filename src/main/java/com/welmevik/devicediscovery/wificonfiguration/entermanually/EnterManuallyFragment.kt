/*
 * Shows a screen offering two manual entry paths and passes its clicks, through data binding, on
 * to the router. The Wi-Fi path reads the isCellularEnabled flag from this fragment's own
 * arguments and passes it to the Wi-Fi configuration route. It then sets isEnterManually on the
 * view model scoped to the host activity, where other fragments sharing that scope can read it.
 */
package com.welmevik.devicediscovery.wificonfiguration.entermanually

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.welmevik.devicediscovery.databinding.FragmentEnterManuallyBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.pro.R

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EnterManuallyFragment : Fragment(), KodeinAware, IEnterManuallyListener {

    override val kodein by closestKodein()

    /**
     * Scoped to the host activity rather than this fragment, and created lazily on the first Wi-Fi
     * click. activity!! throws if the fragment is detached at that moment.
     */
    private val wifiConfigurationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            factory = direct.instance()
        )[WifiConfigurationViewModel::class.java]
    }

    private val router by instance<IDeviceDiscoveryRouter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentEnterManuallyBinding>(
            inflater, R.layout.fragment_enter_manually, container, false
        )
        // Giving the binding this fragment as lifecycle owner and listener lets the layout reach
        // the two click methods below.
        binding.lifecycleOwner = this
        binding.listener = this

        return binding.root
    }

    override fun onEnterConnectionDetailsClick() {
        router.navigateEnterManuallyToConnectionInfo()
    }

    override fun onEnterWifiDetailsClick() {
        val bundle = arguments
        // Repeats the fromBundle logic of EnterManuallyFragmentArgs inline and also covers missing
        // arguments. A missing Bundle and a missing key both give false.
        val isEnabled = if (bundle != null) {
            bundle.classLoader = EnterManuallyFragmentArgs::class.java.classLoader
            if (bundle.containsKey("isCellularEnabled")) bundle.getBoolean("isCellularEnabled") else false
        } else {
            false
        }
        router.navigateEnterManuallyToWiFiConfiguration(isEnabled)
        wifiConfigurationViewModel.isEnterManually.value = true
    }
}
