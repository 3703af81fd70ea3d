/*
 * Shows the devices of the current group in a list and routes update actions to firmware update
 * screens. In onCreate the fragment asks the view model for the local IP and subscribes to its
 * streams and to the group id. In onCreateView it inflates the data-bound layout, loads the
 * current group's devices and attaches the adapter. Observers store the local IP and port in
 * fields, and both update handlers read those fields. The adapter reads feature flags only once,
 * the first time it is accessed.
 */
package com.welmevik.devicelist.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.core.utils.ui.showToast
import com.welmevik.devicelist.DeviceListGraphDirections
import com.welmevik.devicelist.databinding.FragmentDeviceListBinding
import com.welmevik.devicelist.props.CloudDeviceProps
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.devicelist.view.adapter.DeviceListAdapter
import com.welmevik.devicelist.viewmodel.DeviceListViewModel
import com.welmevik.devicelist.viewmodel.DeviceListViewModelEvent
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.SlaveDevice
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.pro.R
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.network.NetworkFeatureName
import featureflags.props.network.getFeatureName
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeviceListFragment : Fragment(), KodeinAware, IDeviceListListener {

    override val kodein: Kodein by kodein()

    /**
     * Built on first use from a factory held in the Kodein container and scoped to this fragment,
     * so later accesses get the same instance.
     */
    val mViewModel: DeviceListViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, factory)[DeviceListViewModel::class.java]
    }

    lateinit var binding: FragmentDeviceListBinding

    private val groupManager: IGroupPrefManager by instance()

    private val accessManager: IAccessManager by instance()

    private val featureManager: IFeatureFlagsManager by instance()

    private val userManager: IUserManager by instance()

    /**
     * Feature flags are read once, at the adapter's first access; later flag changes never reach
     * this adapter instance.
     */
    private val mAdapter: DeviceListAdapter by lazy {

        val featureState = featureManager.featureFlagState.value

        val forceUpdate: FeatureData.NetworkFeature.ForceUpdate? =
            featureState.getFeature(NetworkFeatureName.ForceUpdate)

        val forceUpdateFlag = forceUpdate?.value ?: false

        val requestUpdate: FeatureData.NetworkFeature.RequestUpdate? =
            featureState.getFeature(NetworkFeatureName.RequestUpdate)

        val requestUpdateFlag = requestUpdate?.value ?: false

        val brandId: FeatureData.NetworkFeature.BrandId? =
            featureState.getFeature(NetworkFeatureName.BrandId)

        // A missing brand flag falls back to false, and its text "false" is what gets compared
        // with the theme names below.
        val brandIdValue: Any = brandId?.value ?: false

        // Compares ignoring case; a brand matching either of the two theme names turns on the flag
        // passed last to the adapter.
        val enablePatchingNibeFSeries =
            brandIdValue.toString().equals(AppThemes.NIBE.themeName, true)
                    || brandIdValue.toString().equals(
                AppThemes.NIBEF.themeName,
                true
            )

        // The last three arguments are positional Booleans, so swapping requestUpdateFlag and
        // forceUpdateFlag would compile but change behaviour.
        DeviceListAdapter(
            requireContext(),
            accessManager = accessManager,
            listener = this,
            isProApp = userManager.isProApp(),
            requestUpdateFlag,
            forceUpdateFlag,
            enablePatchingNibeFSeries
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(mViewModel) {
            // A missing stored device id is sent as an empty string; the answer arrives through
            // localIpObserver.
            getLocalIp(groupManager.deviceId.value ?: "")
            // The fragment itself is the lifecycle owner here, so these subscriptions stay
            // registered when the view is recreated.
            actionObservable.observe(this@DeviceListFragment, this@DeviceListFragment.actionObservable)
            localIpResponse.observe(this@DeviceListFragment, localIpObserver)
            deviceListObservable.observe(this@DeviceListFragment, deviceListObserver)
            devicePropsListObservable.observe(this@DeviceListFragment, devicePropsListObserver)
        }

        // Each new group id goes through the groupId observer, which validates it and then reloads
        // the device list.
        groupManager.groupId.observe(this, groupId)

        // The fragment must be created with a "systemType" argument; the cast throws if it is
        // missing.
        val systemType = requireArguments().get("systemType") as SystemType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device_list, container, false
        )
        binding.viewModel = mViewModel
        // Lets LiveData-backed expressions in the layout refresh themselves while this fragment is
        // active.
        binding.lifecycleOwner = this

        // Reads the group event's content directly, so the list loads even when that event has
        // already been handled elsewhere.
        groupManager.groupId.value?.let { group ->
            mViewModel.getDeviceList(group.content)
        }
        val layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, false)

        binding.devicesRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
            // The divider takes the list's vertical orientation, so it draws one line between
            // rows.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    layoutManager.orientation
                )
            )
        }

        return binding.root
    }

    /**
     * Both stay null until localIpObserver runs; while localIp is null, both update click handlers
     * do nothing.
     */
    var localIp: String? = null

    var port: Int? = null

    private val actionObservable = Observer<Event<DeviceListViewModelEvent>> {
        // Content is taken through getContentIfNotHandled, so an event that comes back as null
        // leads to no dialog.
        it.getContentIfNotHandled()?.also { event ->
            when (event) {
                DeviceListViewModelEvent.SHOW_NO_CONNECTION_DIALOG -> {
                    context?.let { context ->
                        context?.showError(getString(R.string.check_internet_connection)) {
                            // Closing the connection error runs the back action, which takes the
                            // user off this screen.
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                DeviceListViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                    // Shows the placeholder under the device list title instead of a specific
                    // error text.
                    context?.let { context ->
                        context?.showSensitiveErrorPlaceholder(
                            getString(R.string.device_list)
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Keeps the latest local IP and port for the firmware navigation in the click handlers.
     */
    private val localIpObserver = Observer<LocalIPResponse> { response ->
        localIp = response.localIp
        port = response.port
    }

    private val deviceListObserver = Observer<Event<List<CloudDevice>>> {
        val deviceList = it.getContentIfNotHandled()
        // Only the device whose id equals the stored device id is passed to the feature manager;
        // the list is not shown from here.
        deviceList?.forEach { device ->
            if (device.id == groupManager.deviceId.value) {
                featureManager.setAvailableDevice(device)
            }
        }
    }

    private val devicePropsListObserver = Observer<Event<List<CloudDeviceProps>>> {
        val deviceList = it.getContentIfNotHandled()
        deviceList?.also { list ->
            if (list.isNotEmpty()) {
                mAdapter.submitList(list)
                binding.noDevicesTextView.visibility = View.GONE
            } else {
                binding.noDevicesTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun onUpdateButtonClick(props: CloudDeviceProps) {
        // Nothing happens until a local IP is known; the last argument is 0 here, while the slave
        // path passes its slave device id.
        localIp?.let {

            // 8888 is used when the local IP response carries no port
            findNavController().navigate(
                DeviceListGraphDirections.actionGlobalDeviceFirmwareDevice(
                    props.name,
                    props.desiredVersion,
                    props.serialNumber,
                    it,
                    port ?: 8888,
                    props.type,
                    0
                )
            )
        }
    }

    /**
     * Opens the spare parts URL stored for the row's serial number; until it is stored the click
     * does nothing.
     */
    override fun onSparePartsClick(serialNumber: String) {
        mViewModel.mDeviceListState.value.sparePartsUrl[serialNumber]?.let {
            // ACTION_VIEW lets the system choose an app for the stored URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    override fun onSlaveUpdateClick(productDevice: SlaveDevice) {
        // Checks run in this order: local IP known, device online, user is admin, firmware info
        // present. A disconnected device gets the offline message whatever the user's role.
        localIp?.also { ip ->
            if (productDevice.connectionState == CloudConnectionState.DISCONNECTED) {
                requireContext().showInfo(
                    requireContext().getString(R.string.common_device_offline_error)
                )
            } else {
                // Requires the admin LiveData to already hold a value; the !! throws on null.
                if (accessManager.isAdmin().value!!) {
                    // Without firmware info the click does nothing; a missing pending version is
                    // passed as an empty string.
                    productDevice.deviceFirmware?.also {

                        findNavController().navigate(
                            DeviceListGraphDirections.actionGlobalDeviceFirmwareDevice(
                                productDevice.productName,
                                it.pendingFwVersion ?: "",
                                productDevice.serialId,
                                ip,
                                port ?: 8888,
                                productDevice.brand,
                                productDevice.slaveDeviceId
                            )
                        )
                    }
                } else {
                    requireContext().showInfo(
                        requireContext().getString(R.string.common_no_access_message)
                    )
                }
            }
        }
    }

    /**
     * Reads event.content directly, so it acts on every delivery, including repeated ones.
     * Example: a 36-character id loads the list, a 12-character id shows the local-devices
     * warning, and a null or empty id shows the generic error.
     */
    private val groupId = Observer<Event<String>> { event ->
        val deviceId = event.content
        // Turns a null id into an empty string, so the checks below only have to handle the empty
        // case.
        val deviceID = if (deviceId.isNullOrEmpty()) {
            ""
        } else {
            deviceId
        }
        if (deviceID.isNotEmpty()) {
            // only ids of exactly 36 characters are loaded as a device list
            if (deviceID.length == 36) {
                mViewModel.getDeviceList(deviceID)
            } else {
                this.showToast(
                    getString(R.string.device_list_warning_cannot_load_local_devices)
                )
            }
        } else {
            this.showToast(getString(R.string.common_error))
        }
    }
}

// The feature flag of that name, when present and of the expected type.
private inline fun <reified T : FeatureData> Map<FeatureName, FeatureData>.getFeature(name: NetworkFeatureName): T? =
    this[name.getFeatureName()] as? T
