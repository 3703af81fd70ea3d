/*
 * Shows the systems screen: a two-page pager with a list page and a map page, a search field, a
 * filter counter and a collapsible server-error warning. Device lists from the activity-scoped
 * SystemsViewModel pass through filterList. When FILTER_CLICK is set, filterList applies the
 * filters selected in filterPageList, then applies the search terms and publishes the result to
 * finalDevices and the map markers. The search field rewrites searchTerms on every keystroke. The
 * observers on devices and searchTerms both rerun filterList and leave FILTER_CLICK cleared. On
 * each view creation the screen also aligns the saved app theme with the service partner brand and
 * recreates the activity when they differ.
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemsBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.systems.utils.search.ISearchUtil
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.closestKodein
import pushnotifications.IPushNotificationRegistrationCallback
import webview.WebViewBackObserver
import webview.WebViewEventObserver

/**
 * Acts as its own click listener for the layout through ISystemOnClickListener, and as the
 * callback for the permission request made in onCreate. Every injected field and lazy view model
 * resolves through the kodein container below.
 */
class SystemsFragment : Fragment(), KodeinAware,
    ISystemOnClickListener, IPermissionsCallback {

    /**
     * Resolves the DI container from the nearest enclosing context; every `by instance()` field
     * and the factories used by the lazy view models depend on it.
     */
    override val kodein: Kodein by closestKodein()

    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * SystemsViewModel gets this same instance; activity!! throws if it is touched before the
     * fragment is attached.
     */
    val mViewModel: SystemsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SystemsViewModel::class.java)
    }
    internal lateinit var binding: FragmentSystemsBinding

    /**
     * Also activity-scoped; onCreate uses its repository and serverStatus.
     */
    internal val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(MainActivityViewModel::class.java)
    }
    /**
     * Comparison value for the filter predicate in filterList; it is overwritten for each selected
     * filter item just before the predicate runs, so it ends up holding the last item's
     * displayName.
     */
    var filterTerm: String = ""

    private val router: ISystemsRouter by instance()
    private val searchUtil: ISearchUtil by instance()
    /**
     * Scoped to this fragment, unlike the two view models above.
     */
    internal val appSettingViewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(AppSettingsViewModel::class.java)
    }
    private val accessManager: IAccessManager by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val spPref: IPartnerPrefManager by instance()
    private val themeManager: IAppThemeManager by instance()
    private val userManager: IUserManager by instance()
    private val logsManager: ILogsManager by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val notificationHandler: IPushNotificationRegistrationCallback by instance()

    /**
     * Absolute rotation target of the server-error arrow, in degrees. Each tap adds 180 (0, 180,
     * 360, ...), so the arrow keeps turning the same way instead of flipping back.
     */
    private var rotationIndicator = 0f

    /**
     * Built on first access, when onCreateView assigns it to the binding, because it needs
     * requireArguments() and childFragmentManager. Page 0 is the list page, given groupItem and
     * isInSwitchMode from the navigation arguments; page 1 is the map page.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager) {

            val list = arrayListOf<Fragment>().apply {
                val groupItem =
                    SystemsFragmentArgs.fromBundle(requireArguments()).groupItem
                val isInSwitchMode =
                    SystemsFragmentArgs.fromBundle(requireArguments()).isInSwitchingFlow
                SystemsListFragment().apply {
                    arguments = bundleOf(
                        "groupItem" to groupItem,
                        "isInSwitchMode" to isInSwitchMode
                    )
                }.let(::add)
                add(SystemsMapFragment())
            }

            override fun getCount(): Int = list.size

            override fun getItem(position: Int): Fragment = list[position]

            /**
             * Titles follow the order of list; any position beyond 1 gets an empty title.
             */
            override fun getPageTitle(position: Int) = when (position) {
                0 -> getString(R.string.system_list_list_view)
                1 -> getString(R.string.system_list_map_view)
                else -> ""
            }
        }
    }

    private val systemListObserver =
        Observer<ArrayList<Any>> {
            // Devices arriving from the view model are not filter clicks, so the flag is cleared
            // once any pending filter selection has been applied.
            filterList(it)
            FILTER_CLICK = false
        }
    /**
     * A search change always counts as a non-filter event, so the flag is cleared before
     * refiltering; with no devices loaded yet, nothing runs.
     */
    private val searchTermObserver =
        Observer<List<String>?> {
            FILTER_CLICK = false
            mViewModel.devices.value?.let { it1 -> filterList(it1) }
        }


    /**
     * The observers here use the fragment itself as lifecycle owner, so they stay registered while
     * the view is destroyed and rebuilt, until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.repository.getServicePartnerSubscription()

        mainViewModel.serverStatus.observe(this, WebViewEventObserver(2, this))
        mViewModel.networkState
            .observe(this, WebViewBackObserver(1, this))
        // Every fragment creation starts with an empty, non-null search, which filterList treats
        // the same as no search.
        mViewModel.searchTerms.value = listOf()
        // The subscription and request run one second later on the main thread, with 1999 as the
        // request code tying the check to this callback. Below API 33 only the subscription
        // happens, because POST_NOTIFICATIONS is a runtime permission only from that level.
        Handler(Looper.getMainLooper()).postDelayed({
            permissionsGranter.subscribeForPermissions(
                1999,
                this
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsGranter.checkPermissions(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    1999
                )
            }
        }, 1000)
    }


    /**
     * Derives the visible list in two stages. Stage one applies only when filterCount is non-zero:
     * with FILTER_CLICK set it recomputes the filtered list from the input and caches it in
     * tempSystemList, otherwise it reuses that cache. Stage two keeps the items that match the
     * search terms, if there are any, and publishes the result to finalDevices and the map marker
     * props.
     */
    fun filterList(it: ArrayList<Any>) {
        var tempFilterList = arrayListOf<Any>()

        tempFilterList.addAll(it)

        if (mViewModel.filterCount.value != 0) {
            if (FILTER_CLICK) {

                var systemsList = mutableSetOf<SystemsProps>()
                val localList = ArrayList<SystemsLocalProps>()
                val groupList = ArrayList<GroupProps>()

                // Splits the input by kind; only SystemsProps are filtered, while local systems
                // and groups pass through unchanged.
                it.forEach { data ->
                    when (data) {
                        is SystemsProps -> systemsList.add(data)
                        is SystemsLocalProps -> localList.add(data)
                        is GroupProps -> groupList.add(data)
                    }
                }

                // If no filter is selected below, this unfiltered input is what stage two
                // searches.
                tempFilterList = it

                val filteredList = mViewModel.filterPageList.value
                if (filteredList?.isNotEmpty() == true) {
                    // Within one filter type the selected values are ORed into tmpList; across
                    // types the results are ANDed by intersecting with systemsList. With X
                    // (online, named A), Y (offline, named B) and filters SYSTEM=A plus STATUS=the
                    // online string, the SYSTEM pass leaves {X}, the STATUS pass matches {X}, and
                    // only X remains.
                    for (filterTypes in FilterType.getFilterTypes()) {
                        val type =
                            filteredList.filter { selectedfilterList -> selectedfilterList.type == filterTypes }
                        if (type.isNotEmpty()) {
                            // matches a system against the current filterTerm for this filter type
                            val filter: (SystemsProps) -> Boolean = { i ->
                                val status =
                                    if (i.online) getString(R.string.online) else getString(R.string.offline)
                                when (filterTypes) {
                                    // Every comparison is exact, case-sensitive equality with the
                                    // selected item's displayName, except TAGS, which needs the
                                    // whole term in the tag list; a null tag list never matches.
                                    FilterType.SYSTEM -> i.name == filterTerm
                                    FilterType.CUSTOMERS -> {
                                        i.invitationUserName == filterTerm
                                    }
                                    FilterType.ADDRESS -> i.address.lineOne == filterTerm
                                    // Status is compared as the localized online or offline
                                    // string, so the filter item's displayName must use those same
                                    // resources.
                                    FilterType.STATUS -> {
                                        status == filterTerm
                                    }
                                    FilterType.TAGS -> i.tags?.contains(filterTerm) == true
                                }
                            }
                            val tmpList = ArrayList<SystemsProps>()
                            val systems = it.filterIsInstance<SystemsProps>()
                            for (selectedFilterItem in type) {
                                // The predicate reads filterTerm when it is called, so setting it
                                // here before each systems.filter call points the shared predicate
                                // at this item.
                                filterTerm = selectedFilterItem.displayName
                                val filteredItems = systems.filter(filter)
                                tmpList.addAll(filteredItems)
                            }
                            // Intersecting as a set also collapses a system that matched two
                            // values of the same type into one entry.
                            systemsList = systemsList.intersect(tmpList).toMutableSet()

                        }
                    }
                    // The result order is always local systems, then groups, then filtered
                    // systems, whatever the input order was.
                    val finalList2 = arrayListOf<Any>()
                    finalList2.addAll(localList)
                    finalList2.addAll(groupList)
                    finalList2.addAll(systemsList)
                    mViewModel.tempSystemList.value = finalList2
                    tempFilterList = finalList2
                }
            } else {
                // A data update without a filter click reuses the last computed result, so while
                // filterCount stays non-zero, newly arrived devices only show once filters are
                // applied again; a null cache leaves the raw input in place.
                mViewModel.tempSystemList.value?.let { dataList ->
                    tempFilterList = dataList
                }
            }
        }
        //to search systems
        if (!mViewModel.searchTerms.value.isNullOrEmpty()) {
            if (!FILTER_CLICK && mViewModel.searchTerms.value.isNullOrEmpty()) {
                mViewModel.tempSystemList.value?.let {
                    mViewModel.createMapMarkerProps(it)
                }
                mViewModel.finalDevices.value =
                    mViewModel.tempSystemList.value
            } else {
                // An item is kept when searchUtil.searchTerm accepts it for the whole term list;
                // the searched base is the stage-one result, or the raw input when no filter
                // applies.
                val filteredSystems: ArrayList<Any> = arrayListOf()
                mViewModel.searchTerms.value?.let { searchTerms ->
                    tempFilterList.forEach { data ->
                        if (searchUtil.searchTerm(data, searchTerms)) {
                            filteredSystems.add(data)
                        }
                    }
                    mViewModel.createMapMarkerProps(filteredSystems)
                    mViewModel.finalDevices.value = filteredSystems
                }
            }

        } else {
            // This branch covers no search terms, including the null the text watcher sets for an
            // empty field; the stage-one list is published as is.
            mViewModel.createMapMarkerProps(tempFilterList)
            mViewModel.finalDevices.value = tempFilterList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The brand is pushed to userManager on every view creation, before the theme check reads
        // it.
        val servicePartnerBrand = spPref.getServicePartnerBrand()
        userManager.setSystemBrand(servicePartnerBrand)
        if (!groupManager.isUserPreferredTheme()) {
            // -1 stands for no saved theme; an id matching no AppThemes entry falls back to
            // WELMEVIK.
            val currentThemeId = groupManager.getCurrentTheme().value ?: -1
            // The activity is restyled only when the brand maps to a theme and the saved theme,
            // resolved to an AppThemes entry, differs from it. Once they match, later view
            // creations skip the recreate.
            if (themeManager.getThemeByName(servicePartnerBrand) != null && (AppThemes.values().firstOrNull { it.themeId == currentThemeId }
                    ?: AppThemes.WELMEVIK) != themeManager.getThemeByName(
                    servicePartnerBrand
                )
            ) {
                val savedTheme =
                    themeManager.getThemeByName(servicePartnerBrand)!!.themeId
                groupManager.saveCurrentTheme(savedTheme)
                // The id is read back from the manager instead of reusing savedTheme, so the
                // reference comes from what the manager now reports.
                val themeId: Int =
                    groupManager.getCurrentTheme().value ?: -1
                val themeReference = themeManager.fetchThemeReference(themeId)
                activity?.setTheme(themeReference)
                // recreate restarts the activity with the new theme, but the rest of this method
                // still runs on the current instance.
                activity?.recreate()
            }
        }
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_systems, container, false
        )
        binding.lifecycleOwner = this
        binding.adapter = pagerAdapter
        binding.viewModel = mViewModel
        binding.listener = this

        binding.textViewCount.text = mViewModel.filterCount.value.toString()
        val searchString = mViewModel.searchTerms.value?.joinToString()
        // The text watcher is only attached further down, so these setText calls leave searchTerms
        // untouched and the field always ends up empty.
        binding.systemInputEditText.apply {
            setText(searchString)
            setText(null)
        }
        // Returning through the home button clears any search carried over in the activity-scoped
        // view model.
        if (SystemsFragmentArgs.fromBundle(requireArguments()).isHomeButtonTapped) {
            mViewModel.searchTerms.value = listOf()
        }

        // Observing with the view lifecycle drops these observers when the view is destroyed, so
        // the next onCreateView does not stack duplicates. Each observer reruns filterList with
        // the latest value once the view starts.
        mViewModel.devices.observe(viewLifecycleOwner, systemListObserver)
        mViewModel.searchTerms.observe(
            viewLifecycleOwner,
            searchTermObserver
        )


        binding.systemInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(
                    arg0: CharSequence?,
                    arg1: Int,
                    arg2: Int,
                    arg3: Int
                ) {
                }

                override fun onTextChanged(
                    arg0: CharSequence?,
                    arg1: Int,
                    arg2: Int,
                    arg3: Int
                ) {
                    // Terms are split on single spaces, so "a  b" yields a, an empty string and b;
                    // clearing the field sets null, which filterList treats as no search.
                    val searhTerm = arg0.toString()
                    mViewModel.searchTerms.value =
                        if (searhTerm.isNotEmpty()) searhTerm.split(" ") else null
                }
            })


        // Toggles the warning's visibility; either way the arrow turns a further half turn over
        // 256 ms.
        binding.serverErrorLayout.setOnClickListener {
            if (binding.serverErrorWarning.visibility == View.VISIBLE) {
                with(binding.severArrow) {
                    binding.serverErrorWarning.visibility = View.GONE
                    animate().apply {
                        duration = 256
                        interpolator = LinearInterpolator()
                        rotationIndicator += 180f
                        rotation(rotationIndicator)
                    }
                }
            } else {
                with(binding.severArrow) {
                    binding.serverErrorWarning.visibility = View.VISIBLE
                    animate().apply {
                        duration = 256
                        interpolator = LinearInterpolator()
                        rotationIndicator += 180f
                        rotation(rotationIndicator)
                    }
                }
            }
        }


        return binding.root
    }

    override fun onFilterClick() {
        router.navigateToFilter()
    }


    override fun onLocalSystemItemClick(system: SystemsLocalProps) {

    }

    /**
     * Both the subscription and the approval must be true; a null value in either leads to local
     * device discovery.
     */
    override fun onAddDeviceClick() {
        logsManager.clearLogs()
        if (accessManager.isServicePartnerSubscription().value == true && mViewModel.isServicePartnerApproved.value == true) {
            router.navigateToAddSystem()
        } else {
            router.navigateToDeviceDiscovery(SystemType.LOCAL.value)
        }
    }

    override fun onSystemItemClick(systemsProps: SystemsProps) {

    }

    override fun onFilterButtonClick() {

    }

    override fun onConnectLocallyClick() {

    }

    override fun onFilterItemClick(props: FilterType) {

    }

    override fun onSPGroupItemClick(props: GroupProps) {

    }

    override fun onFilterSelectButtonClick() {

    }

    override fun onRequestAccessClick() {

    }


    override fun clearAllFilters() {

    }

    override fun allPermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationHandler
        } else {
            notificationHandler
        }
    }

    override fun showPermissionsRationale() {

    }

    override fun launchPermissionsManually() {

    }


    override fun onDestroy() {
        // Resets the arrow rotation target as the fragment is torn down.
        rotationIndicator = 0f
        super.onDestroy()
    }

    companion object {
        var ON_FILTER = false
        /**
         * Process-wide flag shared by every instance. filterList recomputes filters only while it
         * is true, and both observers leave it false after they run.
         */
        var FILTER_CLICK = false
    }

}
