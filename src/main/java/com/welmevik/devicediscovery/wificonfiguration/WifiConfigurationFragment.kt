/*
 * Drives the screen where the user picks or types the Wi-Fi network a device should join, then
 * sends the flow on to device pairing or to Wi-Fi settings. Its three view models are scoped to
 * the activity, so the pairing flags, SSID and passphrase written here stay shared with the other
 * screens of the discovery flow. onCreate subscribes to the view model's LiveData. onCreateView
 * copies pairing state into WifiConfigurationViewModel and prefills or clears the fields from the
 * navigation arguments. The observers turn one-shot events into errors, a dialog or navigation,
 * and onDestroyView cancels any delayed connectivity check still pending.
 */
package com.welmevik.devicediscovery.wificonfiguration

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.databinding.FragmentWifiConfigurationBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_MANUAL_ENTRY
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState.WIFI_CONNECTION_LOST
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.utils.setupOrUserCellularTextView
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.network.model.common.local.SecurityType
import com.welmevik.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Implementing KodeinAware with the closest Kodein container lets the instance() delegates and
 * direct.instance() calls below resolve their dependencies.
 */
class WifiConfigurationFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    /**
     * Each view model is created with the activity as its owner, so it outlives this fragment. The
     * lazy lookup runs only on first use, and activity!! throws if the fragment is not attached at
     * that point.
     */
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(activity!!, factory).get(DevicePairingViewModel::class.java)
    }
    private val mViewModel: WifiConfigurationViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(activity!!, factory).get(WifiConfigurationViewModel::class.java)
    }
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(activity!!, factory).get(DeviceDiscoveryViewModel::class.java)
    }

    private val router: IDeviceDiscoveryRouter by instance()
    private val connectionService: IConnectionService by instance()
    /**
     * Both fields are filled from the navigation arguments in onCreateView. They stay null when
     * the fragment has no arguments bundle.
     */
    private var ssid: String? = ""
    private var encryptionType: String? = ""
    /**
     * Holds the delayed navigation started by CheckNetworkConnectivity. Because it runs in
     * GlobalScope, it is not tied to any lifecycle and has to be cancelled by hand.
     */
    private var connectivityCheckJob: Job? = null

    override fun onDestroyView() {
        // A check that is still running would have hidden the loader after its delay. The loader
        // is hidden here instead, because the activity-scoped view model outlives this view.
        if (connectivityCheckJob?.isActive == true) mViewModel.loaderVisibility.value = false
        connectivityCheckJob?.cancel()
        connectivityCheckJob = null
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are registered in onCreate with the fragment as owner, so each fragment
        // instance adds them once, not again every time its view is recreated.
        mViewModel.actionMediator.observe(this, actionObserver)
        mViewModel.securitySelectedPosition.observe(this,securitySelectedPositionObserver)
        mViewModel.deviceWifiConnectionStates.observe(this, deviceWifiConnectionStatesObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentWifiConfigurationBinding>(inflater, R.layout.fragment_wifi_configuration, container, false)
        binding.run {
            lifecycleOwner = this@WifiConfigurationFragment
            viewModel = mViewModel

            // These !! calls expect the pairing and discovery view models to already hold values.
            // Any null throws a NullPointerException while the view is being created.
            mViewModel.isVerifyPairing = devicePairingViewModel.isVerifyPairing.value!!
            mViewModel.isOfflineToken = devicePairingViewModel.isOfflineToken.value!!
            mViewModel.pairedDevice = devicePairingViewModel.device.value
            mViewModel.isReconfigurationPairing = deviceDiscoveryViewModel.isWifiReconfiguration.value!!

            // Entered values are kept only when already connected in the plain (non-manual, non-reconfiguration) flow
            if (!(deviceDiscoveryViewModel.isWifiConnected.value!! && !(mViewModel.isEnterManually.value!! || deviceDiscoveryViewModel.isWifiReconfiguration.value!!))) {
                // Example: with Wi-Fi connected and manual entry on, the test is true && !(true) =
                // false, and negated it becomes true, so all four fields are reset.
                mViewModel.ssid.value = ""
                mViewModel.passphrase.value = ""
                mViewModel.ssidErrorLabel.value = null
                mViewModel.passphraseErrorLabel.value =  null
            }

            // Each argument is parsed from the bundle on its own. With no arguments both stay
            // null, and the else branch below clears the SSID.
            ssid = arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it).ssid }
            encryptionType = arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it).encryptionType }

            arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it) }
            // Open and PSK networks both lock the SSID field and the network spinner to the SSID
            // passed in. Only the open case also hands the network to the view model as open.
            if(encryptionType == SecurityType.OPEN.value){
                mViewModel.ssid.value = ssid
                binding.editTextSSID.isEnabled=false
                binding.spinnerNetwork.isEnabled=false
                binding.spinnerNetworkIcon.visibility = View.GONE
                mViewModel.setNetworkConfigurationOpen(ssid,encryptionType)
            }else if(encryptionType == SecurityType.PSK.value) {
                // Position 0 is not 2, so securitySelectedPositionObserver makes the passphrase
                // field visible for a PSK network.
                mViewModel.securitySelectedPosition.value = 0
                mViewModel.ssid.value = ssid
                binding.editTextSSID.isEnabled=false
                binding.spinnerNetwork.isEnabled=false
                binding.spinnerNetworkIcon.visibility = View.GONE
            }else{
                // Any other encryption type, or none at all, leaves the fields editable with an
                // empty SSID.
                mViewModel.ssid.value = ""
            }

            // The callback handed over here switches the view model's network configuration to
            // cellular.
            setupOrUserCellularTextView(useCellularClickableText, arguments) {
                mViewModel.updateNetworkConfigurationToCellular()
            }

        }
        return binding.root
    }

    // Position 2 is the open network option, which needs no passphrase
    private val securitySelectedPositionObserver = Observer<Any?> {
        // The cast throws ClassCastException if the position is not an Int.
        val selectedOption: Int = it as Int
        when (selectedOption) {
            2 -> {
                mViewModel.passphraseVisibility.value = false
            }
            else -> {
                mViewModel.passphraseVisibility.value = true
            }
        }
    }

    private val actionObserver = Observer<Any?> {
        // A null result from contentIfNotHandled means there is nothing to act on, and the whole
        // block is skipped.
        val event = it as Event<*>
        val action = event.contentIfNotHandled as WiFiConfigurationViewModelEvent?
        action?.let {
            if (it is WiFiConfigurationViewModelEvent.ActionHideKeyboard) {
                activity?.let { activity -> hideKeyboard(activity) }
            } else if (it == WiFiConfigurationViewModelEvent.ShowNetworkUpdateError) {
                requireContext().showError(getString(R.string.wifi_configuration_update_network_error))
            } else if (it == WiFiConfigurationViewModelEvent.Show5GhzNetworkError) {
                // The loader is hidden first so it does not stay under the dialog. The dialog
                // cannot be cancelled: confirming calls connectNetworkManually(true), and the
                // other button only dismisses it so the user can pick another network.
                mViewModel.loaderVisibility.value = false
                val dialogBuilder = AlertDialog.Builder(requireContext()).setCancelable(false)
                dialogBuilder.setMessage(getString(R.string.wifi_configuration_5GHZ_network_error))
                    .setPositiveButton(getString(R.string.wifi_configuration_confirm_network)) { _, _ ->
                        mViewModel.connectNetworkManually(true)
                    }.setNegativeButton(getString(R.string.wifi_configuration_use_another_network)) { _, _ -> }
                val alert = dialogBuilder.create()
                alert.show()
                // The buttons exist only after show(). Both share one LayoutParams object, so each
                // is centred, full width and given 10 px margins. The cast assumes the buttons sit
                // in a LinearLayout.
                val positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                val params = positiveButton.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.CENTER
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.setMargins(10, 10, 10, 10)
                positiveButton.layoutParams = params
                negativeButton.layoutParams = params
            } else if (it is WiFiConfigurationViewModelEvent.CheckNetworkConnectivity) {
                // Cancelling the earlier job keeps only one delayed navigation scheduled at a
                // time.
                connectivityCheckJob?.cancel()
                // The job runs on the main dispatcher because it writes LiveData values and
                // navigates.
                connectivityCheckJob = GlobalScope.launch(Dispatchers.Main) {
                    // On the cellular path the flow moves to pairing at once, with no wait and no
                    // network check.
                    if(it.isCellularEnabled){
                        devicePairingViewModel.isCellularPairing.value = true
                        router.navigateWifiConfigurationToDevicePairing()
                    }else {
                        devicePairingViewModel.isDirectPairing.value = false
                        devicePairingViewModel.isReconfigurationPairing.value = deviceDiscoveryViewModel.isWifiReconfiguration.value!!
                        // Give the phone time to reconnect before checking the network
                        delay(10000)
                        mViewModel.loaderVisibility.value = false
                        // After the 10000 ms wait, an available network leads to pairing.
                        // Otherwise the user is sent to Wi-Fi settings.
                        if (connectionService.isNetworkAvailable()) {
                            router.navigateWifiConfigurationToDevicePairing()
                        } else {
                            router.navigateWifiConfigurationToWifiSettings()
                        }
                    }
                }
            }
        }
    }

    private val deviceWifiConnectionStatesObserver = Observer<Any?> {
        val deviceWifiConnectionState = (it as Event<*>).contentIfNotHandled as DeviceWifiConnectionState?
        deviceWifiConnectionState?.let {
            when (it) {
                WIFI_CONNECTION_AFTER_MANUAL_ENTRY -> {
                    // Direct pairing is the opposite of the offline-token flag: an offline token
                    // of true gives direct pairing false. The !! throws if that flag is unset.
                    devicePairingViewModel.isDirectPairing.value = !devicePairingViewModel.isOfflineToken.value!!
                    router.navigateWifiConfigurationToDevicePairing()
                }
                // For an unavailable or lost connection the screen shows an error and stays where
                // it is. Every other state is ignored.
                WIFI_CONNECTION_UNAVAILABLE, WIFI_CONNECTION_LOST -> {
                    requireContext().showError(getString(R.string.wifi_configuration_join_network_error))
                }
                else -> {}
            }
        }
    }

}
