/*
 * Shows the scheduling menu for the device held in the group preferences, built as a list of
 * adapter items from the shared ScheduleModeViewModel. onCreate starts the mode-configuration and
 * override-status requests, and registers observers that chain the work: a configuration triggers
 * the available-modes fetch, and modes, status or an override error each lead to observeModes and
 * then to updateUI, which replaces the adapter's list. The observers and click callbacks share
 * modePropsList and the view model's LiveData values. Clicks are routed to other screens, while an
 * override toggle passes the demo-account check and then either reports no network or sends the
 * request.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.model.common.ScheduleStatus
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemDetailsSchedulingBinding
import com.welmevik.pro.utils.navigation.main.IMainRouter
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleOptionsProps
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions
import com.welmevik.scheduling.schedulemode.view.ScheduleModeAdapter
import com.welmevik.notifications.view.RepositoryStateObserver
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SystemDetailsSchedulingFragment : Fragment(), KodeinAware, IScheduleModeListener,
    ISchedulingHeaderTitle {
    override val kodein by kodein()
    override var title = ""

    /**
     * Scoping to the host activity means every fragment of that activity asking for
     * ScheduleModeViewModel this way gets the same instance and the same LiveData.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[ScheduleModeViewModel::class.java]
    }
    private val router by instance<IScheduleModeRouter>()
    private val mainRouter by instance<IMainRouter>()
    private val groupManager by instance<IGroupPrefManager>()
    private val demoAccessChecker by instance<IAccessChecker>()
    private val userManager by instance<IUserManager>()
    /**
     * Passed to observeModes by the observers below; while it is empty, observeModes draws the
     * menu without a selected mode.
     */
    internal var modePropsList: ArrayList<ScheduleModeProps> = arrayListOf()

    private val scheduleModeAdapter by lazy {
        ScheduleModeAdapter(this, mViewModel,userManager)
    }

    /**
     * A null configuration or an empty modeISettings both count as not visible.
     */
    private val modeObserver = Observer<ArrayList<ScheduleModeProps>> { list ->
        val isVisible = !mViewModel.modeConfigurationList.value?.modeISettings.isNullOrEmpty()
        observeModes(list, isVisible)
    }

    /**
     * On an override error the menu is rebuilt, so the switch again reflects scheduleModeStatus
     * rather than the user's toggle.
     */
    private val networkStateObserver = Observer<Event<ScheduleModeStates>> { eventStatus ->
        if (eventStatus.contentIfNotHandled == ScheduleModeStates.ERROR_OVERRIDING) {
            mViewModel.modeConfigurationList.value?.let { modeConfig ->
                val isVisible = modeConfig.modeISettings.isNotEmpty()
                observeModes(modePropsList,isVisible)
            }
        }
    }

    private val modeConfigurationObserver = Observer<ScheduleConfigProps> { modeConfigList ->
        modeConfigList ?: return@Observer

        val isVisible = !modeConfigList.modeISettings.isNullOrEmpty()
        // The modes fetch is chained here so it starts only once a configuration exists; a null
        // deviceId returns without fetching.
        mViewModel.fetchAvailableModes(groupManager.deviceId.value ?: return@Observer, isVisible)
    }

    /**
     * The emitted list is not read; its arrival only triggers a redraw from modePropsList.
     */
    private val availableModesObserver = Observer<ArrayList<ScheduleModesResponse>> {
        mViewModel.modeConfigurationList.value?.let { modeConfig ->
            observeModes(modePropsList, modeConfig.modeISettings.isNotEmpty())
        }
    }


    // Rebuilds the adapter items from the current mode configuration.
    fun updateUI(selectedModeName: String? = null, selectedModeId: Int=0,isVisible: Boolean = false) {
        // A null status counts as override off.
        val isOverrideOn = mViewModel.scheduleModeStatus.value?.scheduleStatus == ScheduleStatus.OVERRIDE.value
        val modeConfigurationMapper = mViewModel.modeConfigurationList.value
        val newList = ArrayList<Any>()

        // The switch row needs both overrideAvailable and a loaded availableModes list; without a
        // selected mode its label falls back to "-".
        if (modeConfigurationMapper?.overrideAvailable == true) {
           mViewModel.availableModes.value?.let{modeList ->
                newList.add(
                    ScheduleSwitchItemProps(selectedModeName ?: "-", isOverrideOn, selectedModeId,modeList)
                )
            }
        }
        if (modeConfigurationMapper?.weeklyAvailable == true) {
            newList.add(
                (ScheduleOptionsProps(
                    getString(R.string.schedule),
                    ScheduleOptions.WEEK_SCHEDULE
                ))
            )
        }
        if (modeConfigurationMapper?.vacationAvailable == true) {
            newList.add(
                (ScheduleOptionsProps(
                    getString(R.string.vacation),
                    ScheduleOptions.VACATION_SCHEDULE
                ))
            )
        }
        // Example: with only weeklyAvailable true and isVisible true, the rows are Schedule and
        // Modes, plus Unit for a cloud system on a non-demo account, so three items; with
        // isVisible false only Schedule remains.
        if ((
                    modeConfigurationMapper?.vacationAvailable == true || modeConfigurationMapper?.overrideAvailable == true
                            || modeConfigurationMapper?.weeklyAvailable == true
                    ) && isVisible
        ) {
            newList.add(
                (ScheduleOptionsProps(
                    getString(R.string.modes),
                    ScheduleOptions.MODES_SCHEDULE
                ))
            )
            val args =
                SystemDetailsSchedulingFragmentArgs.fromBundle(requireArguments())
            if (args.systemType == SystemType.CLOUD && !(userManager.isDemoAccount())) {
                // Unit is added as an item only for cloud systems and non-demo accounts; how it is
                // drawn is left to the adapter.
                newList.add(Unit)
            }
        }

        // The whole list is swapped, so a full notifyDataSetChanged follows instead of item-level
        // updates.
        scheduleModeAdapter.mList.apply {
            clear()
            addAll(newList)
        }
        scheduleModeAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both requests run without a progress indicator and are skipped silently when no deviceId
        // is set.
        groupManager.deviceId.value?.let { deviceId ->
            mViewModel.fetchAvailableModeConfig(deviceId, false)
        }
        groupManager.deviceId.value?.let { deviceId ->
            mViewModel.fetchScheduleOverrideStatus(deviceId, shouldShowProgress = false, isFromCancel = false)
        }
        // Observers are tied to the fragment's lifecycle, not the view's, so they keep running
        // while the fragment exists without a view.
        mViewModel.availableModes.observe(this,availableModesObserver)
        mViewModel.networkStatus.observe(this, networkStateObserver)
        mViewModel.modeConfigurationList.observe(this, modeConfigurationObserver)
        mViewModel.modeSelectionItemList.observe(this, RepositoryStateObserver(this, 1))
        // The status may come after the modes, whose redraw waits for it: the list is drawn again then.
        mViewModel.scheduleModeStatus.observe(this) {
            mViewModel.modeConfigurationList.value?.let { observeModes(modePropsList, it.modeISettings.isNotEmpty()) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSystemDetailsSchedulingBinding>(
            inflater,
            R.layout.fragment_system_details_scheduling,
            container,
            false
        )
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        val layoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.scheduleModeMenu
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = scheduleModeAdapter
        recyclerView.setHasFixedSize(true)
        // The title is set here so ISchedulingHeaderTitle readers get the localized text once the
        // view exists.
        title = getString(R.string.scheduling)

        return binding.root
    }

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onModesClick() {
        router.navigateToModes()
    }

    override fun onOverrideModeSelected(props: ScheduleSwitchItemProps) {
        // Turning the override off always sends mode id 0.
        val modeId = if(props.isEnabled) props.modeId else 0
        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.SCHEDULING,
            FeatureAccessType.ACCESS_FULL,
            {
                // This fails if deviceId is null.
                val selectedDeviceId = groupManager.deviceId.value!!
                val requestObj = ScheduleOverrideRequest(
                    modeId?:0,
                    props.isEnabled
                )
                // When offline, NO_NETWORK is posted to the view model's status instead of calling
                // the repository; postValue also works off the main thread.
                if(!mViewModel.connectionService.isNetworkAvailable()){
                    val event = Event(ScheduleModeStates.NO_NETWORK)
                    mViewModel.mNetworkStatus.postValue(event)
                }else{
                    mViewModel.repository.setOverrideMode(selectedDeviceId,requestObj)
                }
            },
            {
                // The denied path redraws the menu first so the switch drops the rejected toggle,
                // then shows the blocking alert.
                mViewModel.modeConfigurationList.value?.let { modeConfig ->
                    val isVisible = modeConfig.modeISettings.isNotEmpty()
                    observeModes(modePropsList,isVisible)
                }
                context?.showAlert(getString(R.string.alert),getString(R.string.message_feature_block))
            })
    }

    override fun onScheduleClick() {
        mViewModel.modeConfigurationList.value?.let {
            // Nothing happens while the configuration is null; zero weekly schedules shows a hint
            // instead of navigating.
            if (it.numWeekly == 0) {
                context?.showInfo(getString(R.string.scheduling_required))
            } else {
                router.navigateToScheduling()
            }
        }
    }

    override fun onSendToGroupClick() {
        mainRouter.navigateToSendToGroup()
    }

    override fun onVacationClick() {
        router.navigateToVacation()
    }

    // Shows the mode whose id matches the first active schedule mode.
    fun observeModes(
        list: ArrayList<ScheduleModeProps>?,
        isVisible: Boolean
    ) {
        // No redraw happens until a status has arrived. Example: scheduleMode [3, 5] and a list
        // with a mode of id 3 calls updateUI with that mode's name and id 3; if no mode has id 3,
        // nothing is redrawn. An empty list or empty scheduleMode draws the menu without a
        // selection.
        mViewModel.scheduleModeStatus.value?.let{activeMode ->
            if (!list.isNullOrEmpty() && !activeMode.scheduleMode.isNullOrEmpty()) {
                val scheduleMode = activeMode.scheduleMode!!.first()
                val matchingProps = list.find { it.modeId == scheduleMode }
                matchingProps?.let { props ->
                    updateUI(props.name, props.modeId!!,isVisible)
                }
            } else {
                updateUI(isVisible = isVisible)
            }
        }
    }
}
