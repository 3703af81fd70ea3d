/*
 * Scans QR codes with the camera and acts on what each code holds: Wi-Fi credentials go to the
 * activity-scoped Wi-Fi view model to join a network, and connection-info codes lead to device
 * pairing unless the app is the pro variant. Camera and fine-location permissions are checked on
 * every resume through the injected permission helper. Once they are granted, the camera starts
 * and, the first time only, a high-accuracy location request is checked against device settings.
 * Connection states from the view model then either navigate to direct pairing or show an error.
 * Any rejected scan ends in an error dialog whose dismissal resumes the preview.
 */
package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.zxing.FormatException
import com.google.zxing.Result
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.models.ConnectionInfoQRCodeModel
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.databinding.FragmentDeviceInfoScanningBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.pro.R

import java.util.concurrent.TimeUnit

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The same code is used for the subscription in onCreate, every permission check, the unsubscribe
 * in onDestroy and the location-settings resolution, so changing it in one place alone would split
 * them apart.
 */
private const val REQUEST_CODE_PERMISSIONS_QR_SCANNING = 1297

class DeviceInfoScanningFragment : Fragment(), KodeinAware, ZXingScannerView.ResultHandler,
    IPermissionsCallback, IDeviceInfoScanningListener {

    override val kodein: Kodein by kodein()

    private lateinit var mScannerView: ZXingScannerView

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * screens of that activity; activity!! means the first access must come after attachment,
     * which onCreate guarantees.
     */
    private val wifiConfigurationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(WifiConfigurationViewModel::class.java)
    }
    private val devicePairingViewModel by lazy {
            ViewModelProvider(
                activity!!,
                direct.instance<ViewModelProvider.Factory>()
            ).get(DevicePairingViewModel::class.java)
    }

    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val userManager: IUserManager by instance()
    private val qrCodeParser: IQRCodeParser by instance()
    private val router: IDeviceDiscoveryRouter by instance()
    private val deviceWifiManager: IDeviceWifiManager by instance()


    /**
     * Kept as a field so the same observer instance is registered for the fragment's whole
     * lifetime.
     */
    private val deviceWifiConnectionStatesObserver = Observer<Event<DeviceWifiConnectionState>> {
        onDeviceWifiConnectionState(it)
    }

    /**
     * Only content not yet marked handled is acted on; a null result skips the whole when, so a
     * re-delivered event does nothing.
     */
    private fun onDeviceWifiConnectionState(event: Event<DeviceWifiConnectionState>){
        event.getContentIfNotHandled()?.let {
            when (it) {
                DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_QR_SCANNING -> {
                    Log.d(
                        "testWifiPairing::DeviceWifiManager::wifiConnectionStateObserver",
                        "State:: WIFI_CONNECTION_AFTER_QR_SCANNING"
                    )
                    // The direct-pairing flag is set before navigating because this route passes
                    // null instead of connection info.
                    devicePairingViewModel.isDirectPairing.value = true
                    router.navigateDeviceInfoScanningToDevicePairing(null)
                }
                DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE,
                DeviceWifiConnectionState.WIFI_CONNECTION_LOST -> {
                    // The preview was stopped in handleResult, so dismissing this error is what
                    // restarts scanning after a failed or lost join.
                    requireContext().showError(
                        getString(R.string.wifi_configuration_join_network_error),
                        clickCommand = {
                            mScannerView.resumeCameraPreview(this)
                        }
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest

    /**
     * The callback removes itself on its first result, so each request made in
     * allPermissionsGranted delivers at most one location update.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    //region Lifecycle callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in the view callbacks so it is already set when onDestroyView
        // removes updates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        permissionsGranter.subscribeForPermissions(REQUEST_CODE_PERMISSIONS_QR_SCANNING, this)
        // Observed with the fragment as lifecycle owner because no view exists yet at this point.
        wifiConfigurationViewModel.deviceWifiConnectionStates.observe(this, deviceWifiConnectionStatesObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentDeviceInfoScanningBinding>(
            inflater,
            R.layout.fragment_device_info_scanning,
            container,
            false
        )

        // onResume, onPause and every scan callback use mScannerView, so none of them may run
        // before the view is inflated.
        mScannerView = binding.scannerView
        binding.listener = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume because onPause stops the camera; the helper answers through
        // allPermissionsGranted, showPermissionsRationale or launchPermissionsManually.
        permissionsGranter.checkPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_PERMISSIONS_QR_SCANNING
        )
        mScannerView.setResultHandler(this)
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()
    }

    @SuppressLint("MissingPermission")
    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the case where no location result arrived, so the callback would otherwise still
        // be registered.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscription made in onCreate.
        permissionsGranter.unsubscribeForPermissions(REQUEST_CODE_PERMISSIONS_QR_SCANNING)
    }

    //endregion
    //region User location checking

    @SuppressLint("MissingPermission")
    override fun allPermissionsGranted() {
        // Runs on every grant, which restarts the camera that onPause stopped.
        mScannerView.startCamera()

        // The lateinit field doubles as a run-once flag: the settings check and location request
        // happen only the first time permissions are granted for this fragment instance.
        if (!::locationRequest.isInitialized) {
            // Asks for updates every 10,000 ms with a fastest interval of 5,000 ms, at the
            // accuracy the granted permission allows, and waits for an accurate fix.
            locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(10))
                .setMinUpdateIntervalMillis(TimeUnit.SECONDS.toMillis(5))
                .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                .setWaitForAccurateLocation(true)
                .build()

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val client = LocationServices.getSettingsClient(requireActivity())

            // A settings success requests the one-shot update on the main looper; a
            // SecurityException there triggers a fresh permission check for both permissions.
            client.checkLocationSettings(builder.build()).apply {
                addOnSuccessListener {
                    try {
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                    } catch (e: SecurityException) {
                        permissionsGranter.checkPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            REQUEST_CODE_PERMISSIONS_QR_SCANNING
                        )
                    }
                }
                // Only resolvable failures show the system prompt, and a send failure is
                // swallowed; in every failure case the camera keeps running.
                addOnFailureListener { exception ->
                    // Location settings are off: ask the user to enable them
                    if (exception is ResolvableApiException) {
                        try {
                            exception.startResolutionForResult(
                                requireActivity(),
                                REQUEST_CODE_PERMISSIONS_QR_SCANNING
                            )
                        } catch (sendException: IntentSender.SendIntentException) {
                        }
                    }
                }
            }
        }
    }

    //endregion
    //region QR result handling
    override fun handleResult(result: Result?) {
        // Stopping the preview blocks further results until resumeCameraPreview is called from an
        // error dialog.
        mScannerView.stopCameraPreview()
        try {
            // A null result gives null text, which parseResult treats like an empty string.
            parseResult(result?.text)
        } catch (exception: FormatException) {
            // A FormatException from the parser is handled like any other unusable code.
            reScan()
        }
    }

    private fun parseResult(text: String?) {
        if (!text.isNullOrEmpty()) {
            // The current SSID is stored before parsing, so it is updated even when the code is
            // then rejected.
            wifiConfigurationViewModel.ssid.value = deviceWifiManager.getNetworkSSID()

            when (val qrCodeModel = qrCodeParser.parseQRCode(text)) {
                is WifiConfigurationQRCodeModel -> {
                    // The outcome of the join arrives later through
                    // deviceWifiConnectionStatesObserver, not as a return value.
                    wifiConfigurationViewModel.connectNetwork(qrCodeModel)
                }
                is ConnectionInfoQRCodeModel -> {
                    // The pro app does not accept connection-info codes; it reports them as
                    // invalid and waits for another scan.
                    if (userManager.isProApp()) {
                        reScan()
                    } else {
                        router.navigateDeviceInfoScanningToDevicePairing(
                            ConnectionInfoModel(
                                qrCodeModel.serialNumber,
                                qrCodeModel.token
                            )
                        )
                    }
                }
                else -> {
                    // Any other parsed model type is rejected the same way.
                    reScan()
                }
            }
        } else {
            // Empty or missing text never reaches the parser.
            reScan()
        }
    }

    //endregion
    //region Permissions handling
    override fun showPermissionsRationale() {
        // Confirming the rationale re-runs the same two-permission check.
        context?.showAlert(
            mTitle = getString(R.string.permission_access_title),
            mMessage = getString(R.string.camera_permission_rationale_text),
            clickCommand = {
                permissionsGranter.checkPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), REQUEST_CODE_PERMISSIONS_QR_SCANNING
                )
            }
        )
    }

    /**
     * This path opens this app's settings page; the negative button closes the whole activity
     * rather than just this screen.
     */
    override fun launchPermissionsManually() {
        context?.showDialog(
            mTitle = getString(R.string.permission_access_title),
            mMessage = getString(R.string.location_and_camera_permission),
            mPositiveButtonText = getString(R.string.location_permission_go_to_settings),
            mNegativeButtonText = getString(R.string.product_registration_quit),
            positiveButtonClickCommand = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme plus the activity's package name selects this app's
                    // details page.
                    data = Uri.fromParts("package", activity?.packageName, null)
                }
                startActivity(intent)
            },
            negativeButtonClickCommand = {
                activity?.finish()
            }
        )
    }

    //endregion
    //region Navigation
    override fun onPositiveButtonClick() {
        // The positive button chooses the fallback route by app variant: pro goes to Wi-Fi
        // configuration, other variants go to manual entry.
        if (userManager.isProApp()) {
            router.navigateDeviceInfoScanningToWifiConfiguration()
        } else {
            router.navigateDeviceInfoScanningToEnterManually()
        }
    }

    /**
     * If the fragment has no context, no dialog appears, and the preview stays stopped because
     * only the dialog's command resumes it.
     */
    private fun reScan() {
        context?.showError(
            getString(R.string.device_info_scanning_invalid_qr_code_error),
            clickCommand = {
                mScannerView.resumeCameraPreview(this)
            }
        )
    }
    //endregion
    //region Other actions
    override fun onHelpClick() {
        // This alert has no click command, so it leaves scanning as it is.
        context?.showAlert(
            mTitle = getString(R.string.help_title),
            mMessage = getString(R.string.device_info_scanning_help_text)
        )
    }

    //endregion
}
