/*
 * Hosts the pro app's main screen. On creation it applies the stored theme, binds the layout to
 * several view models, and builds the navigation graph. The start destination depends on whether a
 * service partner id is stored, and the graph receives login arguments from the launch intent. A
 * child Kodein container hands routers, handlers, the AppUpdateManager, the NavController and the
 * FragmentManager to the fragments it hosts. Every back-stack change of the navigation host calls
 * onBackStackChanged, which sets the toolbar title and visibility flags in MainActivityViewModel
 * from the current fragment's class. Push-notification intents become a list of action codes shown
 * in a dialog, and handlePushAction resolves those codes against groupId. Each resume starts a
 * repeating app-version check, which pause cancels.
 */
package com.welmevik.pro.representation.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.appcenter.analytics.Analytics
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.NibeUplinkMigrationFragment
import com.welmevik.appsettings.utils.AppSettingsRouter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.authorization.verifyemail.view.ConfirmEmailBottomSheetFragment
import com.welmevik.authorization.verifyemail.viewmodel.Action
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.AppUpdateManager
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.services.appversion.AppVersionService
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.devicemenusystem.view.MenuHelpFragment
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.faq.customersupport.CustomerSupportFragment
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.featuredevicefirmware.CloudFirmwareUpdateFragment
import com.welmevik.history.HistoryFragment
import com.welmevik.menu.utils.navigation.ICommonMenuRouter
import com.welmevik.menu.utils.navigation.IProMenuRouter
import com.welmevik.menu.view.MenuFragment
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.azure.AzureAuthenticationType
import com.welmevik.notifications.view.NotificationsFragment
import com.welmevik.pro.MainGraphDirections
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ActivityMainBinding
import com.welmevik.pro.representation.firmware.IFirmwareRouter
import com.welmevik.pro.representation.firmware.firmwarelist.view.FirmwareListFragment
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.operatinginfo.view.fragment.ProfileOptionsFragment
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationFragment
import com.welmevik.pro.representation.partnerservice.utils.IPartnerRouter
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.requestaccess.view.RequestAccessFragment
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.spareparts.view.SparePartsFragment
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsRouter
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterFragment
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterOptionListFragment
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.systems.view.fragment.AddSystemFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.representation.tag.view.fragment.AddTagFragment
import com.welmevik.pro.representation.tag.utils.ITagRouter
import com.welmevik.pro.representation.tag.view.fragment.TagFragment
import com.welmevik.pro.utils.navigation.IMenuRouter
import com.welmevik.pro.utils.navigation.main.IMainRouter
import com.welmevik.pro.utils.navigation.main.MainRouter
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.google.android.play.core.install.InstallStateUpdatedListener
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.manager.IFeatureFlagsManager
import featureflags.utils.MultiTapDetector
import featureflags.utils.MultiTapDetectorTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import navigation.INavControllerRouter
import kotlinx.coroutines.launch
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import pushnotifications.PushNotificationActionHandler
import pushnotifications.PushNotificationsAction
import pushnotifications.PushNotificationsFragment
import pushnotifications.PushNotificationsModel
import torlarix.TorlaRixFragment
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/**
 * Acts as its own bottom-navigation listener, back-stack listener, push action handler and
 * analytics handler, so the Kodein bindings below can hand the activity itself to fragments.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    FragmentManager.OnBackStackChangedListener,
    PushNotificationActionHandler, AppCenterAnalyticsActionHandler {

    /**
     * Created in onCreate and passed to every checkForAppUpdate call, including the retry in
     * onActivityResult, so it must be assigned before any result arrives.
     */
    internal lateinit var listener: InstallStateUpdatedListener
    /**
     * Read from the launch intent. If true, onCreate fetches the profile and clears it, so the
     * first onResume afterwards sees false and calls updateUser instead.
     */
    private var initialFetch = false
    /**
     * True only when the intent's authorization_type equals the SignUp type. It triggers a single
     * info message and is then cleared.
     */
    private var initialSignUpAuthenticationType = false
    private lateinit var binding: ActivityMainBinding
    /**
     * The task and timer of the periodic version check. Both are null whenever no check is
     * scheduled.
     */
    private var checkAppVersionTask: TimerTask? = null
    private var checkAppVersionTimer: Timer? = null

    private val parentKodein by closestKodein()
    val mViewModel: MainActivityViewModel by viewModelCreator()
    internal val featureFlagsManager: IFeatureFlagsManager by instance()
    private val deviceMenuSystemViewModel: DeviceMenuSystemViewModel by viewModelCreator()
    internal val appSettingViewModel: AppSettingsViewModel by viewModelCreator()
    private val verifyEmailViewModel: VerifyEmailViewModel by viewModelCreator()

    private val userService: IUserService by instance()
    private val userAgreementsService: IUserAgreementsService by instance()
    internal val appVersionService: IAppVersionService by instance()

    private val partnerManager: IPartnerPrefManager by instance()
    private val userManager: IUserManager by instance()
    internal val logsManager: ILogsManager by instance()
    private val localeManager: ILocaleManager by instance()
    private val networkSettings: INetworkSettingsProvider by instance()
    private val firmwareTextFiles: IFileUtil by instance()

    /**
     * Device returned by onActivityResult. onResume consumes it once and sets it back to null.
     */
    private var mDevice: DeviceProps? = null
    private var isActivityRecreated = true

    /**
     * Manufacturer of the last returned device. It stays empty until one arrives and is passed as
     * the brand in every SystemArgs built here.
     */
    private var brandId: String = ""
    /**
     * Group id taken from a push-notification intent. handlePushAction reads it later.
     */
    private var groupId: String = ""
    internal var currentTheme = -1

    /**
     * The same instance is bound in Kodein, so injected users and the activity share one update
     * manager.
     */
    internal val appUpdateManager by lazy {
        AppUpdateManager(this, userManager)
    }

    /**
     * Lazy because hostNavController casts the host fragment found in the layout. Before
     * setContentView there is no such fragment, and the cast of null would throw.
     */
    internal val router by lazy {
        MainRouter(
            this@MainActivity,
            hostNavController(), this
        )
    }

    internal val webViewRouter by lazy {
        WebViewRouter(hostNavController(), this, networkSettings, userManager)
    }

    internal val faqRouter by lazy {
        FAQRouter(hostNavController())
    }

    /**
     * Holds an observer on serviceGroupsList while the activity is started. getSystemNameFromId
     * and setDeviceIdForSystem read that list's current value.
     */
    private val systemListObserver = Observer<List<Any>?> { }

    /**
     * Stores the languages of the service partner's brands as the JSON array that the appearance
     * settings read (an error gives an empty list, stored as "[]").
     */
    private val languagesObserver = Observer<ArrayList<com.welmevik.network.model.common.AvailableLanguages>?> { list ->
        list?.let { userManager.availableLanguages = com.google.gson.Gson().toJson(it) }
    }

    /**
     * Returns the name of the first SystemsProps whose id matches. For example, with a list
     * holding items "a" and "b" and id "b", it returns b's name. It returns "" when the list is
     * null, holds no SystemsProps, or has no match.
     */
    private fun getSystemNameFromId(id: String): String {
        val list = mViewModel.serviceGroupsList.value?.filterIsInstance<SystemsProps>()
        val group = list?.find { it.id == id }
        return group?.name ?: ""
    }

    /**
     * On true, shows the deprecation error and finishes the activity from showError's callback. On
     * false, nothing happens.
     */
    private val isAppVersionDeprecatedObserver = Observer<Boolean> {
        if (it) {
            val message = getString(R.string.app_deprecated_error)
            showError(message) {
                finish()
            }
        }
    }

    /**
     * An empty observer that keeps the profile subscription active. The cloud-language observer
     * below does the same.
     */
    private val userProfileObserver = Observer<Any?> { }

    private val cloudLanguageObserver = Observer<String?> { }

    /**
     * Reacts only to Action.EmailConfirmed by showing the confirmation bottom sheet. All other
     * actions are ignored here.
     */
    private val confirmEmailObserver = Observer<Action>
    {
        when (it)
        {
            Action.EmailConfirmed -> {
                val confirmEmailBottomSheetFragment =
                    ConfirmEmailBottomSheetFragment.newInstance()

                confirmEmailBottomSheetFragment.show(supportFragmentManager, confirmEmailBottomSheetFragment.tag)

            }
            else -> {
            }
        }
    }

    /**
     * Lazy for the same reason as router: the navigation host must exist first.
     */
    internal val appSettingsRouter by lazy {
        AppSettingsRouter(hostNavController())
    }

    /**
     * Kodein.lazy builds the container on first use. Copy.NonCached copies the parent bindings
     * without sharing their cached instances. The singleton bindings are created on first lookup
     * and then reused for the activity's lifetime.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        // Lookups from a fragment or view carry it as context, and Kodein 6 then matches every
        // binding whose type is a subtype of the requested one. So each type is bound once here:
        // IMainRouter also serves the feature routers it extends (ISystemsRouter, IPartnerRouter,
        // IMenuRouter, IScheduleModeRouter, ...), and no second binding may be assignable to them.
        bind<IMainRouter>() with singleton { MainActivityKodeinMainRouterBinding(this@MainActivity)(this) }
        bind<IWebViewRouter>() with singleton { MainActivityKodeinWebViewRouterBinding(this@MainActivity)(this) }
        bind<IFAQRouter>() with singleton { MainActivityKodeinFaqRouterBinding(this@MainActivity)(this) }
        bind<IAppSettingsRouter>() with singleton { MainActivityKodeinAppSettingsRouterBinding(this@MainActivity)(this) }
        bind<IAccessChecker>() with singleton { MainActivityKodeinAccessCheckerBinding(this@MainActivity)(this) }
        bind<IPermissionsGuarantee>() with singleton { MainActivityKodeinPermissionsGuaranteeBinding(this@MainActivity)(this) }
        bind<PushNotificationActionHandler>() with singleton { MainActivityKodeinSelfBinding(this@MainActivity)(this) }
        bind<AppCenterAnalyticsActionHandler>() with singleton { MainActivityKodeinSelfBinding(this@MainActivity)(this) }
        // A provider binding, so a new alerts object is created on each lookup.
        bind<IDeviceMenuSystemAlerts>() with provider { MainActivityKodeinDeviceMenuSystemAlertsProvider(this@MainActivity)(this) }
        bind<AppUpdateManager>() with singleton { appUpdateManager }
        // A provider binding, so each lookup asks the navigation host again instead of keeping one
        // controller.
        bind<NavController>() with provider { hostNavController() }
        // The activity's own fragment manager, not the navigation host's child manager.
        bind<FragmentManager>() with singleton { supportFragmentManager }
    }

    /**
     * The NavController of the layout's navigation host. The host is a FragmentContainerView, whose
     * view carries the controller only once the host fragment's view exists, so it is asked for
     * through the fragment (already available in onCreate).
     */
    internal fun hostNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * The theme is set before super.onCreate and setContentView so inflated views use it. A
     * missing current theme falls back to -1 for the theme manager.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(themeManager.fetchThemeReference(mGroupManager.getCurrentTheme().value ?: -1))
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.deviceMenuViewModel = deviceMenuSystemViewModel
        binding.groupManager = mGroupManager

        // Routes through onBackPressed, so the toolbar back button goes through
        // onBackPressCallback like the system back button.
        binding.navigateBackButton.setOnClickListener{
            this.onBackPressed()
        }

        binding.bottomNavigationView.apply {
            setOnNavigationItemSelectedListener(this@MainActivity)
            setOnNavigationItemReselectedListener(this@MainActivity)
        }

        MultiTapDetector(MultiTapDetectorAction(this)).also { detector ->

            binding.toolBarLogo.setOnTouchListener(MultiTapDetectorTouchListener(detector))
        }

        MultiTapDetector(LogsTitleTapAction(this)).also { detector ->

            binding.titleTextView.setOnTouchListener(MultiTapDetectorTouchListener(detector))
        }

        // Starts the repository's subscription, language and server-status requests once per
        // activity creation.
        mViewModel.repository.apply {
            getSubscriptionForStatus()
            getServicePartnerSubscription()
            loadAvailableLanguages()
            checkForServerStatus()
        }

        userAgreementsService.fetchLatestAgreements()

        // The profile is fetched here only when a service partner id is stored. Otherwise the
        // partner screen is the start destination.
        if (partnerManager.getServicePartnerId().isNotEmpty()) {
            userService.fetchUserProfile()
        }

        // Registered with this activity as lifecycle owner, so each observer stops when the
        // activity is destroyed.
        mViewModel.serviceGroupsList.observe(this, systemListObserver)
        verifyEmailViewModel.actionObservable.observe(this, MainActivityObserver(0, this))
        verifyEmailViewModel.confirmEmailAction.observe(this, confirmEmailObserver)

        // An empty observer that keeps mediatorLiveData active while the activity is started.
        mViewModel.mediatorLiveData.observe(this) {
        }

        mViewModel.availableLanguages.observe(this, languagesObserver)

                    appVersionService.isAppVersionDeprecated
                        .observe(this, isAppVersionDeprecatedObserver)
        userService.getUserProfile().observe(this, userProfileObserver)
        userService.getCloudLanguage().observe(this, cloudLanguageObserver)

        subscribeFeatureFlags()

        // The navigation host fragment itself. Its child fragment manager receives the back-stack
        // listener after the graph is set.
        val view = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        val partnerId = partnerManager.getServicePartnerId()

        val startDestination: Int
        // An empty partner id starts on partnerFragment with the pro-account title. Any other id
        // starts on systemsFragment with the systems title.
        if (partnerId == "") {
            mViewModel.toolbarTitle.value = getString(R.string.pro_account_title)
            startDestination = R.id.partnerFragment
        } else {
            mViewModel.toolbarTitle.value = getString(R.string.systems)
            startDestination = R.id.systemsFragment
        }

        val navHostFragment = hostNavController()
        val inflater = navHostFragment.navInflater
        val navGraph = inflater.inflate(R.navigation.main_graph)
        // The start destination must be chosen before setGraph is called below, because the graph
        // is installed only once.
        navGraph.setStartDestination(startDestination)

        if(intent.extras != null && !intent.hasExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value))
        {
            // This local Bundle shadows the activity's intent for the rest of the block.
            val intent = intent.extras
            val username = intent?.getString("authorization_key_login")
            val password = intent?.getString("authorization_key_password")

            // Missing credentials become empty strings on the email view model.
            verifyEmailViewModel.login = username.orEmpty()
            verifyEmailViewModel.password = password.orEmpty()
            verifyEmailViewModel.userId = userManager.getUserId()

            initialFetch = intent?.getBoolean("initial_fetch") ?: false
            initialSignUpAuthenticationType = intent?.getString("authorization_type") ==
                    AzureAuthenticationType.SignUp.toString()

            // Passes initialFetch before it is cleared below, so the first fetch may differ from
            // later ones made in onResume.
            firmwareTextFiles.fetchFirmwareTextId(
                localeManager.getCurrentLocale(this),
                userManager.getSystemBrand(),
                initialFetch
            )

            if (initialFetch) {
                userService.fetchUserProfile()
                initialFetch = false
            }

            if(initialSignUpAuthenticationType)
            {
                showInfo(getString(R.string.authorization_verify_email_is_not_confirmed))
                initialSignUpAuthenticationType = false
            }

            // Both values must be non-empty. They are then added to the graph as arguments with
            // those defaults, so destinations can read them under these keys without explicit
            // navigation arguments.
            if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
                val usernameArgument =
                    NavArgument.Builder().setDefaultValue(username).build()
                val passwordArgument =
                    NavArgument.Builder().setDefaultValue(password).build()
                navGraph.addArgument("partner_service_argument_username", usernameArgument)
                navGraph.addArgument("partner_service_argument_password", passwordArgument)
            }
        }

        // Installs the graph with no extra start arguments. The only graph-level values are the
        // defaults added above.
        navHostFragment.setGraph(navGraph, null)

        // Registered on the host's child fragment manager, where navigation transactions run, so
        // each navigation calls onBackStackChanged.
        view!!.childFragmentManager.addOnBackStackChangedListener(this)

        // Lets the group manager trigger a new service partner subscription request through the
        // repository.
        mGroupManager.registerRefreshFunction {
            mViewModel.repository.getServicePartnerSubscription()
        }
        setSupportActionBar(binding.toolBar)
        // Hides the action bar's own title. The title shown comes from toolbarTitle on the view
        // model.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The token is used once and then removed from the intent, so a recreated activity holding
        // the same intent does not verify it again.
        verifyEmailViewModel.onCheckIfUserConfirmedEmail()
        if (intent?.getStringExtra("confirmEmailToken") != null) {
            verifyEmailViewModel.verifyEmailWithToken(intent.getStringExtra("confirmEmailToken").orEmpty())
            intent?.removeExtra("confirmEmailToken")
        }

        // Builds action codes from the intent action. They are the same codes handlePushAction
        // switches on: 0 means home to details, 1 means systems to details, 2 means device list.
        // For example, an alarm detail with groupId "g1" gives [0, 1], and without a groupId it
        // gives [0]. A firmware update with a groupId gives [1, 2]. Any other action leaves the
        // list empty.
        if(intent.getBooleanExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, false))
        {
            val actionList = mutableListOf<Int>()
            when
            {
                intent.action == PushNotificationsAction.ACTION_ALARM_DETAIL.value ->
                {
                    groupId = intent.getStringExtra("groupId").orEmpty()
                    actionList.add(0)
                    if(groupId.isNotEmpty())
                    {
                        actionList.add(1)
                    }
                }
                intent.action == PushNotificationsAction.ACTION_FIRMWARE_UPDATE.value ->
                {
                    groupId = intent.getStringExtra("groupId").orEmpty()
                    if(groupId.isNotEmpty())
                    {
                        actionList.add(1)
                    }
                    actionList.add(2)
                }
                intent.action == PushNotificationsAction.ACTION_VIEW_SYSTEM.value ->
                {
                    actionList.add(1)
                    groupId = intent.getStringExtra("groupId")!!
                }
            }

            // The dialog appears only when a message is present. It cannot be cancelled, so the
            // user must pick one of its options.
            if(intent.hasExtra("messageText"))
            {
                val dialog = PushNotificationsFragment()
                val bundle = Bundle()
                val message = intent.getStringExtra("messageText")!!
                bundle.putParcelable("pushNotificationsModelKey", PushNotificationsModel(
                    message,
                    actionList
                ))
                dialog.arguments = bundle
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, null)
            }

            // Marks the notification as handled on the intent, so it is not shown again and the
            // extras block above stays skipped.
            intent.putExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, false)
        }

        listener = MainActivityInstallStateListener(this)
        // The false argument is the initial check. onActivityResult repeats the call with true
        // when request code 1111 returns without RESULT_OK.
        appUpdateManager.checkForAppUpdate(false, listener)

        // Tied to this lifecycle, so the callback is active only while the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressCallback)

        // combine emits the latest pair whenever either flow emits, once both have emitted. Each
        // pair updates the menu icon. The collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            combine(
                mViewModel.showNibeUplinkMigrationNotification,
                mViewModel.userSite
            ) { showMigrationNotification, userSite ->
                showMigrationNotification to userSite
            }.collect { (showMigrationNotification, userSite) ->
                handleMigration(showMigrationNotification, userSite)
            }
        }
    }

    /**
     * Collects feature flags on the main dispatcher inside lifecycleScope, so the collection ends
     * when the activity is destroyed.
     */
    private fun subscribeFeatureFlags() {
        lifecycleScope.launch(Dispatchers.Main) {
            collectFeatureFlags()
        }
    }

    /**
     * Request code 1677 with RESULT_OK and a "device" extra stores the device and its manufacturer
     * for onResume. Code 1111 without RESULT_OK repeats the update check. Any other combination
     * goes to the superclass.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1677 && resultCode == RESULT_OK) {

            if (data != null && data.hasExtra("device")) {
                mDevice = data.getParcelableExtra("device")
                brandId = mDevice!!.manufacturer
            }
        } else if (requestCode == 1111 && resultCode != RESULT_OK) {
            appUpdateManager.checkForAppUpdate(true, listener)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Checks run in order. On TorlaRixFragment, matched by simple class name, back is ignored. On
     * WeekSchedulePagerFragment with an unsaved schedule, the user is asked to save. A fragment
     * implementing IOnBackPressListener handles back itself. Otherwise the callback disables
     * itself and dispatches again so the next handler or the default back action runs. Without the
     * disable step, the dispatcher would call this callback again in a loop.
     */
    private val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = getCurrentFragment(R.id.navHostFragment)

            if (fragment.javaClass.simpleName == "TorlaRixFragment") return

            if (hasUnsavedSchedule && fragment.javaClass == WeekSchedulePagerFragment::class.java) {
                (fragment as WeekSchedulePagerFragment).showConfirmationToSaveData()
            } else {
                if (fragment is IOnBackPressListener) (fragment as IOnBackPressListener).onBackPressed()
                else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Matches exact classes through javaClass, so subclasses fall into the else branch. Branches
     * set only some flags, and any flag a branch leaves untouched keeps the value set for the
     * previous fragment. For example, NotificationsFragment keeps whatever toolbarNavVisibility
     * was before it.
     */
    override fun onBackStackChanged() {
        val fragment = getCurrentFragment(R.id.navHostFragment)

        // The device-menu toolbar is shown only for DeviceMenuFragment and MenuHelpFragment.
        mViewModel.menuToolbarVisibility.value =
            fragment.javaClass == DeviceMenuFragment::class.java || fragment.javaClass ==
                    MenuHelpFragment::class.java

        when (fragment.javaClass) {
            SystemsFragment::class.java -> {
                // A SystemsFragment opened with a "groupItem" argument shows the group name and a
                // back button. Without one, it shows the systems title and hides the button.
                val groupItem = fragment.arguments?.getParcelable<GroupItem>("groupItem")
                if (groupItem != null) {
                    mViewModel.toolbarTitle.value = groupItem.groupName
                    mViewModel.toolbarNavVisibility.value = View.VISIBLE
                } else {
                    mViewModel.toolbarTitle.value = getString(R.string.systems)
                    mViewModel.toolbarNavVisibility.value = View.GONE
                }
                mViewModel.bottomNavVisibility.value = true
            }
            SystemDetailsFragment::class.java -> {
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
                mViewModel.bottomNavVisibility.value = true
            }
            RequestAccessFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.request_access_title)
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
                mViewModel.bottomNavVisibility.value = true
            }
            NotificationsFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.notifications)
                mViewModel.bottomNavVisibility.value = true
            }
            HistoryFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.history)
                mViewModel.bottomNavVisibility.value = true
            }
            FirmwareListFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.firmware_title)
                mViewModel.bottomNavVisibility.value = true
            }
            SparePartsFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.spare_parts_menu)
                mViewModel.bottomNavVisibility.value = true
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
            }
            CompanyRegistrationFragment::class.java -> mViewModel.bottomNavVisibility.value = false
            TorlaRixFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.review_agreements_title)
                mViewModel.bottomNavVisibility.value = false
            }
            PartnerFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.pro_account_title)
                mViewModel.bottomNavVisibility.value = false
            }
            AddSystemFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.add_system)
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
            }
            DeviceListFragment::class.java -> mViewModel.toolbarTitle.value =
                getString(R.string.devices)
            // These screens take their titles from the selected app locale, not from the
            // activity's resources.
            CloudFirmwareUpdateFragment::class.java -> mViewModel.toolbarTitle.value =
                this.getStringFromSelectedLocale(R.string.firmware_update)
            ApplicationHelpFragment::class.java -> {
                mViewModel.toolbarTitle.value =
                    this.getStringFromSelectedLocale(R.string.help_title)
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
            }
            CustomerSupportFragment::class.java -> mViewModel.toolbarTitle.value =
                this.getStringFromSelectedLocale(R.string.app_settings_customer_support)
            FilterFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.filter)
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
            }
            ProfileOptionsFragment::class.java -> {
                mViewModel.toolbarTitle.value = getString(R.string.pro_account_profile)
                mViewModel.toolbarNavVisibility.value = View.VISIBLE
            }
            TagFragment::class.java -> mViewModel.toolbarTitle.value = getString(R.string.tags)
            AddTagFragment::class.java -> mViewModel.toolbarTitle.value = getString(R.string.add_tag)
            NibeUplinkMigrationFragment::class.java -> {
            // The title comes from userSite through ToolbarTitleCollector, launched in
            // lifecycleScope each time this fragment becomes current.
            lifecycleScope.launch {
                    mViewModel.userSite.collect(ToolbarTitleCollector(this@MainActivity))
                }
            }
            else -> mViewModel.bottomNavVisibility.value = true
        }

        // Runs after the when block, so a fragment implementing ISchedulingHeaderTitle or
        // IGroupingHeaderTitle overrides the values set above with its own title.
        if (fragment is ISchedulingHeaderTitle) {
            mViewModel.toolbarNavVisibility.value = View.VISIBLE
            mViewModel.toolbarTitle.value = fragment.title
            mViewModel.bottomNavVisibility.value = true
        }

        if (fragment is IGroupingHeaderTitle) {
            mViewModel.toolbarNavVisibility.value = View.VISIBLE
            mViewModel.toolbarTitle.value = fragment.title
            mViewModel.bottomNavVisibility.value = true
        }
    }

    /**
     * Returns true in every case, so the tapped item is shown as selected. With an unsaved
     * schedule on the week pager, the user is asked to save. Otherwise the tap is handled exactly
     * like a reselection.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (
            hasUnsavedSchedule
            && getCurrentFragment(R.id.navHostFragment).javaClass == WeekSchedulePagerFragment::class.java
        ) {
            (getCurrentFragment(R.id.navHostFragment) as WeekSchedulePagerFragment).showConfirmationToSaveData()
        } else onNavigationItemReselected(item)
        return true
    }

    /**
     * The menu item opens MenuFragment as a dialog over the current screen. The home item leads
     * back to the systems list.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        val fragment = getCurrentFragment(R.id.navHostFragment)
        when (item.itemId) {
            R.id.navigation_menu -> {
                val menuBottomFragment = MenuFragment()
                menuBottomFragment.show(supportFragmentManager, null)
            }
            R.id.navigation_home -> {
                // With an unsaved schedule but a different screen showing, the back stack is
                // popped to the week schedule pager. Navigation to systems then runs 500 ms later
                // on a Timer thread, posted back to the UI thread because NavController must be
                // used there.
                if (hasUnsavedSchedule) {
                    if (fragment.javaClass == WeekSchedulePagerFragment::class.java) {
                        (fragment as WeekSchedulePagerFragment).showConfirmationToSaveData()
                    } else {
                        router.popBackStack(R.id.weekSchedulePagerFragment)
                        Timer("Popped Up", false).schedule(500) {
                            runOnUiThread {
                                router.navController.navigate(
                                    MainGraphDirections.actionGlobalSystemsFragment(null, true, false)
                                )
                            }
                        }
                    }
                } else {
                    // FilterOptionListFragment and FilterFragment go back one step instead of
                    // opening systems directly.
                    if (fragment.javaClass == FilterOptionListFragment::class.java){
                        onBackPressed()
                    }
                    if (fragment.javaClass == FilterFragment::class.java){
                        onBackPressed()
                    } else {
                        router.navController.navigate(
                            MainGraphDirections.actionGlobalSystemsFragment(null, true, false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, after onCreate on first start.
     */
    override fun onResume() {
        super.onResume()

        // Restarts the version check on each resume. onPause stops it.
        setupPeriodicCheck()

        // FirmwareUpdate Downloading referenced data source
        firmwareTextFiles.fetchFirmwareTextId(
            localeManager.getCurrentLocale(this),
            userManager.getSystemBrand(),
            initialFetch
        )

        // Only the first resume after a launch with initial_fetch still sees true here when
        // onCreate has not cleared it. Otherwise the user is refreshed with updateUser.
        if (initialFetch) {
            userService.fetchUserProfile()
            initialFetch = false
        } else {
            userService.updateUser()
        }

        // A device from onActivityResult becomes the current group, and its device id is reset.
        // The app then opens its details as a LOCAL system. mDevice is cleared so this happens
        // once.
        if (mDevice != null) {
            mGroupManager.updateCurrentGroupId(mDevice!!.id)
            mGroupManager.resetDeviceId()
            router.navigateFromHomeToSystemDetails(
                SystemArgs(
                    mDevice!!.id,
                    mDevice!!.name,
                    SystemType.LOCAL,
                    brandId
                )
            )
            mDevice = null
        }
        // Re-applies toolbar state for the current fragment, since resuming does not change the
        // back stack.
        onBackStackChanged()
    }

    override fun onPause() {
        super.onPause()
        cancelPeriodicCheck()
    }

    /**
     * Cancels both the task and the timer thread and nulls them. When nothing is scheduled, the
     * null-safe calls do nothing.
     */
    private fun cancelPeriodicCheck() {
        checkAppVersionTask?.cancel()
        checkAppVersionTask = null
        checkAppVersionTimer?.cancel()
        checkAppVersionTimer = null
    }

    // Checks the app version immediately and then every 4 hours
    private fun setupPeriodicCheck() {
        // Cancelling first ensures repeated resumes never leave more than one timer running.
        cancelPeriodicCheck()
        // The period is AUTO_APP_VERSION_CHECK_INTERVAL (4 h). A non-daemon timer is used, and its
        // task is posted to the UI thread.
        checkAppVersionTask = AppVersionCheckTask(this).also {
            // An initial delay of 0 runs the first check immediately. Later runs follow every
            // interval until cancelled.
            checkAppVersionTimer = Timer("AppVersionTask", false).also { timer -> timer.schedule(it, 0, AppVersionService.AUTO_APP_VERSION_CHECK_INTERVAL) }
        }
    }


    /**
     * The cast to Map<String, String> is not checked at runtime, so callers are expected to pass
     * string keys and values.
     */
    override fun handleAppCenterEvent(eventName: String, properties: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        Analytics.trackEvent(eventName, properties as Map<String, String>)
    }

    /**
     * Codes match those built in onCreate, and all of them use groupId from the notification
     * intent with the CLOUD system type. Code 0 opens details from home, 1 opens details from
     * systems with no extra argument, and 2 opens the device list. Any other code does nothing.
     */
    override fun handlePushAction(action: Int) {
        when(action)
        {
            0 ->
            {
                mGroupManager.updateCurrentGroupId(groupId)
                setDeviceIdForSystem(groupId)
                mGroupManager.updateCurrentGroupId(groupId)
                router.navigateFromHomeToSystemDetails(
                    SystemArgs(
                        groupId,
                        getSystemNameFromId(groupId),
                        SystemType.CLOUD,
                        brandId
                    )
                )
            }
            1 ->
            {
                mGroupManager.updateCurrentGroupId(groupId)
                setDeviceIdForSystem(groupId)
                router.navigateFromSystemsToSystemDetails(
                    SystemArgs(
                        groupId,
                        getSystemNameFromId(groupId),
                        SystemType.CLOUD,
                        brandId
                    ),
                    null
                )
            }
            2 ->
            {
                mGroupManager.updateCurrentGroupId(groupId)
                setDeviceIdForSystem(groupId)
                router.navigateToDeviceList(SystemType.CLOUD)
            }
        }
    }

    /**
     * For every SystemsProps with a matching id, sets the current device to its first device, so a
     * matching group is expected to hold at least one device. A null list or no match leaves the
     * current device unchanged.
     */
    private fun setDeviceIdForSystem(groupId: String)
    {
        val serviceGroupsList = mViewModel.serviceGroupsList.value?.filterIsInstance<SystemsProps>()
        serviceGroupsList?.let {
            for (index in it)
            {
                if(groupId == index.id)
                {
                    mGroupManager.setCurrentDeviceId(index.devices[0].id)
                }
            }
        }
    }

    /**
     * Shows the menu icon with a red dot while a migration notification is pending, and the plain
     * icon otherwise. If the menu has no navigation_menu item, nothing changes.
     */
    private fun handleMigration(showMigrationNotification: Boolean, userSite: String?) {
        val menuItem = binding.bottomNavigationView.menu.findItem(R.id.navigation_menu)
        menuItem?.let { menuItem ->
            when {
                showMigrationNotification -> {
                    menuItem.setIcon(com.welmevik.pro.R.drawable.ic_menu_icon_red_dot)
                }
                else -> {
                    menuItem.setIcon(com.welmevik.pro.R.drawable.ic_menu_icon)
                }
            }
        }
    }
}
