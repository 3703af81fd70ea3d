/*
 * Runs a multi-screen device setup flow inside one activity, using a navigation graph whose start
 * screen is picked at launch. onCreate applies the theme, binds the layout to
 * DeviceDiscoveryViewModel, reads the "systemType" and "wifi_reconfiguration" intent extras, and
 * then inflates the graph with the chosen start destination. A child Kodein container exposes this
 * activity as the permissions provider, plus two routers that are built lazily on the nav host's
 * NavController. Back presses either finish the activity, fall through to the dispatcher, or
 * return to device setup after clearing pairing, Wi-Fi and connection-info state held in
 * activity-scoped view models.
 */
package com.welmevik.devicediscovery

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import com.welmevik.devicediscovery.databinding.ActivityDeviceDiscoveryBinding
import com.welmevik.devicediscovery.onboarding.DeviceSetupFragment
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.navigation.DeviceDiscoveryRouter
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragment
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import featureflags.utils.MultiTapDetector
import featureflags.utils.MultiTapDetectorTouchListener
import logs.LogsFragment
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Activity hosting the device discovery flow.
 *
 * The start destination of the navigation graph depends on whether this is the pro app
 * and whether the flow is a Wi-Fi reconfiguration.
 */
class DeviceDiscoveryActivity : BaseActivity() {

    /**
     * Assigned in onCreate from the nav host fragment, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigation: NavController

    private val parentKodein by closestKodein()

    override val kodein =
        Kodein.lazy {
            // Inherits the bindings of the nearest parent container, and the bindings below add
            // instances that belong to this activity.
            extend(parentKodein, copy = Copy.NonCached)

            bind<IPermissionsGuarantee>() with singleton { this@DeviceDiscoveryActivity }

            // Both router singletons defer to the lazy properties, so the NavController lookup
            // happens on first injection, and that must come after setContentView has created the
            // nav host view.
            bind<IDeviceDiscoveryRouter>() with singleton { router }
            bind<IFAQRouter>() with singleton { faqRouter }
        }

    /**
     * Each router looks up the NavController separately through the activity's view with id
     * navHostFragment.
     */
    private val router: IDeviceDiscoveryRouter by lazy {
        DeviceDiscoveryRouter(Navigation.findNavController(this, R.id.navHostFragment))
    }

    private val faqRouter: IFAQRouter by lazy {
        FAQRouter(Navigation.findNavController(this, R.id.navHostFragment))
    }

