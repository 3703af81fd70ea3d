/*
 * Shows the details screen of one system, local or cloud, as a two-column grid of tiles and sends
 * taps on those tiles to other screens. onCreate reads the navigation arguments, registers
 * observers on several view models and starts the feature and permission requests. onCreateView
 * wires the grid and starts the first fetch. Results come back as events: the details observer
 * rebuilds the leading tiles through showDetails, action events chain the local fetches
 * (notifications, then device list, then menu availability), and the feature-flag collector
 * decides whether the full menu is available. systemArgs is set in onCreate and read by almost
 * every handler, and the adapter is built lazily from it, so nothing may touch mAdapter before
 * onCreate has run.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.icon.IIconManager
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemNavigation
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModelEvent
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.notifications.view.AlarmCountObserver
import com.welmevik.notifications.view.ArchivedListObserver
import com.welmevik.notifications.view.CanEditObserver
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemDetailsBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.systemdetails.props.CommonDetailsProps
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.DetailsGroupProps
import com.welmevik.pro.representation.systemdetails.props.DetailsOperatingInfoProps
import com.welmevik.pro.representation.systemdetails.props.FirmwareProps
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoTileProps
import com.welmevik.pro.representation.systemdetails.props.StatusProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsClickListener
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsRouter
import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute
import com.welmevik.pro.representation.systemdetails.view.SystemDetailsAdapter
import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModel
import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModelEvent
import com.welmevik.pro.utils.navigation.IMenuRouter
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.network.NetworkFeatureName
import featureflags.props.network.getFeatureName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Request code shared by the subscription, both permission checks and the unsubscribe in
 * onDestroy; it ties the permission helper's callbacks to this fragment.
 */
private const val CODE_FIRMWARE_PERMISSIONS = 1001
class SystemDetailsFragment : Fragment(), KodeinAware, ISystemDetailsClickListener, IPermissionsCallback {

    /**
     * Assigned in onCreateView. Observers registered in onCreate only receive values once the
     * fragment is started, which is after onCreateView, so detailsObserver can use it.
     */
    private lateinit var binding: FragmentSystemDetailsBinding
    /**
     * Set in onCreate from the navigation arguments and read by the adapter, the fetches and every
     * click handler.
     */
    private lateinit var systemArgs: SystemArgs
    /**
     * Last firmware data carried by a details event. It stays null until one arrives, and while it
     * is null the FIRMWARE tile only shows the no-firmware alert.
     */
    private var firmware:FirmwareProps? = null
    override val kodein by kodein()

