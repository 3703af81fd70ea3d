/*
 * Shows the systems list screen: local systems, service partner groups and cloud systems come from
 * the activity-scoped SystemsViewModel and are pushed into SystemsAdapter whenever finalDevices
 * changes. Observers are registered once in onCreate. The view and its data loads are set up in
 * each onCreateView. Item clicks update the current group and device in IGroupPrefManager before
 * routing to system details, or back to this screen for a child group. A one-second timer started
 * with the view may send admins to the terms flow, and onPause cancels it.
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.microsoft.appcenter.utils.HandlerUtils
import com.welmevik.devicediscovery.scanning.view.SystemsListStateObserver
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.accessservice.IPartnersAccessService
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemsListBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.systems.view.SystemsAdapter
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType
import com.welmevik.pro.utils.navigation.main.IMainRouter
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The fragment is we use to show Systems list
 */

class SystemsListFragment : Fragment(), KodeinAware,
    ISystemOnClickListener {

    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext


    /**
     * Keyed to the activity, so other fragments of the same activity share this instance;
     * activity!! throws if the first access happens while the fragment is detached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(SystemsViewModel::class.java)
    }
    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(MainActivityViewModel::class.java)
    }
    private val router by instance<ISystemsRouter>()
    private val mainRouter by instance<IMainRouter>()
    private val userManager by instance<IUserManager>()
    private val groupManager by instance<IGroupPrefManager>()
    private val accessManager by instance<IAccessManager>()
    private val featureManager by instance<IFeatureFlagsManager>()
    private val partnersAccessService by instance<IPartnersAccessService>()
    private val partnerPrefManager by instance<IPartnerPrefManager>()

    lateinit var binding : FragmentSystemsListBinding

    /**
     * At most one timer task is pending: onCreateView cancels any earlier task before scheduling,
     * and onPause cancels it too.
     */
    private var delayTask: TimerTask? = null
    /**
     * Read from arguments in onCreate and reset after first use, so the filter reset in
     * onCreateView runs once per fragment creation.
     */
    private var isInSwitchingFlow = false

    private val systemsAdapter: SystemsAdapter by lazy {
        SystemsAdapter(this@SystemsListFragment, mViewModel, accessManager)
    }

    // The shown list: banners, local systems, groups and cloud systems after filters and search.
    private val systemListObserver = Observer<ArrayList<Any>> {
        systemsAdapter.dataItems = it
        systemsAdapter.notifyDataSetChanged()
    }
    private val networkStateObserver = SystemsListStateObserver(this)
    private val servicePartnerListObserver = Observer<Any?> { }


    override fun clearAllFilters() {}

    /**
     * handleError is false for the loads started with the view and true for pull-to-refresh.
     */
    fun fetchGroups(handleError: Boolean) {
        partnersAccessService.invalidateAccessWithServicePartnerId(partnerPrefManager.getServicePartnerId())
        // An empty partner id maps to 0, and "42" maps to 42; a non-numeric id makes toInt throw
        // NumberFormatException.
        val spParentGroupId =
            if (partnerPrefManager.getServicePartnerId().isNotEmpty()) partnerPrefManager.getServicePartnerId()
                .toInt() else 0
        // Partner details are only requested while online, but groups are fetched in either case.
        if (mViewModel.isNetworkAvailable()) {
            mViewModel.getServicePartnerDetail(spParentGroupId)
        }
        mViewModel.fetchGroups(handleError)
    }


    override fun onAddDeviceClick() {}

    override fun onConnectLocallyClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInSwitchingFlow = arguments?.getBoolean("isInSwitchMode") ?: false
        mainViewModel.fetchPartnerServices()
        // Observers are tied to the fragment lifecycle, not the view's, so they are added once and
        // outlive view recreation.
        mViewModel.finalDevices.observe(this, systemListObserver)
        mViewModel.networkState.observe(this, networkStateObserver)
        mainViewModel.servicePartnerList.observe(this, servicePartnerListObserver)
        mainViewModel.getAvailableLanguages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_systems_list,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.systemsRecyclerView.adapter = systemsAdapter
        binding.systemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A fixed size lets RecyclerView skip relayout of the list itself when items change.
        binding.systemsRecyclerView.setHasFixedSize(true)
        binding.systemsRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        val swipeHandler = SwipeToDeleteCallback(systemsAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.systemsRecyclerView)

        // The group to show comes from the arguments set by navigateToSystemsSelf; it is null for
        // the top-level list.
        arguments?.let {
            mViewModel.groupItem.value =
                it.getParcelable("groupItem")
        }
        if (isInSwitchingFlow) {
            mViewModel.filterCount.value = 0
            // The shared list is cleared in place and posted again, so the filter page and the
            // view model's list stay the same object.
            mViewModel.mFilterPageList.value = mViewModel.list.apply { clear() }
            isInSwitchingFlow = false
        }
        mViewModel.fetchGroups(false)
        mainViewModel.getServicePartnerSubscription()
        fetchGroups(false)
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchGroups(true)
        }
        // Stops a task left over from an earlier view so two navigations cannot be scheduled.
        delayTask?.let{
            it.cancel()
            delayTask = null
        }
        // Shows the agreements review to admins once newer service partner terms exist
        delayTask = Timer("SettingUp", false).schedule(1_000L) {
            HandlerUtils.runOnUiThread{
                // isAdmin().value!! throws if that LiveData has no value yet when the timer fires.
                if (userManager.latestServicePartnerTerms > userManager.servicePartnerTerms && accessManager.isAdmin().value!!) {
                    mainRouter.navigateToTorlaRix(
                        partnerPrefManager.getServicePartnerId(),
                        true
                    )
                }
            }
        }

        return binding.root
    }

    override fun onFilterButtonClick() {

    }

    override fun onFilterClick() {

    }

    override fun onFilterItemClick(props: FilterType) {

    }

    override fun onFilterSelectButtonClick() {
    }

    override fun onLocalSystemItemClick(system: SystemsLocalProps) {
        val mSystemType = AppThemes.NIBE.themeName
        val sysName = system.name
        // The name is kept if it starts with the theme name, ignoring case; otherwise every hyphen
        // is removed, so "X-1-2" becomes "X12".
        val systemName =
            if (sysName.startsWith(mSystemType, true)) sysName else sysName.replace("-", "")
        // For a local system the serial number doubles as the current group id, and any device
        // chosen before is dropped.
        groupManager.updateCurrentGroupId(system.serialNumber)
        groupManager.resetDeviceId()
        router.navigateFromSystemsToSystemDetails(
            SystemArgs(
                system.serialNumber,
                systemName,
                SystemType.LOCAL,
                system.manufacturer
            ),
            null
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the timer only if it has not fired; a check already posted to the UI
        // thread still runs.
        delayTask?.let{
            it.cancel()
            delayTask = null
        }
    }

    override fun onRequestAccessClick() {
    }

    override fun onResume() {
        super.onResume()
        // Returning to the list clears the current group selection and hides the status shown for
        // it.
        groupManager.updateCurrentGroupId("", true, "")
        groupManager.hideStatus()
    }

    override fun onSPGroupItemClick(props: GroupProps) {
        val groupData = mViewModel.groupItem.value

        // Inside a group, the clicked group becomes a subgroup of the current top-level group; at
        // top level it becomes the new top-level group with no subgroup id.
        val currentGroupItem: GroupItem = if (groupData != null && !props.parentGroups.isNullOrEmpty()) {
            // first throws NoSuchElementException if no parent group has the current top-level id.
            val tempParentGroup: SPParentGroup = props.parentGroups.first {
                it.topLevelGroupId == mViewModel.groupItem.value?.topLevelGroupId
            }
            GroupItem(
                topLevelGroupId = tempParentGroup.topLevelGroupId,
                groupLevel= props.groupLevel,
                spGroupId = props.id,
                groupName = props.groupName
            )
        } else {
            GroupItem(
                topLevelGroupId = props.id,
                groupLevel = props.groupLevel,
                spGroupId = null,
                groupName = props.groupName
            )
        }
        // Opens this same screen again for the chosen group, so each nested level adds a screen.
        router.navigateToSystemsSelf(currentGroupItem)
    }

    override fun onSystemItemClick(props: SystemsProps) {
        // Only the first device of the system is stored as the current device.
        if (props.devices.isNotEmpty()) { groupManager.setCurrentDeviceId(props.devices[0].id) }
        // The firmware id is set as a network feature only when both firmware and its id are
        // present.
        props.firmware?.let { firmware -> firmware.firmwareId?.let { featureManager.setNetworkFeature(FeatureData.NetworkFeature.FirmwareId(value = it)) } }
        groupManager.updateCurrentGroupId(props.id, props.online, props.name)
        router.navigateFromSystemsToSystemDetails(
            SystemArgs(
                props.id,
                props.name, SystemType.CLOUD, props.brandId ?: ""
            ),
            null
        )
    }

    companion object
}
