/*
 * Runs the screen that starts a cloud firmware update for a device, or for one of its slave
 * devices, and follows it to the end. onCreate subscribes to the view model and stores the update
 * feature flags as they arrive. onCreateView reads the navigation arguments and picks a route from
 * the user type and those flags. It either starts polling right away or first looks for the device
 * on the local network. Each poll response goes through statusObserver and handleUpdate into a
 * single state string, and handleStates draws that state. The shared fields currentState,
 * previousState, wasInDownLoadingState and updateFailedCounter carry the update's progress from
 * one poll to the next.
 */
package com.welmevik.featuredevicefirmware

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.featuredevicefirmware.databinding.FragmentCloudFirmwareUpdateBinding
import com.welmevik.featuredevicefirmware.viewmodel.CloudFirmwareUpdateViewModel
import com.welmevik.network.model.response.FirmwareStatusResponse
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.network.NetworkFeatureName
import featureflags.props.network.getFeatureName
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CloudFirmwareUpdateFragment : Fragment(), IButtonListener, KodeinAware {

    /**
     * Kodein dependency graph taken from the Android context; every `by instance()` property below
     * resolves from it.
     */
    override val kodein by kodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Created lazily with a factory fetched from Kodein, so the first access must come after the
     * fragment is attached.
     */
    private val viewModel: CloudFirmwareUpdateViewModel by lazy {
        ViewModelProvider(this, direct.instance())[CloudFirmwareUpdateViewModel::class.java]
    }
    private val groupManager: IGroupPrefManager by instance()
    private lateinit var binding: FragmentCloudFirmwareUpdateBinding
    /**
     * Holds the UI state shown by the layout; it is created in onCreate and passed to the binding
     * in onCreateView.
     */
    var firmwareUpdateViewStates: FirmwareUpdateViewStates? = null
    private var timerTask: TimerTask? = null
    private lateinit var args: CloudFirmwareUpdateFragmentArgs
    private lateinit var serialNumber: String
    private lateinit var alert: AlertDialog
    /**
     * Zero means the main device is being updated; any other value picks the matching entry in the
     * status response's slaves list.
     */
    private var slaveDeviceId = 0
    /**
     * Both hold FirmwareUpdateStates values; an empty string means no status has been handled yet.
     */
    private var previousState = ""
    private var currentState = ""
    private var deviceType = ""
    /**
     * Set once a STARTED, DOWNLOADING or FLASHING state has been shown. Any later state other than
     * DOWNLOADING or FLASHING is then read as the device rebooting, and the positive button stops
     * sending new update requests.
     */
    private var wasInDownLoadingState = false
    private var isUpdating = false
    /**
     * Counts FAILED status reports in a row; any report that is not FAILED resets it to 0.
     */
    private var updateFailedCounter: Int = 0
    private var handler: Handler? = null
    private var isUpdateRequired: Boolean = false
    /**
     * True when the device was not found locally but the RequestUpdate flag is on. In that case
     * onPositiveClick uses the repository's request-update call instead of updateCloudFirmware.
     */
    private var isRequestUpdateRequired: Boolean = false
    private var runnable: Runnable? = null
    /**
     * These three stay null until the feature-flag collector in onCreate writes them; every check
     * compares with `== true`, so null counts as off.
     */
    private var forceUpdate: Boolean? = null
    private var requestUpdate: Boolean? = null
    private var localIpEnabled: Boolean? = null

    private val featureFlagsManager: IFeatureFlagsManager by instance()
    private val userManager: IUserManager by instance()
    private val multicastLockManager: IMulticastLockManager by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are tied to the fragment lifecycle, not the view lifecycle, so they keep
        // receiving values across view recreation.
        viewModel.firmwareStatusObservable.observe(this, statusObserver)
        viewModel.firmwareStateObservable.observe(this, stateObservable)
        viewModel.networkState.observe(this, actionObserver)
        firmwareUpdateViewStates = FirmwareUpdateViewStates()
        // Non-cancellable dialog. It is shown while the device waits for local confirmation, and
        // its only button leaves the screen.
        alert = AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.firmware_update_request_alert)
            setCancelable(false)
            setPositiveButton(R.string.cancel) { _, _ ->
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }.create()
        // Collects flags for as long as the fragment lifecycle runs. onCreateView reads whatever
        // values have been stored by the time it runs.
        lifecycleScope.launch {
            featureFlagsManager.featureFlagState.collect { featureFlags ->
                forceUpdate = (featureFlags[NetworkFeatureName.ForceUpdate.getFeatureName()] as FeatureData.NetworkFeature.ForceUpdate?)?.value
                requestUpdate = (featureFlags[NetworkFeatureName.RequestUpdate.getFeatureName()] as FeatureData.NetworkFeature.RequestUpdate?)?.value
                localIpEnabled = (featureFlags[NetworkFeatureName.LocalIp.getFeatureName()] as FeatureData.NetworkFeature.LocalIp?)?.value
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cloud_firmware_update, container, false
        )
        // The navigation arguments supply the serial number used to match discovered services, the
        // slave id and the device type used to pick an animation.
        args = CloudFirmwareUpdateFragmentArgs.fromBundle(requireArguments())
        binding.lifecycleOwner = this
        binding.listener = this
        binding.viewModel = viewModel
        binding.systemName.text = args.systemName

        "${getString(R.string.device_list_version)} ${args.version}".also {
            binding.version.text = it
        }

        serialNumber = args.serialNumber
        slaveDeviceId = args.slaveDeviceId
        deviceType = args.deviceType

        binding.viewState = firmwareUpdateViewStates
        viewModel.deviceScannerState.observe(viewLifecycleOwner, deviceScannerStateObserver)
        handler = Handler(Looper.getMainLooper())
        // Searches for the device on the local network again every 15 seconds.
        runnable = Runnable {
            val groupId = groupManager.groupId.value?.content ?: ""
            viewModel.mLoaderVisibility.value = true
            viewModel.repository.searchService(groupId)
            stopHandlerForDeviceScanning()
            handler!!.postDelayed(runnable!!, 15000)
        }
        handler!!.postDelayed(runnable!!, 15000)
        // The multicast lock lets the local service discovery receive multicast packets; it is
        // released in onDestroy.
        multicastLockManager.acquireLock()
        // Pro users can start polling only with ForceUpdate on. Other users without ForceUpdate
        // need RequestUpdate. Other users with ForceUpdate first look for the device, either by
        // its local IP or by service discovery, and the result arrives in
        // deviceScannerStateObserver.
        if (userManager.isProApp) {
            startTimerOrShowError(forceUpdate == true)
        } else {
            val forceUpdate = forceUpdate
            if (forceUpdate != true) {
                startTimerOrShowError(requestUpdate == true)
            } else {
                if (localIpEnabled == true && args.localIp.isNotEmpty()) {
                    viewModel.repository.checkForDeviceLocally(
                        args.port,
                        args.localIp,
                        groupManager.deviceId.value ?: ""
                    )
                } else {
                    val groupId = groupManager.groupId.value?.content ?: ""
                    viewModel.mLoaderVisibility.value = true
                    viewModel.repository.searchService(groupId)
                }
            }
        }

        // Shown only in the CONFIRM_PENDING state when ForceUpdate is on; it does nothing while no
        // device id is known.
        binding.forceUpdateButton.setOnClickListener {
            val deviceId = groupManager.deviceId.value
            deviceId?.let {
                viewModel.updateCloudFirmware(slaveDeviceId, it)
            }
        }
        return binding.root
    }

    /**
     * On true, starts the 10-second status poll and enables the view model. On false, shows the
     * no-access message and leaves both off.
     */
    private fun startTimerOrShowError(isAllowed: Boolean) {
        if (isAllowed) {
            startTimerToFetchStates()
            viewModel.isEnabled.value = true
        } else {
            context?.let { it.showInfo(requireContext().getString(R.string.common_no_access_message)) }
        }
    }

    /**
     * The poll timer and multicast lock live as long as the fragment, while the scan handler below
     * is stopped together with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimerTask()
        multicastLockManager.releaseLock()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopHandlerForDeviceScanning()
    }

    /**
     * Sets isUpdateRequired from the selected device: a non-empty pending version that differs
     * from the current one. For example, current "1.2" with pending "1.3" gives true, while an
     * empty pending version gives false. If the slave id is not found in the response, both flags
     * keep their earlier values.
     */
    private val statusObserver = Observer<FirmwareStatusResponse> { statusResponse ->
        if (slaveDeviceId != 0) {
            statusResponse.slaves.find { it.slaveDeviceId == slaveDeviceId }.also { data ->
                data?.let {
                    isUpdateRequired =
                        it.currentFwVersion != it.pendingFwVersion && it.pendingFwVersion.isNotEmpty()
                    isUpdating = it.fwUpdateInProgress
                }
            }
        } else {
            isUpdateRequired =
                statusResponse.pendingFwVersion != statusResponse.currentFwVersion && statusResponse.pendingFwVersion.isNotEmpty()
            isUpdating = statusResponse.fwUpdateInProgress
        }

        // Saved before handling so handleUpdate can tell a fresh failure from one that follows an
        // active state.
        previousState = currentState
        // Sub-status "0" while an update is in progress is treated as the INITIAL phase, whatever
        // the reported status string is.
        if (statusResponse.fwUpdateSubStatus == "0" && statusResponse.fwUpdateInProgress) {
            currentState = FirmwareUpdateStates.INITIAL.value
            handleUpdate(FirmwareUpdateStates.INITIAL.value)
        } else {
            if (slaveDeviceId != 0) {
                statusResponse.slaves.find { it.slaveDeviceId == slaveDeviceId }.also {

                    it?.let {
                        handleUpdate(it.fwUpdateStatus)
                    }
                }
            } else
                handleUpdate(statusResponse.fwUpdateStatus)

        }

        // Draws the resulting state; for UPDATE_FINISHED, handleUpdate has already drawn it once.
        handleStates(currentState)
    }

    /**
     * Maps a reported status onto a displayed state using isUpdateRequired and isUpdating from
     * statusObserver. Three branches: an update is needed but not yet running, an update is
     * running, or no update is needed any more.
     */
    private fun handleUpdate(currentStatus: String) {

        // Update pending but not started: the screen stays on STAND_BY unless the status is
        // INITIAL.
        if (isUpdateRequired && !isUpdating) {

            if (currentStatus == FirmwareUpdateStates.FAILED.value) {
                updateFailedCounter++
                if (updateFailedCounter == 1) {
                    // On the first failure after an active state, for example previousState
                    // INITIAL, polling stops and an error is shown. A failure seen straight after
                    // STAND_BY or before any state only falls back to STAND_BY.
                    if (previousState != "" && previousState != FirmwareUpdateStates.STAND_BY.value) {
                        updateFailedCounter = 0
                        stopTimerTask()
                        context?.let {
                            it.showError(requireContext().getString(R.string.error_problem_updating))
                        }
                        viewModel.setLoaderVisibility(false)
                        wasInDownLoadingState = false
                    }
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                    currentState = FirmwareUpdateStates.STAND_BY.value
                }
                if (updateFailedCounter > 5) {
                    updateFailedCounter = 0
                    stopTimerTask()
                    context?.let {
                        it.showError(requireContext().getString(R.string.error_problem_updating))
                    }
                    viewModel.setLoaderVisibility(false)
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                    currentState = FirmwareUpdateStates.STAND_BY.value
                    wasInDownLoadingState = false
                }
            }
            if (currentStatus == FirmwareUpdateStates.INITIAL.value) {

                firmwareUpdateViewStates?.setState(currentStatus)
                currentState = currentStatus
            } else {
                updateFailedCounter = 0
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                currentState = FirmwareUpdateStates.STAND_BY.value
            }
        } else if (isUpdateRequired) {

            if (currentStatus == FirmwareUpdateStates.FAILED.value) {
                updateFailedCounter++

                if (updateFailedCounter > 5) {
                    updateFailedCounter = 0
                    firmwareUpdateViewStates?.setState(currentStatus)
                    currentState = currentStatus
                }
            } else {
                // After a download phase, any other status means the device is restarting. For
                // example, DOWNLOADING followed by STAND_BY is shown as REBOOTING.
                if (wasInDownLoadingState &&
                    (currentStatus != FirmwareUpdateStates.DOWNLOADING.value && currentStatus != FirmwareUpdateStates.FLASHING.value)
                ) {
                    updateFailedCounter = 0
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.REBOOTING.value)
                    currentState = FirmwareUpdateStates.REBOOTING.value
                } else {
                    updateFailedCounter = 0
                    firmwareUpdateViewStates?.setState(currentStatus)
                    currentState = currentStatus
                }
            }
        } else {
            // No pending version differs from the current one, so the update is treated as
            // finished.
            firmwareUpdateViewStates?.setState(FirmwareUpdateStates.UPDATE_FINISHED.value)
            currentState = FirmwareUpdateStates.UPDATE_FINISHED.value
            handleStates(FirmwareUpdateStates.UPDATE_FINISHED.value)
        }
    }
    /**
     * Only reacts to DOWNLOAD_FAILED: it shows the error, stops polling and hides the controls.
     * Any other value is ignored.
     */
    private val stateObservable = Observer<String> { value ->
        context?.let { context ->
            FirmwareUpdateStates.DOWNLOAD_FAILED.value.takeIf { it == value }?.let {
                val errorText = getString(R.string.download_firmware_failed)
                binding.status.text = errorText
                context.showError(errorText)
                stopTimerTask()
                hideAnimation()
                viewModel.setLoaderVisibility(false)
                binding.forceUpdateButton.isVisible = false
            }
        }
    }

    /**
     * Network failures from the view model become error messages; ERROR_LOADING also hides the
     * loader.
     */
    private val actionObserver = Observer<NetworkState> {
        when (it) {
            NetworkState.NO_NETWORK -> context?.let {
                it.showError(getString(R.string.check_internet_connection))
            }
            NetworkState.ERROR_LOADING -> {
                viewModel.setLoaderVisibility(false)
                context?.let { it.showError(getString(R.string.common_error)) }
            }
            else -> Unit
        }
    }

    /**
     * Handles the results of the local discovery started by onCreateView and the 15-second scan
     * runnable. Finding the device starts polling; not finding it falls back to the request-update
     * route only when RequestUpdate is on.
     */
    private val deviceScannerStateObserver = Observer<DeviceScanningManagerState> {
        when (it) {
            DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP -> {
                isRequestUpdateRequired = false
                viewModel.isEnabled.value = true
                startTimerToFetchStates()
            }
            // Sets the view state directly without calling handleStates, so the status text is
            // left as it was.
            DeviceScanningManagerState.ERROR -> {
                viewModel.setLoaderVisibility(false)
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
            }
            DeviceScanningManagerState.FINISH -> {
                // A discovered service counts as this device when its serialNumber attribute,
                // decoded from bytes, equals the serial number from the arguments.
                val isDeviceAvailable = viewModel.serviceList.value?.find { nsdService ->
                    getStringFromByteArray(
                        nsdService.attributes["serialNumber"]
                    ) == serialNumber
                } != null
                if (isDeviceAvailable) {
                    isRequestUpdateRequired = false
                    viewModel.isEnabled.value = true
                    startTimerToFetchStates()
                } else {
                    if (requestUpdate == true) {
                        isRequestUpdateRequired = true
                        viewModel.isEnabled.value = true
                        startTimerToFetchStates()
                    } else {
                        firmwareUpdateViewStates?.setState(
                            FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                        handleStates(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    }

                }
            }
            DeviceScanningManagerState.NO_DEVICES -> {
                if (requestUpdate == true) {
                    isRequestUpdateRequired = true
                    viewModel.isEnabled.value = true
                    startTimerToFetchStates()
                } else {
                    firmwareUpdateViewStates?.setState(
                        FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    handleStates(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    viewModel.isEnabled.value = false
                }
            }
            else -> Unit
        }
    }

    /**
     * Draws a state string onto the title, status texts, loader, animation and force-update
     * button. It also stops polling or scanning for states that end or no longer need them. It is
     * called from statusObserver, from handleUpdate and from the scanner observer.
     */
    fun handleStates(state: String?) {
        // The animation and confirmation alert stay up only while confirmation is pending.
        if (state != FirmwareUpdateStates.CONFIRM_PENDING.value) {
            hideAnimation()
            alert.hide()
        }

        var immutableState = state

        // Same rebooting inference as in handleUpdate, applied here so direct calls also show a
        // restart after a download phase.
        if (wasInDownLoadingState && immutableState != FirmwareUpdateStates.DOWNLOADING.value &&
            immutableState != FirmwareUpdateStates.FLASHING.value && isUpdateRequired
        ) {
            hideAnimation()
            immutableState = FirmwareUpdateStates.REBOOTING.value
        }

        if (immutableState == FirmwareUpdateStates.FAILED.value) {
            context?.let {
                // The callback passed with the error sets the state observable to STAND_BY, which
                // stateObservable ignores.
                it.showError(requireContext().getString(R.string.error_problem_updating)) {
                    viewModel.firmwareStateObservable.value =
                        FirmwareUpdateStates.STAND_BY.value
                }
            }
            stopTimerTask()
            hideAnimation()
            viewModel.setLoaderVisibility(false)
            binding.forceUpdateButton.isVisible = false
        } else if (immutableState == FirmwareUpdateStates.STATUS_FAILED.value) {

            requireContext().getString(R.string.error_firmware_status).also { errorText ->
                binding.status.text = errorText
            }
            stopTimerTask()
            hideAnimation()
            binding.forceUpdateButton.isVisible = false
        } else if (immutableState == FirmwareUpdateStates.STAND_BY.value) {

            hideAnimation()
            viewModel.setLoaderVisibility(false)
            requireContext().getString(R.string.update_firmware).also {
                binding.title.text = it
            }
            requireContext().getString(R.string.update_warning).also {
                binding.status.text = it
            }

            binding.forceUpdateButton.isVisible = false

        } else if (immutableState == FirmwareUpdateStates.INITIAL.value) {
            viewModel.setLoaderVisibility(true)
            requireContext().getString(R.string.update_firmware).also {
                binding.title.text = it
            }
            requireContext().getString(R.string.update_warning).also {
                binding.status.text = it
            }
            binding.forceUpdateButton.isVisible = false

        } else if (immutableState == FirmwareUpdateStates.FLASHING.value ||
            immutableState == FirmwareUpdateStates.STARTED.value ||
            immutableState == FirmwareUpdateStates.DOWNLOADING.value
        ) {

            hideAnimation()
            // Marks the download phase so later non-download states are read as a reboot; local
            // scanning stops because the device is busy updating.
            wasInDownLoadingState = true

            viewModel.setLoaderVisibility(false)
            requireContext().getString(R.string.updating_firmware).also {
                binding.title.text = it
            }
            stopHandlerForDeviceScanning()
            binding.forceUpdateButton.isVisible = false

        } else if (immutableState == FirmwareUpdateStates.REBOOTING.value) {
            hideAnimation()
            requireContext().getString(R.string.restarting_the_device).also {
                binding.txvStatus.text = it
            }
            viewModel.setLoaderVisibility(true)
            stopHandlerForDeviceScanning()
            binding.forceUpdateButton.isVisible = false
        } else if (immutableState == FirmwareUpdateStates.UPDATE_FINISHED.value ||
            immutableState == FirmwareUpdateStates.SUCCESS.value
        ) {

            hideAnimation()
            requireContext().getString(R.string.done).also {
                binding.txvStatus.text = it
            }
            viewModel.setLoaderVisibility(false)
            binding.buttonLayout.positiveButton.text = requireContext().getString(R.string.done)
            binding.forceUpdateButton.isVisible = false

            // A finished update ends polling, and the positive button now reads done; because
            // isUpdateRequired is false, tapping it leaves the screen.
            stopTimerTask()
        } else if (immutableState == FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value) {
            hideAnimation()
            requireContext().getString(R.string.firmware_update_not_on_same_network_warning)
                .also {
                    binding.status.text = it
                }
        } else if (immutableState == FirmwareUpdateStates.CONFIRM_PENDING.value) {
            // With ForceUpdate on, the user confirms in the app through the force-update button
            // and polling is made sure to run. Otherwise the device-type animation and the alert
            // ask for confirmation on the device itself.
            if (forceUpdate == true) {
                if (timerTask == null) {
                    startTimerToFetchStates()
                }
                viewModel.isEnabled.value = true
                stopHandlerForDeviceScanning()
                binding.forceUpdateButton.isVisible = true
            } else {
                checkDeviceTypeAndShowAnimation(deviceType)
                alert.show()
            }
        }
    }

    /**
     * Picks a looping Lottie asset by device type. Two types share one asset, and UNKNOWN and any
     * unmatched or null type use the generic fallback.
     */
    private fun checkDeviceTypeAndShowAnimation(deviceType: String?) {
        when (deviceType) {
            DeviceType.NIBE_N.value -> {
                showAnimation("anim_nibe_n_device_finger.json")
            }
            DeviceType.SAK.value -> {
                showAnimation("anim_sak_device_pen.json")
            }
            DeviceType.ENERTECH.value -> {
                showAnimation("anim_sak_device_pen.json")
            }
            DeviceType.NIBE_CMO.value -> {
                showAnimation("anim_nibe_cmo_device_finger.json")
            }
            DeviceType.HOIAX.value -> {
                showAnimation("anim_hoiax_device_finger.json")
            }
            DeviceType.CONTURA.value -> {
                showAnimation("anim_contura_device_finger.json")
            }
            DeviceType.UNKNOWN.value -> {
                showAnimation("anim_finger.json")
            }
            else -> {
                showAnimation("anim_finger.json")
            }
        }
    }

    /**
     * The name is a Lottie asset file name; repeatCount set to INFINITE keeps it looping until
     * hideAnimation hides the view.
     */
    private fun showAnimation(animationName: String) {
        binding.animationView.isVisible = true
        binding.animationView.setAnimation(animationName)
        binding.animationView.playAnimation()
        binding.animationView.repeatCount = LottieDrawable.INFINITE
    }

    private fun hideAnimation() {
        binding.animationView.isVisible = false
    }

    override fun onNotificationSystemItemSelected(
        groupId: String,
        isAlarm: Boolean,
        isWarning: Boolean,
        isInfo: Boolean
    ) {
    }

    override fun onCancelClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Starts the update while one is required and no download phase has been seen; otherwise it
     * acts as back or done. Pro users need ForceUpdate, other users need either flag. For example,
     * a non-pro user with RequestUpdate true and ForceUpdate null is allowed.
     */
    override fun onPositiveClick() {
        if (isUpdateRequired && !wasInDownLoadingState) {
            val isAllowedToUpdate = if (userManager.isProApp) {
                forceUpdate == true
            } else {
                requestUpdate == true || forceUpdate == true
            }

            if (isAllowedToUpdate) {
                // With no device id nothing is sent, but polling still starts below.
                groupManager.deviceId.value?.let { deviceId ->
                    updateFailedCounter = 0
                    if (userManager.isProApp) {
                        viewModel.setLoaderVisibility(true)
                        viewModel.updateCloudFirmware(slaveDeviceId, deviceId)
                    } else if (isRequestUpdateRequired) {
                        checkDeviceTypeAndShowAnimation(deviceType)
                        if (viewModel.connectionService.isNetworkAvailable()) {
                            viewModel.repository.requestUpdateCloudFirmware(
                                slaveDeviceId,
                                deviceId
                            )
                        } else {
                            viewModel.mNetworkState.postValue(NetworkState.NO_NETWORK)
                        }
                        if (forceUpdate != true) {
                            alert.show()
                        }
                    } else {
                        viewModel.setLoaderVisibility(true)
                        viewModel.updateCloudFirmware(slaveDeviceId, deviceId)
                    }

                }
                if (timerTask == null) {
                    startTimerToFetchStates()
                }
            } else {
                context?.let {
                    it.showInfo(requireContext().getString(R.string.common_no_access_message))
                }
            }
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // Polls the firmware update state every 10 seconds.
    private fun startTimerToFetchStates() {
        stopTimerTask()
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                val deviceId = groupManager.deviceId.value
                deviceId?.let { deviceId ->
                    if (viewModel.connectionService.isNetworkAvailable()) {
                        viewModel.repository.fetchUpdateState(slaveDeviceId, deviceId)
                    } else {
                        viewModel.mNetworkState.postValue(NetworkState.NO_NETWORK)
                    }
                }
            }
        }
        // A delay of 0 fetches immediately, then again every 10000 ms at a fixed rate until
        // stopTimerTask cancels the task.
        timer.scheduleAtFixedRate(task, 0, 10000)
        timerTask = task
    }

    /**
     * Cancels the queued scan runnable; handler and runnable are set in onCreateView, so this must
     * not run before it.
     */
    private fun stopHandlerForDeviceScanning() {
        handler!!.removeCallbacks(runnable!!)
    }

    /**
     * Clearing timerTask lets the `timerTask == null` checks in handleStates and onPositiveClick
     * restart polling later.
     */
    private fun stopTimerTask() {
        val task = timerTask
        if (task != null) {
            task.cancel()
            timerTask = null
        }
    }

}