    /**
     * Scoped to the activity, so the same instance and its state are shared with other screens of
     * that activity. This is why onDestroy clears haystackEntityList.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(SystemDetailsViewModel::class.java)
    }

    private val mainViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Unlike the other view models this one is scoped to the fragment, so its menu availability
     * state starts fresh with each new instance of this screen.
     */
    private val deviceMenuViewModel: DeviceMenuViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceMenuViewModel::class.java)
    }

    private val deviceMenuSystemViewModel: DeviceMenuSystemViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceMenuSystemViewModel::class.java)
    }

    private val menuRouter: IMenuRouter by instance()
    private val router: ISystemDetailsRouter by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val iconManager: IIconManager by instance()
    private val fileUtil: IFileUtil by instance()
    private val featureFlagsManager: IFeatureFlagsManager by instance()
    private val dialog: IDeviceMenuSystemAlerts by instance()
    /**
     * Set back to true on every swipe refresh.
     */
    internal var mStartGuide = true

    /**
     * Built lazily because systemArgs and requireContext are only valid after onCreate. The
     * fragment passes itself as the click listener, so tile taps come back to statusItemClick,
     * operatingInfoClick, customerItemClick and onAttributeCLick.
     */
    internal val mAdapter by lazy {
        SystemDetailsAdapter(
            requireContext(),
            this,
            systemArgs,
            iconManager,
            featureFlagsManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment was opened without arguments; the navigation
        // args class then reads the system item and an optional notification item.
        val mArgs = requireArguments().let {
            SystemDetailsFragmentArgs.fromBundle(it)
        }
        systemArgs = mArgs.item
        // Seeds the bound name so the layout shows it before any details arrive.
        mViewModel.systemName.value = systemArgs.name


        // These observers use the fragment as lifecycle owner, not its view, so they stay
        // registered from onCreate until onDestroy and survive view recreation.
        mainViewModel.isFirmwareTaskCompleted.observe(this, firmwareTaskObserver )
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.detailsObservable.observe(this, detailsObserver)
        mViewModel.cloudDeviceList.observe(this, cloudDeviceListObserver)
        mViewModel.localDeviceList.observe(this, ArchivedListObserver(this, 1))
        // The same availability value feeds two observers: this one re-defines the system on the
        // menu view model, and menuTileObserver is also fed by cloudDeviceListObserver for cloud
        // systems.
        deviceMenuViewModel.isLocalMenuAvailable.observe(this, localMenuObserver)
        deviceMenuViewModel.isLocalMenuAvailable.observe(this, menuTileObserver)
        deviceMenuViewModel.isSimplifiedMenuAvailable.observe(this, simplifiedMenuObserver)
        deviceMenuViewModel.haystackEntity.observe(this, CanEditObserver(this, 1))


        // Available features are requested only for cloud systems with a network connection. An
        // unset device id becomes an empty string.
        if (systemArgs.type == SystemType.CLOUD) {
            val groupId = groupManager.deviceId.value ?: ""
            if (mViewModel.connectionService.isNetworkAvailable()) {
                mViewModel.repository.fetchAvailableFeatures(groupId)
            }
        }

        // Storage permissions are requested only below API 33. Subscribing first makes sure the
        // helper's result callbacks reach this fragment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionsGranter.subscribeForPermissions(CODE_FIRMWARE_PERMISSIONS, this)
            permissionsGranter.checkPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                CODE_FIRMWARE_PERMISSIONS
            )
        }

        //if bundle notification item not null navigate to notifications screen
        val bundleNotificationItem = mArgs.notificationItem
        // A notification item in the arguments forwards straight to the notifications screen. This
        // happens after the observers are registered, so this screen still loads underneath.
        if (bundleNotificationItem != null) {
            router.navigateToNotifications(systemArgs.id, systemArgs.type, bundleNotificationItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_system_details, container, false
        )

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        // Two spans per row: each type-3 tile takes one span, so two of them sit side by side,
        // while every other tile takes both spans and fills its row alone.
        val layoutManager = GridLayoutManager(requireActivity(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // items of view type 3 take a single column, all others the full row
                    return when (mAdapter.getItemViewType(position)) {
                        3 -> 1
                        else -> 2
                    }
                }
            }
        }

        with(binding.detailsRecyclerView) {
            this.layoutManager = layoutManager
            // Tells RecyclerView that adapter changes never resize the list view itself, so it can
            // skip a relayout of its parent.
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // The first load passes false, so no refresh spinner is shown for it.
        fetchSystemDetails(false)

        // A refresh clears the cached entities, refetches the details with the spinner on and, for
        // local systems, asks for menu availability directly. The first load of a local system
        // reaches fetchLocalMenu only through the event chain in onActionEvent.
        binding.swipeRefreshLayout.setOnRefreshListener {
            groupManager.refreshGroupList()
            mViewModel.haystackEntityList.value = null
            fetchSystemDetails(true)
            if (systemArgs.type == SystemType.LOCAL)
                fetchLocalMenu()
            mStartGuide = true
        }

        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            featureFlagsManager.featureFlagState
                .collect(systemFeatureCollector)
        }

        // Both observers use the activity as owner. Because each value is wrapped in Event,
        // getContentIfNotHandled passes each state or navigation to the alerts helper at most
        // once.
        deviceMenuSystemViewModel.viewModelStates.observe(
            requireActivity(),
            deviceViewModelStatesObserver
        )
        deviceMenuSystemViewModel.navigationMediator.observe(
            requireActivity(),
            navigationMediatorObserver
        )

        return binding.root
    }

    /**
     * The activity-scoped entity list is cleared so the next details screen does not start with
     * this system's entities.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(CODE_FIRMWARE_PERMISSIONS)
        mViewModel.haystackEntityList.value = null
    }

    override fun onResume() {
        super.onResume()
        // The title lives on the shared main view model, so it is set again every time this screen
        // returns to the foreground after another screen changed it.
        mainViewModel.toolbarTitle.value = systemArgs.name
    }

    override fun statusItemClick() {
        router.navigateToNotifications(systemArgs.id, systemArgs.type, null)
    }

    /**
     * Alert shown for the FIRMWARE tile when there is no firmware data or no newer version.
     */
    fun firmwareItemClick() {
        context?.run {
            this.showAlert(
                getString(R.string.alert),
                getString(R.string.no_firmware_loaded)
            )
        }
    }

    override fun operatingInfoClick() {
        router.navigateToOperatingInfoList(systemArgs)
    }

    override fun customerItemClick(props: CustomerProps) {
        // Customer info opens only when a navigation address exists; an empty one gives a toast
        // instead.
        if (props.navigationAddress.isNotEmpty()) {
            router.navigateToCustomerInfo(props)
        } else {
            this.showToast(getString(R.string.customer_info_no_detail_available))
        }
    }

    /**
     * Each attribute tile runs its own gate checks in a fixed order. A failed check shows a
     * message and stops, and only a passed check navigates.
     */
    override fun onAttributeCLick(type: SystemDetailsAttribute) {
        when (type) {
            SystemDetailsAttribute.SCHEDULING -> {
                // Edit rights are checked first and end the handler. A null value counts as no
                // access, because only an explicit true passes.
                if (accessManager.canEditProducts.value != true) {
                    context?.run {
                        this.showInfo(getString(R.string.common_no_access_message))
                    }
                    return@onAttributeCLick
                }

                // After edit rights, the subscription is checked before connectivity. Both need an
                // explicit true, so an unknown online state shows the offline message.
                if (accessManager.isServicePartnerSubscription().value != true) {
                    context?.run {
                        this.showInfo(getString(R.string.subscription_required))
                    }
                } else if (groupManager.online.value == true) {
                    router.navigateToProScheduling(systemArgs.type)
                } else {
                    context?.run {
                        this.showInfo(getString(R.string.common_device_offline_error))
                    }
                }

            }
            SystemDetailsAttribute.HISTORY -> {
                menuRouter.navigateToHistory(systemArgs.type)
            }
            // Without a network the no-connection state goes to the menu system view model, and
            // deviceViewModelStatesObserver turns it into a dialog. With a network, nextMenuId is
            // cleared and the system is defined before the menu chain is fetched, and the results
            // return through navigationMediator.
            SystemDetailsAttribute.SETUP_GUIDE -> {
                val deviceId = systemArgs.id
                with(deviceMenuSystemViewModel) {
                    if (!connectionService.isNetworkAvailable()) {
                        viewModelStates.value = Event(DeviceMenuSystemViewModelEvent.SHOW_NO_CONNECTION_ERROR)
                    } else {
                        nextMenuId = null
                        onSystemDefined(systemArgs.type, deviceId)
                        repository.fetchMenuChainForCurrentDevice(deviceId)
                    }
                }
            }
            SystemDetailsAttribute.SYSTEM_MENU -> {
                // Offline, or with an unknown online state, only the COMPLETE menu type is
                // blocked. A simplified menu still opens.
                if (groupManager.online.value != true) {
                    val data = featureFlagsManager.featureFlagState.value
                    val menuSystemFeature = data[NetworkFeatureName.MenuSystem.getFeatureName()] as FeatureData.NetworkFeature.MenuSystem
                    if (menuSystemFeature.menuType == AvailableMenuType.COMPLETE) {
                        requireContext().showInfo(getString(R.string.common_device_offline_error))
                        return
                    }
                }
                // Local systems skip the subscription check; all others need it.
                if (systemArgs.type != SystemType.LOCAL) {
                    if (!accessManager.isServicePartnerSubscription().value!!) {
                        context?.run {
                            this.showInfo(getString(R.string.subscription_required))
                        }
                        return@onAttributeCLick
                    }
                }
                // Despite its name this value is a device id: a local system uses its own id, any
                // other system uses the group manager's device id, or an empty string when that is
                // unset.
                val type = if (systemArgs.type == SystemType.LOCAL) {
                    systemArgs.id
                } else {
                    groupManager.deviceId.value ?: ""
                }
                menuRouter.navigateToDeviceMenuSystem(0,type,systemArgs.type,DeviceMenuViewType.DEVICE_MENU_SYSTEM, true)
            }
            SystemDetailsAttribute.MANUFACTURER_INFO -> {
                router.navigateToManufacturerInfo()
            }
            SystemDetailsAttribute.FIRMWARE -> {
                // A confirmation dialog appears only when newer firmware is available. Missing
                // firmware data and an up-to-date version both end in firmwareItemClick.
                firmware?.run {
                    if(newVersionAvailable) {
                        val fileName = fileName
                        context?.run {
                            this.showDialog(
                                getString(R.string.alert),
                                String.format(getString(R.string.alert_message_start_upgrade), fileName),
                                getString(R.string.update),
                                getString(R.string.deny_update),
                                {
                                    // The file type id comes from the view model when it has one,
                                    // otherwise from the file utility using the firmware file
                                    // name.
                                    val fileTypeId = mViewModel.firmwareTypeId.value ?: fileUtil.getFirmwareFileNameIfExist(fileName)
                                    router.navigateToFirmwareUpload(
                                        systemArgs.id,
                                        fileTypeId
                                    )
                                }
                            )
                        }
                    } else {
                        firmwareItemClick()
                    }
                }?: run {
                    firmwareItemClick()
                }
            }
            SystemDetailsAttribute.SYSTEM_FLOW -> {
                // Here only an explicit false blocks, so an unknown online state still opens the
                // system flow, unlike the scheduling check.
                if (groupManager.online.value == false) {
                    context?.run {
                        this.showInfo(getString(R.string.common_device_offline_error))
                    }
                } else {
                    router.navigateToSystemFlow(systemArgs)
                }
            }
            SystemDetailsAttribute.DEVICES -> {
                menuRouter.navigateToDevices(systemArgs.type)
            }
            SystemDetailsAttribute.TAGS -> {
                router.navigateToTags()
            }
            else -> {}
        }
    }

    /**
     * Called by the permission helper. Once the user confirms the explanation, the same storage
     * check runs again with the same request code.
     */
    override fun showPermissionsRationale() {
        context?.run {
            this.showAlert(
                getString(R.string.permission_access_title),
                getString(R.string.permission_storage_rationale_text)
            ) {
                permissionsGranter.checkPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CODE_FIRMWARE_PERMISSIONS
                )
            }
        }
    }

    override fun allPermissionsGranted() {

    }

    /**
     * The settings action opens this app's details page through a package-scheme URI, where the
     * user can grant the storage permissions by hand.
     */
    override fun launchPermissionsManually() {
        context?.run {
            this.showDialog(
                getString(R.string.permission_access_title),
                getString(R.string.permission_storage_rationale_manually_text),
                getString(R.string.location_permission_go_to_settings),
                getString(R.string.product_registration_quit),
                {
                    this@SystemDetailsFragment.startActivity(Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", activity?.packageName, null)
                    })
                }
            )
        }
    }

    companion object {
        /**
         * A private extension on the fragment, called only from actionObserver.
         * getContentIfNotHandled makes each event act once, even if the LiveData delivers it again
         * to a new observer.
         */
        private fun SystemDetailsFragment.onActionEvent(
            action: Event<SystemDetailsViewModelEvent>?
        ) {
            action?.getContentIfNotHandled()?.run {
                when (this) {
                    SystemDetailsViewModelEvent.ACTION_NO_NETWORK -> {
                        context?.run {
                            this.showError(getString(R.string.check_internet_connection))
                        }
                    }
                    // Local loading is a chain: fetched notifications trigger the local device
                    // list fetch, and the device-list-fetched event then triggers fetchLocalMenu.
                    SystemDetailsViewModelEvent.ACTION_LOCAL_NOTIFICATION_FETCHED -> {
                        // Group id rule used here and in the fetch helpers: empty content falls
                        // back to systemArgs.id, missing content gives an empty string, and
                        // anything else is used as is. For example, content "" gives
                        // systemArgs.id, and a null value gives "".
                        val groupId = groupManager.groupId.value?.content?.let {
                            if (it.isEmpty()) {
                                systemArgs.id
                            } else {
                                groupManager.groupId.value?.content
                            }
                        } ?: ""
                        mViewModel.repository.fetchLocalDeviceList(groupId)
                    }
                    SystemDetailsViewModelEvent.ACTION_LOCAL_DEVICE_LIST_FETCHED -> {
                        fetchLocalMenu()
                    }

                    SystemDetailsViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                        this@onActionEvent.showToast(getString(R.string.common_error))
                    }

                    // After the offline error is dismissed, the screen goes back as if the back
                    // button were pressed.
                    SystemDetailsViewModelEvent.ACTION_DEVICE_DISCONNECTED -> {
                        context?.run {
                            this.showError(getString(R.string.common_device_offline_error)) {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Cloud systems without a network post ACTION_NO_NETWORK to the same action observable, so
     * onActionEvent shows the error. With a network, both details and the device list are fetched,
     * and the list later feeds cloudDeviceListObserver. Local systems load their details locally.
     */
    private fun fetchSystemDetails(isSwipeRefresh: Boolean) {
        val groupId = groupManager.groupId.value?.content?.let {
            if (it.isEmpty()) {
                systemArgs.id
            } else {
                groupManager.groupId.value?.content
            }
        } ?: ""
        if (systemArgs.type == SystemType.CLOUD) {
            if (!mViewModel.connectionService.isNetworkAvailable()) {
                mViewModel.actionObservable.postValue(
                    Event(
                        SystemDetailsViewModelEvent.ACTION_NO_NETWORK
                    )
                )
            } else {
                // The spinner is shown only for swipe refreshes. detailsObserver hides it again
                // when the details arrive.
                mViewModel.mShowRefreshLayoutProgress.postValue(isSwipeRefresh)
                mViewModel.repository.fetchSystemDetails(groupId)
                mViewModel.repository.getDeviceList(groupId)
            }
        } else {
            mViewModel.systemName.postValue(systemArgs.name)
            mViewModel.mShowRefreshLayoutProgress.postValue(isSwipeRefresh)
            mViewModel.repository.fetchSystemDetailsLocally(groupId)
        }
    }

    /**
     * Does nothing for cloud systems. The local system type is set on both the view model and its
     * repository before availability is checked, and the result arrives on isLocalMenuAvailable.
     */
    private fun fetchLocalMenu() {
        if (systemArgs.type == SystemType.LOCAL) {
            val productId = groupManager.groupId.value?.content?.let {
                if (it.isEmpty()) {
                    systemArgs.id
                } else {
                    groupManager.groupId.value?.content
                }
            } ?: ""

            with(deviceMenuViewModel) {
                mSystemType = SystemType.LOCAL
                repository.setupSystemType(SystemType.LOCAL)
                repository.checkMenuAvailability(productId)
            }
        }
    }

    /**
     * Forwards each menu system state to the alerts helper once.
     */
    private val deviceViewModelStatesObserver =
        Observer<Event<DeviceMenuSystemViewModelEvent>> {
            it.getContentIfNotHandled()?.let { handleEvent ->
                dialog.onEventFired(handleEvent)
            }
        }

    /**
     * Forwards each menu navigation request to the alerts helper once.
     */
    private val navigationMediatorObserver =
        Observer<Event<DeviceMenuSystemNavigation>> {
            it.getContentIfNotHandled()?.let { navigation ->
                dialog.onNavigationFired(navigation)
            }
        }

    /**
     * A missing or differently typed menu entry becomes a default MenuSystem. Only a SIMPLIFIED
     * menu depends on connectivity, and it stays fully available unless online is explicitly
     * false: SIMPLIFIED with online null gives true, with online false gives false. The value is
     * recomputed only when the flag state emits.
     */
    private val systemFeatureCollector = object : FlowCollector<Map<FeatureName, FeatureData>> {
        override suspend fun emit(value: Map<FeatureName, FeatureData>) {
            run {
                val systemMenuFeatureData = value[NetworkFeatureName.MenuSystem.getFeatureName()] as? FeatureData.NetworkFeature.MenuSystem
                    ?: FeatureData.NetworkFeature.MenuSystem()
                val isMenuComplete = if (systemMenuFeatureData.menuType == AvailableMenuType.SIMPLIFIED) {
                    groupManager.online.value != false
                } else true
                deviceMenuSystemViewModel.isAllFunctionalityAvailable.value = isMenuComplete
            }
        }
    }

    /**
     * Only delegates to onActionEvent, which handles each event at most once.
     */
    private val actionObserver = Observer<Event<SystemDetailsViewModelEvent>> {
        onActionEvent(it)
    }

    /**
     * Each details event stops the refresh spinner and stores firmware data only when the event
     * carries some, so earlier firmware data is kept otherwise.
     */
    private val detailsObserver = Observer<Event<DetailsGroupProps>> {
        it.getContentIfNotHandled()?.let { details ->
            binding.swipeRefreshLayout.isRefreshing = false
            details.firmwareProps?.let { firmwareProps -> firmware = firmwareProps }
            showDetails(details)
        }
    }

    /**
     * The status, customer and operating info tiles lead the list, followed by the attribute tiles
     * of the system type; tiles added by the other observers (menu, setup guide, firmware) stay.
     */
    private fun showDetails(details: DetailsGroupProps) {
        // Checked before the removal below: it is true only while the list holds no status tile
        // yet.
        val isFirstLoad = mAdapter.detailList.none { it is StatusProps }
        with(mAdapter.detailList) {
            // Old leading tiles are removed first so a refresh replaces them instead of adding
            // copies. listOfNotNull drops a missing status or customer tile, while the operating
            // info tile is always added, so with both present the three take positions 0, 1 and 2.
            removeAll { it is StatusProps || it is CustomerProps || it is DetailsOperatingInfoProps }
            addAll(0, listOfNotNull(
                details.statusProps,
                details.customerProps,
                DetailsOperatingInfoProps(OperatingInfoTileProps(systemArgs.name, arrayListOf()))
            ))
            val attributes = if (systemArgs.type == SystemType.CLOUD) {
                listOf(
                    SystemDetailsAttribute.SCHEDULING to R.string.scheduling,
                    SystemDetailsAttribute.HISTORY to R.string.history,
                    SystemDetailsAttribute.DEVICES to R.string.devices,
                    SystemDetailsAttribute.TAGS to R.string.tags
                )
            } else {
                listOf(SystemDetailsAttribute.SCHEDULING to R.string.scheduling)
            }
            // An attribute tile is added at the end only when no tile of that type exists yet, so
            // repeated loads never duplicate scheduling, history, devices or tags.
            attributes.forEach { (type, label) ->
                if (none { item -> item is CommonDetailsProps && item.type == type }) {
                    add(CommonDetailsProps(type, getString(label)))
                }
            }
        }
        // addThemeFeatures toggles its tiles, so it runs once per screen.
        if (isFirstLoad) mAdapter.addThemeFeatures() else mAdapter.notifyDataSetChanged()
    }

    /**
     * Once a firmware task completes, the details are fetched again, but only if details have
     * loaded before. The raw group id is used here, with an empty string when it is unset.
     */
    private val firmwareTaskObserver = Observer<Boolean> {
        if (it && mViewModel.detailsObservable.value != null) {
            mViewModel.repository.fetchSystemDetails(groupManager.groupId.value?.content ?: "")
        }
    }

    // A cloud system with devices has a device menu, as a local one with a menu has.
    private val menuTileObserver = AlarmCountObserver(this, 1)

    /**
     * A non-empty cloud device list is passed on as true; an empty one as false.
     */
    private val cloudDeviceListObserver = Observer<Event<List<CloudDevice>>> {
        it.getContentIfNotHandled()?.let { devices -> menuTileObserver.onChanged(devices.isNotEmpty()) }
    }

    /**
     * The boolean value is ignored: every emission defines the system again, using the system's
     * own id.
     */
    private val localMenuObserver = Observer<Boolean> {
        deviceMenuSystemViewModel.onSystemDefined(systemArgs.type, systemArgs.id)
    }

    /**
     * Same as localMenuObserver, but the system is defined with the group manager's device id, or
     * an empty string when that is unset.
     */
    private val simplifiedMenuObserver = Observer<Boolean> {
        deviceMenuSystemViewModel.onSystemDefined(systemArgs.type, groupManager.deviceId.value ?: "")
    }
}
