/*
 * Shows the devices found by a network scan and routes the user once one is picked.
 * Activity-scoped view models carry the system type and the chosen device across screens. A
 * fragment-scoped scanning view model drives the list, status text, one-off events and selection
 * through four observers registered in onCreate. onCreateView binds the layout, takes a multicast
 * lock and starts the service search, and onDestroy releases the lock.
 */
package com.welmevik.devicediscovery.scanning.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.databinding.FragmentDeviceScanningBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.pro.R

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeviceScanningFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    private lateinit var binding: FragmentDeviceScanningBinding

    /**
     * Scoped to the host activity, so other screens of the same activity read the same instance;
     * activity!! throws if the fragment is not attached.
     */
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(
            this.activity!!,
            direct.instance()
        ).get(DeviceDiscoveryViewModel::class.java)
    }

    /**
     * Also activity-scoped, so the device written into it by devicePropsObserver outlives this
     * fragment's own view model.
     */
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(
            this.activity!!,
            direct.instance()
        ).get(DevicePairingViewModel::class.java)
    }

    /**
     * Scoped to this fragment, unlike the two above, so its scan state is dropped when the
     * fragment is destroyed.
     */
    private val mViewModel: DeviceScanningViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(
            DeviceScanningViewModel::class.java
        )
    }
    private val groupManager: IGroupPrefManager by instance()
    private val mUserManager: IUserManager by instance()
    private val router: IDeviceDiscoveryRouter by instance()
    private val multicastLockManager: IMulticastLockManager by instance()

    private val mAdapter: DeviceScanningAdapter by lazy {
        DeviceScanningAdapter(mViewModel)
    }

    private val deviceListObserver = Observer<List<DeviceProps>> {
        mAdapter.updateUI(it)
    }

    /**
     * LiveData delivers only while the fragment is at least started, which comes after
     * onCreateView, so binding is already set when the text is written.
     */
    private val deviceScanningStatesObserver = Observer<DeviceScanningManagerState> {
        when (it) {
            DeviceScanningManagerState.DISCOVERING -> {
                binding.scanDeviceStateTextView.text =
                    getString(R.string.device_scanning_scanning_for_devices)
            }
            DeviceScanningManagerState.FINISH -> {
                binding.scanDeviceStateTextView.text =
                    getString(R.string.device_scanning_select_device)
            }
            // Both failure states clear any devices left from an earlier pass before showing the
            // no-devices message.
            DeviceScanningManagerState.ERROR,
            DeviceScanningManagerState.NO_DEVICES -> {
                mAdapter.updateUI(emptyList())
                binding.scanDeviceStateTextView.text =
                    getString(R.string.device_scanning_no_devices_error)
            }
            else -> {}
        }
    }

    private val actionObserver = Observer<Event<DeviceScanningViewModelEvent>> {
        // Acts only on non-null content from getContentIfNotHandled, so an Event that was already
        // consumed does nothing.
        it.getContentIfNotHandled()?.let {
            when (it) {
                // context is null once the fragment is detached, and then the error is skipped.
                DeviceScanningViewModelEvent.NO_INTERNET_CONNECTION -> context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
                DeviceScanningViewModelEvent.SHOW_HELP_MESSAGE -> context?.let {
                    it.showAlert(getString(R.string.help_title), getString(R.string.device_scanning_help_text))
                }
                DeviceScanningViewModelEvent.ACTION_CONNECTION_INFO -> {
                    // Pro builds go to device info scanning; all other builds go to manual entry.
                    if (mUserManager.isProApp()) {
                        router.navigateDeviceScanningToDeviceInfoScanning()
                    } else {
                        router.navigateDeviceScanningToEnterManually()
                    }
                }
            }
        }
    }

    private val devicePropsObserver = Observer<DeviceProps> {
        // The device is stored in the shared pairing view model before either branch, so it is set
        // even when the activity finishes instead of navigating.
        devicePairingViewModel.device.value = it
        // A device already in the group needs no pairing: it goes back to the caller under the
        // "device" extra with RESULT_OK, and the activity closes.
        if (it.isPresentInGroup) {
            val intent = Intent()
            intent.putExtra("device", it as Parcelable)
            this.activity?.setResult(Activity.RESULT_OK, intent)
            this.activity?.finish()
        } else {
            router.navigateDeviceScanningToDevicePairing()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so each observer is added once per
        // fragment instance rather than once per view creation.
        mViewModel.deviceList.observe(this, deviceListObserver)
        mViewModel.deviceScanningStates.observe(this, deviceScanningStatesObserver)
        mViewModel.deviceScanningEvent.observe(this, actionObserver)
        mViewModel.deviceProps.observe(this, devicePropsObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_device_scanning,
                container, false
            )
        binding = dataBinding as FragmentDeviceScanningBinding
        // Lets LiveData bound in the layout update along with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.userManager = mUserManager

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewDevices.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Taken before the search starts and held until onDestroy.
        multicastLockManager.acquireLock()
        // An unset group id is sent as an empty string; the system type must already be set on the
        // shared discovery view model.
        mViewModel.repository.searchService(
            groupManager.getGroupId().value?.content ?: "",
            deviceDiscoveryViewModel.systemType.value!!
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        multicastLockManager.releaseLock()
    }
}
