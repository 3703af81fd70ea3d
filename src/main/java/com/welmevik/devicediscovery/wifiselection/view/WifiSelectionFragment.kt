/*
 * Shows the Wi-Fi networks visible to the device being paired and lets the user pick one, enter
 * network details by hand, or switch to cellular. onCreate starts a fetch keyed by the paired
 * device's id and registers observers. The list observer fills the header text and the adapter.
 * Swipe-to-refresh and a 30-second timer, started in onResume and cancelled in onPause, run the
 * same fetch again. DevicePairingViewModel and WifiConfigurationViewModel are scoped to the
 * activity, so their state is shared with the neighbouring screens of the pairing flow.
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.devicediscovery.databinding.FragmentWifiSelectionBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.utils.setupOrUserCellularTextView
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.network.model.response.local.WifiNetworkResponse
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class WifiSelectionFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    override val kodeinContext = AnyKodeinContext

    /**
     * Scoped to this fragment, so it lives only as long as this screen.
     */
    private val mViewModel: WifiSelectionViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[WifiSelectionViewModel::class.java]
    }

    /**
     * Scoped to the activity and built on first access; activity!! throws if the fragment is not
     * attached at that point.
     */
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[DevicePairingViewModel::class.java]
    }

    private val wifiConfigurationViewModel: WifiConfigurationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[WifiConfigurationViewModel::class.java]
    }

    private val groupManager: IGroupPrefManager by instance()

    private val mUserManager by instance<IUserManager>()

    private lateinit var binding: FragmentWifiSelectionBinding

    private val router: IDeviceDiscoveryRouter by instance()

    private val mAdapter: WifiSelectionAdapter by lazy {
        WifiSelectionAdapter(
            mViewModel,
            router
        )
    }

    /**
     * A LiveData observer bound to this fragment's lifecycle fires only once the fragment is
     * started, which is after onCreateView has set binding. A null or empty wifiNetworks selects
     * the no-Wi-Fi text, and the adapter still receives the list.
     */
    private val wifiSelectionListObserver = Observer<WifiNetworkResponse> { list ->
        binding.wifiSelectionTextView.text = if (list.wifiNetworks.isNullOrEmpty())
            getString(R.string.wifi_selection_no_wifi)
        else
            getString(R.string.wifi_selection_available_wifi)
        mAdapter.updateUI(list.wifiNetworks)
    }

    /**
     * Only CheckNetworkConnectivity content is acted on; any other result from
     * getContentIfNotHandled is ignored.
     */
    private val actionObserver = Observer<Event<WiFiConfigurationViewModelEvent>> { event ->
        when (val response = event.getContentIfNotHandled()) {
            is WiFiConfigurationViewModelEvent.CheckNetworkConnectivity -> {
                // The cellular flag is written to the shared pairing view model before navigating,
                // so the next screen can read it.
                if (response.isCellularEnabled) {
                    devicePairingViewModel.isCellularPairing.value = true
                }
                router.navigateWifiSelectionToDevicePairing()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the paired device's id when one is set and otherwise the stored group device id;
        // the !! throws if both are null. The refresh listener and the timer task use the same
        // fallback.
        mViewModel.fetchWifiNetworkList(
            devicePairingViewModel.device.value?.id
                ?: groupManager.deviceId.value!!
        )
        mViewModel.wifiSelectionList.observe(this, wifiSelectionListObserver)
        // Observed only so the mediator stays active
        mViewModel.mediatorLiveData.observe(this) {
        }

        wifiConfigurationViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_selection, container, false)
        // Copies the current paired device into the configuration view model each time the view is
        // created.
        wifiConfigurationViewModel.pairedDevice = devicePairingViewModel.device.value
        val args: WifiSelectionFragmentArgs? = arguments?.let { WifiSelectionFragmentArgs.fromBundle(it) }
        // When there are no arguments, cellular defaults to false.
        val isCellularEnabled = args?.isCellularEnabled ?: false

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.userManager = mUserManager

        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewWifi.apply {
            setLayoutManager(layoutManager)
            adapter = mAdapter
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        binding.wifiDetailsManuallyButton.setOnClickListener {

            // Navigates with two empty strings and the cellular flag read from the arguments.
            router.navigateWifiSelectionToWifiConfiguration("", "", isCellularEnabled)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.fetchWifiNetworkList(devicePairingViewModel.device.value?.id ?: groupManager.deviceId.value!!)
        }

        // The lambda asks the shared configuration view model to switch its network configuration
        // to cellular.
        setupOrUserCellularTextView(binding.useCellularClickableText, arguments){
            wifiConfigurationViewModel.updateNetworkConfigurationToCellular()
        }

        return binding.root
    }

    /**
     * Held so that onPause can cancel the polling started in onResume.
     */
    private var timerTask: TimerTask? = null
    override fun onPause() {
        super.onPause()
        // This is Kotlin's run scope function with the task as receiver, so cancel() is
        // TimerTask.cancel and the task body is not executed here.
        timerTask?.run {
            cancel()
            timerTask = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates a new Timer whose first fetch runs immediately (delay 0) and then
        // every 30 * 1000 = 30,000 ms. run() executes on the timer's own thread, not on Main.
        lifecycleScope.launch(Dispatchers.Main) {
            Timer().apply {
                timerTask = object : TimerTask() {
                    override fun run() {
                        mViewModel.fetchWifiNetworkList(devicePairingViewModel.device.value?.id ?: groupManager.deviceId.value!!)
                    }
                }
                scheduleAtFixedRate(timerTask, 0, 30 * 1000)
            }

        }
    }
}
