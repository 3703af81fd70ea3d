/*
 * Drives the device pairing screen by choosing a pairing path from flags in activity-scoped view
 * models, starting it through the pairing repository, then turning each pairing state the
 * repository publishes into on-screen text, a Lottie animation, retry and help button visibility,
 * navigation or a finished activity. The view is built in onCreateView, which acquires the
 * multicast lock, subscribes the state observer and runs processArguments; the retry button runs
 * processArguments again. Some observer branches set view model flags, such as isVerifyPairing and
 * isOfflineToken, that change which path the next processArguments run takes. The state is cleared
 * to null on creation and destruction so a previous screen's state is not replayed.
 */
package com.welmevik.devicediscovery.pairing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.devicediscovery.databinding.FragmentDevicePairingBinding
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.manager.scanning.deviceTypeHoiax
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Class to handle device pairing screen
 */

class DevicePairingFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Scoped to the hosting activity, so other fragments of the same activity share its flags and
     * state; activity!! throws if the fragment is not attached when the property is first read,
     * which is in onCreate.
     */
    val mViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )
            .get(DevicePairingViewModel::class.java)
    }

    /**
     * Also activity-scoped; only its isWifiReconfiguration flag is read here, to pick a pairing
     * path.
     */
    private val mDeviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(DeviceDiscoveryViewModel::class.java)
    }

    private lateinit var binding: FragmentDevicePairingBinding

    private val router: IDeviceDiscoveryRouter by instance()

    private val multicastLockManager: IMulticastLockManager by instance()

    /**
     * Device captured when pairing starts; the observer prefers it over the view model's device
     * when choosing the animation and the result to return.
     */
    private var mDevice: DeviceProps? = null

    private val groupManager: IGroupPrefManager by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped LiveData may still hold the last state of an earlier pairing, and
        // the observer ignores null, so clearing it keeps an old Success or Error from firing
        // again.
        mViewModel.devicePairingState.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // LiveData only delivers to an owner that has at least started, so the observer first runs
        // after the binding below is assigned.
        mViewModel.devicePairingState.observe(viewLifecycleOwner, devicePairingStateObserver)
        binding = FragmentDevicePairingBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        // acquiring the multicast lock
        multicastLockManager.acquireLock()

        // Each time the view is created, pairing starts from the navigation arguments; retry
        // repeats the same call.
        processArguments(arguments)
        binding.retryButton.setOnClickListener {
            Log.d("testWifiPairing::DevicePairingFragment", "Retry button pressed")
            processArguments(arguments)
        }

        binding.helpButton.setOnClickListener {
            val device = mViewModel.device.value
            val appTheme = when {
                // The FAQ theme is the device manufacturer when it is present, and the welmeVik
                // theme otherwise.
                !device?.manufacturer.isNullOrEmpty() -> device?.manufacturer.orEmpty()
                else -> AppThemes.WELMEVIK.themeName
            }
            router.navigateToFAQ(appTheme)
        }
        // The retry button starts hidden; the observer shows it only for states a user can recover
        // from.
        mViewModel.retryVisibility.value = false
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with acquireLock in onCreateView.
        multicastLockManager.releaseLock()
        mViewModel.devicePairingState.value = null
        super.onDestroy()
    }

    /**
     * Only the first matching branch runs. For example, with isCellularPairing and isDirectPairing
     * both true, the cellular branch runs and no scan happens. Each flag read with !! must already
     * hold a value or the call throws.
     */
    private fun processArguments(bundle: Bundle?) {
        mViewModel.retryVisibility.value = false
        mViewModel.helpVisibility.value = false
        // A null bundle, or arguments without connectionInfo, skip validation, and the branch
        // choice below still runs.
        val connectionInfoModel = bundle?.let(DevicePairingFragmentArgs::fromBundle)
            ?.connectionInfo
        connectionInfoModel?.let { connectionInfo ->
            mViewModel.repository.validateConnectionString(connectionInfo)
        }

        if (mViewModel.isCellularPairing.value!!) {
            mDevice = mViewModel.device.value
            mDevice?.let { mViewModel.repository.pairDevice(it, true) }
        } else if (mViewModel.isOfflineToken.value!!) {
            mViewModel.let { mViewModel.repository.validateOfflineToken(false) }
        } else if (mViewModel.isDirectPairing.value!!) {
            // Text sizes set through textSize are in sp.
            addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
            // isDirectPairing is true here, so scanDevices receives true.
            mViewModel.isDirectPairing.value?.let { isDirectPairing ->
                mViewModel.repository.scanDevices(isDirectPairing)
            }
        } else if (mViewModel.isReconfigurationPairing.value == true) {
            addTextSizeAndText(getString(R.string.device_pairing_connecting), 17f)
            showAnimation("anim_house_loading.json")
            // The activity closes right after the text and animation are set, so no pairing
            // request is made in this branch.
            activity?.finish()
        } else if (mDeviceDiscoveryViewModel.isWifiReconfiguration.value == true) {
            addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
            // Both serial number and device id must be non-null to fetch the local IP; if either
            // is missing nothing starts and no state is published.
            val groupId = groupManager.deviceSerialNumber.value
            groupId?.let {
                groupManager.deviceId.value?.let { deviceId ->
                    mViewModel.repository.fetchLocalIp(it, deviceId)
                }
            }
        } else if (mViewModel.isVerifyPairing.value!!) {
            addTextSizeAndText(getString(R.string.device_pairing_connecting), 17f)
            showAnimation("anim_house_loading.json")
            // The direct-pairing branch above was not taken, and its !! read passed, so the flag
            // is false here and scanDevices receives false.
            mViewModel.isDirectPairing.value?.let { isDirectPairing ->
                mViewModel.repository.scanDevices(isDirectPairing)
            }
        } else {
            mDevice = mViewModel.device.value
            // Same repository call as the cellular branch, with false as the second argument; a
            // null device starts nothing.
            mDevice?.let { mViewModel.repository.pairDevice(it, false) }
        }
    }

    private fun addTextSizeAndText(text: String, textSize: Float) {
        binding.pairStateTextView.textSize = textSize
        binding.pairStateTextView.text = text
    }

    /**
     * Lets other code feed a state through the same handler as the LiveData subscription.
     */
    fun handlePairingState(state: DevicePairingState) = devicePairingStateObserver.onChanged(state)

    private val devicePairingStateObserver =
        Observer<DevicePairingState?> { pairingState ->
            pairingState ?: return@Observer
            if (pairingState == DevicePairingState.Pairing) {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing), 23f)
            } else if (pairingState == DevicePairingState.WaitingButtonPress) {
                addTextSizeAndText(getString(R.string.device_pairing_confirm_pairing), 17f)
                // Falls back to the view model's device when no device was captured in
                // processArguments, for example on the offline-token or scan paths.
                val device = mDevice?.deviceType
                    ?: mViewModel.device.value?.deviceType
                // There is no else branch: a null type or a type matching none of these shows no
                // new animation. A null type compares unequal to every entry, because a null
                // receiver of equals with ignoreCase matches only null.
                when {
                    (device?.value.equals("HX-connected", true)
                            || deviceTypeHoiax.any {
                        it.equals(device?.value, true)
                    }) -> {
                        showAnimation("anim_hoiax_device_finger.json")
                    }
                    device == DeviceType.NIBE_N -> {
                        showAnimation("anim_nibe_n_device_finger.json")
                    }
                    device == DeviceType.SAK -> {
                        showAnimation("anim_sak_device_pen.json")
                    }
                    device == DeviceType.ENERTECH -> {
                        // Enertech devices reuse the same pen animation as SAK.
                        showAnimation("anim_sak_device_pen.json")
                    }
                    device == DeviceType.NIBE_CMO -> {
                        showAnimation("anim_nibe_cmo_device_finger.json")
                    }
                    device == DeviceType.CONTURA -> {
                        showAnimation("anim_contura_device_finger.json")
                    }
                    device == DeviceType.UNKNOWN -> {
                        showAnimation("anim_finger.json")
                    }
                }
            } else if (pairingState == DevicePairingState.Error) {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_pairing_error), 23f)
                // Help visibility depends on the device's manufacturer.
                handleHelpButton()
            } else if (pairingState == DevicePairingState.Error5GhzNetwork) {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.wifi_configuration_5GHZ_joining_error), 23f)
                handleHelpButton()
            } else if (pairingState == DevicePairingState.Success) {
                val device =
                    if (mDevice?.connectionString.isNullOrEmpty()) mViewModel.device.value
                    else mDevice
                val intent = Intent()
                // putExtra needs DeviceProps to be Parcelable or Serializable for this overload to
                // compile.
                intent.putExtra("device", device)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else if (pairingState == DevicePairingState.VerifyingToken
                || pairingState == DevicePairingState.VerifyingOfflineToken
            ) {
                addTextSizeAndText(getString(R.string.device_pairing_verifying_token), 17f)
                showAnimation("anim_house_loading.json")
            } else if (pairingState == DevicePairingState.PairingSlow) {
                addTextSizeAndText(getString(R.string.device_pairing_pairing_slow), 17f)
                when {
                    // Direct pairing shows only the slow-pairing text; other paths keep the
                    // loading animation running.
                    mViewModel.isDirectPairing.value!! -> {
                        hideAnimation()
                    }
                    else -> {
                        showAnimation("anim_house_loading.json")
                    }
                }
            } else if (pairingState is DevicePairingState.WifiAccessPoint) {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                // The next processArguments run takes the verify branch, unless an earlier flag in
                // that chain is true.
                mViewModel.isVerifyPairing.value = true
                router.navigateDevicePairingToWifiConfiguration(pairingState.isCellularEnabled)
            } else if (pairingState is DevicePairingState.ShowWifiSelectionList) {
                hideAnimation()
                // isOfflineToken is checked before isVerifyPairing in processArguments, so the
                // next run validates the offline token and the verify flag set alongside has no
                // effect while it stays true.
                mViewModel.isOfflineToken.value = true
                mViewModel.isVerifyPairing.value = true
                router.navigateDevicePairingToWifiSelection(pairingState.isCellularEnabled)
            } else if (pairingState is DevicePairingState.UpdateDeviceNetwork) {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                mViewModel.isOfflineToken.value = true
                router.navigateDevicePairingToWifiConfiguration(pairingState.isCellularEnabled)
            } else if (pairingState is DevicePairingState.WifiReconfiguration) {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                router.navigateDevicePairingToWifiConfiguration(pairingState.isCellularEnabled)
            } else if (pairingState == DevicePairingState.NoDevices) {
                mViewModel.retryVisibility.value = true
                // Retry now reads as continue, and pressing it still reruns processArguments.
                binding.retryButton.text = getString(R.string.authorization_continue_text)
                hideAnimation()
                addTextSizeAndText(getString(R.string.wifi_configuration_5GHZ_verifying_error), 17f)
                mViewModel.helpVisibility.value = true
            } else if (pairingState == DevicePairingState.DeviceOffline) {
                hideAnimation()
                // No retry button is shown for an offline device.
                addTextSizeAndText(getString(R.string.device_pairing_device_offline_error), 23f)
            } else if (pairingState == DevicePairingState.NoDeviceOnLocalIP) {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_scanning_help_text), 23f)
                handleHelpButton()
            } else if (pairingState == DevicePairingState.DeviceDifferentEnvironment) {
                activity?.let { activity ->
                    activity.showDialog(
                        null,
                        mMessage = getString(R.string.app_env_differs_from_device_env),
                        mNegativeButtonText = getString(R.string.alert_action_dismiss),
                        mPositiveButtonText = getString(R.string.abort),
                        negativeButtonClickCommand = {
                            router.navigateToDeviceSetup()
                        }, positiveButtonClickCommand = {
                            mViewModel.repository.continuePairing()
                        }
                    )
                }
            } else if (pairingState == DevicePairingState.CellularConnectionPolling) {
                hideAnimation()
                addTextSizeAndText(getString(R.string.pairing_joining_cellular), 23f)
            } else if (pairingState == DevicePairingState.CellularConnectionErrorPolling) {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.pairing_cellular_failure), 23f)
            } else if (pairingState is DevicePairingState.CellularPairingLongPollingToken) {
                addTextSizeAndText(getString(R.string.pairing_cellular_please_wait), 23f)
                // Retry is shown either way; a non-empty token also relabels it as continue.
                if(pairingState.token.isNotEmpty()) {
                    mViewModel.retryVisibility.value = true
                    binding.retryButton.text = getString(R.string.authorization_continue_text)
                }else{
                    mViewModel.retryVisibility.value = true
                }
            }
        }

    private fun handleHelpButton() {
        // With no device in the view model, help visibility is left as it was, which is false
        // after processArguments. Help shows only when the manufacturer differs from JPI's value.
        mViewModel.device.value?.apply {
            mViewModel.helpVisibility.value = this.manufacturer != DeviceType.JPI.value
        }
    }

    private fun showAnimation(animationFile: String) {
        binding.animationView.visibility = View.VISIBLE
        // The animation file name is loaded by Lottie from the app's assets and loops until
        // hidden.
        binding.animationView.setAnimation(animationFile)
        binding.animationView.playAnimation()
        binding.animationView.repeatCount = LottieDrawable.INFINITE
    }

    private fun hideAnimation() {
        // GONE rather than INVISIBLE, so the animation takes no layout space.
        binding.animationView.visibility = View.GONE
    }
}