    /**
     * View model bound to the layout
     */
    val mViewModel: DeviceDiscoveryViewModel by lazy {
        // The view models are obtained through the injected factory and scoped to this activity's
        // ViewModelStore, so any caller using the same store and class gets the same instance.
        ViewModelProvider(
            this, direct.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {})
            )
        ).get(DeviceDiscoveryViewModel::class.java)
    }

    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(
            this, direct.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {})
            )
        ).get(DevicePairingViewModel::class.java)
    }

    private val wifiConfigurationViewModel: WifiConfigurationViewModel by lazy {
        ViewModelProvider(
            this, direct.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {})
            )
        ).get(WifiConfigurationViewModel::class.java)
    }

    private val connectionInfoViewModel: ConnectionInfoViewModel by lazy {
        ViewModelProvider(
            this, direct.Instance(
                TT(object : TypeReference<ViewModelProvider.Factory>() {})
            )
        ).get(ConnectionInfoViewModel::class.java)
    }

    private val userManager by instance<IUserManager>()

    private val logsManager by instance<ILogsManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards picks it
        // up.
        setTheme(
            themeManager.fetchThemeReference(AppThemes.WELMEVIK.themeId)
        )
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityDeviceDiscoveryBinding>(
            this,
            R.layout.activity_device_discovery
        )
        binding.lifecycleOwner = this
        binding.viewModel = this.mViewModel
        binding.navigateBackButton.setOnClickListener {
            onBackPressed()
        }
        // When the title text detects a multi-tap, the log tag is switched, the toolbar shows the
        // debug logs title, and the logs screen opens.
        val multiTapDetector = MultiTapDetector {
            logsManager.getLogTag().value = "testWifiPairing"
            mViewModel.toolbarTitle.value = getString(R.string.debug_logs)
            router.navigateToLogs()
        }
        binding.titleTextView.setOnTouchListener(MultiTapDetectorTouchListener(multiTapDetector))

        // Fragment host setup
        val navHostFragment =
            this.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        navigation = navHostFragment.findNavController()

        // A missing extra becomes an empty string, and a missing reconfiguration flag becomes
        // false, so isWifiReconfiguration is non-null before the !! reads below.
        mViewModel.systemType.value = intent.getStringExtra("systemType") ?: ""
        mViewModel.isWifiReconfiguration.value =
            intent.getBooleanExtra("wifi_reconfiguration", false)

        setToolbarTitle()

        // For example, a non-pro app with the flag false starts at deviceSetupFragment, a non-pro
        // app with the flag true starts at devicePairingFragment, and a pro app starts at
        // deviceScanningFragment whatever the flag is.
        val startDestinationId =
            when {
                userManager.isProApp.not() && mViewModel.isWifiReconfiguration.value!!.not() -> {
                    R.id.deviceSetupFragment
                }
                userManager.isProApp.not() -> {
                    R.id.devicePairingFragment
                }
                else -> {
                    R.id.deviceScanningFragment
                }
            }

        val graph = navigation.navInflater.inflate(R.navigation.device_discovery_graph).apply {
            setStartDestination(startDestinationId)
        }
        navigation.setGraph(graph, null)
    }

    /**
     * Depends on isWifiReconfiguration already being set in onCreate, because a null value throws
     * at the !!.
     */
    fun setToolbarTitle() {
        mViewModel.toolbarTitle.value = if (mViewModel.isWifiReconfiguration.value!!) {
            getString(R.string.network_settings)
        } else {
            getString(R.string.device_discovery_toolbar_title)
        }
    }

    /**
     * Clears the fields that earlier screens filled in, so the next attempt starts empty. The
     * Aborted pairing state is posted and reaches observers later on the main thread, while the
     * other fields change at once.
     */
    fun navigateToDeviceSetup() {
        logsManager.clearLogs()
        devicePairingViewModel.devicePairingState.postValue(DevicePairingState.Aborted)
        wifiConfigurationViewModel.ssid.value = ""
        wifiConfigurationViewModel.passphrase.value = ""
        wifiConfigurationViewModel.clearErrorFields()
        wifiConfigurationViewModel.isEnterManually.value = false
        connectionInfoViewModel.serialNumber.value = ""
        connectionInfoViewModel.connectionString.value = ""
        connectionInfoViewModel.clearErrorFields()
        router.navigateToDeviceSetup()
    }

    /**
     * The toolbar title is reset first, so leaving the logs screen restores the flow title. Pro or
     * reconfiguration flows close the activity outright.
     */
    override fun onBackPressed() {
        setToolbarTitle()
        val currentFragment = getCurrentFragment(R.id.navHostFragment)
        
        if (userManager.isProApp || mViewModel.isWifiReconfiguration.value!!) {
            finish()
        } else if (currentFragment::class.java != DeviceSetupFragment::class.java
                && currentFragment::class.java != DeviceInfoScanningFragment::class.java
                && currentFragment::class.java != LogsFragment::class.java
            ) {
            // A failed pairing returns to setup without asking. Any other state asks the user
            // before aborting the setup.
            if (devicePairingViewModel.devicePairingState.value == DevicePairingState.Error) {
                navigateToDeviceSetup()
            } else {
                showDialog(
                    mTitle = getString(R.string.alert),
                    mMessage = getString(R.string.device_discovery_abort_flow_dialog_message),
                    mPositiveButtonText = getString(R.string.device_discovery_abort_setup),
                    mNegativeButtonText = getString(R.string.authorization_continue_text),
                    positiveButtonClickCommand = {
                        navigateToDeviceSetup()
                    },
                )
            }
        } else {
            // On the setup, scanning and logs screens, back handling passes to the dispatcher and
            // its registered callbacks.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
