/*
 * Runs one device menu page. The arguments name the device, the menu and the system type. A
 * fragment-scoped view model loads and holds the rows, while an activity-scoped one shares the
 * toolbar title, the menu number, the cached hayStackEntityList and the local chain's next menu
 * across pages. Loading starts once in onCreate, again on pull to refresh, and silently every
 * minute while the page is resumed. The view model reports back through LiveData: rows and help
 * text feed the adapter, linkMenuId opens another menu, and events show messages, navigate, or
 * start and stop the timer.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.devicemenusystem.DeviceMenuSystemGraphDirections
import com.welmevik.devicemenusystem.databinding.FragmentDeviceMenuSystemBinding
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent
import com.welmevik.pro.R
import com.welmevik.pro.utils.navigation.IMenuRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * One page of a device's menu: the rows of the menu given by the arguments, read from the cloud or
 * from the device on the LAN, each row changing its parameter through [DeviceMenuViewModel]. Inside
 * a local menu chain the next button moves on to the chain's next menu.
 */
class DeviceMenuFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    private val accessManager: IAccessManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val dateUtil: IDateUtil by instance()
    private val menuRouter: IMenuRouter by instance()

    private lateinit var binding: FragmentDeviceMenuSystemBinding
    private lateinit var mAdapter: DeviceMenuAdapter
    private var refreshJob: Job? = null

    /**
     * Read lazily, so the arguments are parsed on first use; requireArguments throws if the
     * fragment has none.
     */
    private val args by lazy { DeviceMenuFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this fragment, so each menu page keeps its own rows, and they survive
     * configuration changes.
     */
    private val viewModel: DeviceMenuViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceMenuViewModel::class.java)
    }

    /**
     * Scoped to the activity, so every menu page opened in it sees the same instance.
     */
    private val sharedViewModel: DeviceMenuSystemViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceMenuSystemViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system type and access checker are set on every creation, including after
        // recreation, before any view binds to the view model.
        viewModel.mSystemType = args.systemType
        viewModel.demoAccessChecker = demoAccessChecker
        // The repository keeps its manager for the life of the view model, so it is set up once.
        if (savedInstanceState == null) {
            viewModel.repository.setupSystemType(args.systemType)
            // Only a fresh start fetches, because after recreation the retained view model still
            // holds the rows. An event posted here before any observer exists stays in the
            // LiveData and is delivered once the observer attaches in onCreateView.
            fetchMenu(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_device_menu_system, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // The next button belongs to the local menu chain: it shows only on the chain's current menu.
        binding.buttonNext.isVisible =
            args.systemType == SystemType.LOCAL && sharedViewModel.nextMenuId == args.menuId

        // A demo user sees the send-to-group row only where the grouping option may be shown.
        var isGroupingAvailable = false
        // isGroupingAvailable is read when the adapter is built just below, so only an allow
        // callback that runs during this call makes the row appear; the denied callback leaves it
        // false.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.GROUPING,
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            { isGroupingAvailable = true },
            {}
        )
        mAdapter = DeviceMenuAdapter(
            viewModel,
            viewLifecycleOwner.lifecycle,
            accessManager,
            demoAccessChecker,
            args.systemType,
            isGroupingAvailable,
            viewModel,
            groupManager,
            dateUtil,
            args.menuId
        )
        binding.deviceMenuSystemRecycler.adapter = mAdapter

        // A pull shows the refresh indicator through the view model and fetches non-silently,
        // unlike the timer's silent reads.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.showRefreshProgress.value = true
            fetchMenu(false)
        }

        // Rows and help text each rebuild the whole list, so a change to either one reaches the
        // adapter.
        viewModel.rows.observe(viewLifecycleOwner) { showRows() }
        viewModel.menuHelpText.observe(viewLifecycleOwner) { showRows() }
        viewModel.screenTitle.observe(viewLifecycleOwner) { sharedViewModel.toolbarTitle.value = it }
        viewModel.menuNumber.observe(viewLifecycleOwner) { sharedViewModel.menuNumber.value = it }
        viewModel.haystackEntity.observe(viewLifecycleOwner) {
            // Kept for the menus opened from this one, so they need not read the file again.
            if (!it.isNullOrEmpty()) sharedViewModel.hayStackEntityList = it
        }
        viewModel.linkMenuId.observe(viewLifecycleOwner, linkObserver)
        viewModel.deviceMenuMediator.observe(viewLifecycleOwner, eventObserver)

        return binding.root
    }

    /**
     * The timer runs only between resume and pause, so a page that is not in the foreground stops
     * polling.
     */
    override fun onResume() {
        super.onResume()
        startRefreshTimer()
    }

    override fun onPause() {
        super.onPause()
        stopRefreshTimer()
    }

    private fun fetchMenu(silent: Boolean) {
        // Without a network the fetch is skipped and the no-connection event is posted instead.
        // This also happens for silent timer reads, so an offline page shows the message every
        // minute.
        if (!viewModel.connectionService.isNetworkAvailable) {
            viewModel.deviceMenuMediator.value =
                Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        // An empty shared entity list is passed as null, so the repository receives no cached
        // entities rather than an empty list.
        viewModel.repository.fetchMenu(
            sharedViewModel.hayStackEntityList.ifEmpty { null },
            args.deviceId,
            args.menuId,
            silent
        )
    }

    /**
     * The menu's rows followed by its help text, which the adapter shows as the help row.
     */
    private fun showRows() {
        // Nothing is shown until rows exist, so help text alone never fills the list. For example,
        // five rows and a help text give six items, with the help text last.
        val rows = viewModel.rows.value ?: return
        val list = ArrayList<Any>(rows)
        viewModel.menuHelpText.value?.let { list.add(it) }
        mAdapter.setMenuItems(list)
    }

    /**
     * Reads the menu again every minute while the page is shown, without the loader, so values
     * changed on the device appear. Editing a text field pauses it.
     */
    private fun startRefreshTimer() {
        // Any running loop is cancelled first, so a START_TIMER while the page is resumed never
        // leaves two loops polling.
        refreshJob?.cancel()
        // The view lifecycle scope also ends the loop when the view is destroyed.
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The first read comes one interval after the start, not at once.
                delay(REFRESH_INTERVAL_MILLIS)
                fetchMenu(true)
            }
        }
    }

    private fun stopRefreshTimer() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Each link event is handled once and opens the linked menu of the same device and system
     * type.
     */
    private val linkObserver = Observer<Event<Long>> {
        it.getContentIfNotHandled()?.let { menuId ->
            menuRouter.navigateToNextMenu(menuId, args.deviceId, args.systemType)
        }
    }

    private val eventObserver = Observer<Event<DeviceMenuViewModelEvent>> {
        // The event is consumed before the context check, so an event that arrives while the
        // fragment is detached is dropped rather than replayed.
        it.getContentIfNotHandled()?.let { event ->
            val context = context ?: return@let
            when (event) {
                DeviceMenuViewModelEvent.ACTION_HIDE_KEYBOARD -> hideKeyboard(requireActivity())
                DeviceMenuViewModelEvent.SHOW_ERROR_MESSAGE ->
                    context.showSensitiveErrorPlaceholder(getString(R.string.device_menu_systems))
                DeviceMenuViewModelEvent.SHOW_ERROR_UPDATING_MESSAGE ->
                    context.showError(getString(R.string.error_problem_updating))
                DeviceMenuViewModelEvent.REFRESH_CHAINS -> {
                    // Chains are refreshed only for LOCAL systems; for any other system type this
                    // event does nothing.
                    if (args.systemType == SystemType.LOCAL) {
                        sharedViewModel.repository.refreshMenuChainsForCurrentDevice(
                            args.deviceId, args.menuId
                        )
                    }
                }
                DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE ->
                    context.showError(getString(R.string.check_internet_connection))
                DeviceMenuViewModelEvent.SHOW_DEVICE_DISCONNECTED ->
                    context.showError(getString(R.string.common_device_offline_error))
                DeviceMenuViewModelEvent.SHOW_NO_SUBSCRIPTION ->
                    context.showInfo(getString(R.string.subscription_required))
                DeviceMenuViewModelEvent.SHOW_NO_ACCESS ->
                    context.showInfo(getString(R.string.common_no_access_message))
                DeviceMenuViewModelEvent.STOP_TIMER -> stopRefreshTimer()
                // Restarted only when the page is resumed, so the timer never runs while the page
                // is paused.
                DeviceMenuViewModelEvent.START_TIMER -> if (isResumed) startRefreshTimer()
                // A missing help text, number or title is sent as an empty string, so the help
                // page always receives all four keys.
                DeviceMenuViewModelEvent.SHOW_HELP -> findNavController().navigate(
                    R.id.action_deviceMenuFragment_to_menuHelpFragment,
                    bundleOf(
                        "helpText" to viewModel.menuHelpText.value?.text.orEmpty(),
                        "menu_id" to args.menuId,
                        "menu_number" to viewModel.menuNumber.value.orEmpty(),
                        "menu_name" to viewModel.screenTitle.value.orEmpty()
                    )
                )
                DeviceMenuViewModelEvent.ACTION_SEND_TO_GROUP -> {
                    // Without send-to-group props nothing happens; the menu id is passed on as
                    // text.
                    viewModel.sendToGroupListProps.value?.let { props ->
                        findNavController().navigate(
                            DeviceMenuSystemGraphDirections.actionGlobalSendToGroup(
                                props, args.menuId.toString()
                            )
                        )
                    }
                }
                DeviceMenuViewModelEvent.SHOW_QR -> {
                }
            }
        }
    }

    companion object {
        /**
         * One minute between silent reads.
         */
        private const val REFRESH_INTERVAL_MILLIS = 60_000L
    }
}
