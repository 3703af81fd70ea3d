/*
 * Shows the schedule modes for editing and lets the user add a mode, open one, or swipe one away,
 * routing each choice to another screen. Observers registered in onCreate on two activity-scoped
 * view models drive the screen: the mode list fills data and the adapter, the configuration fills
 * configList and shows or hides the add row, and network events show an error and go back.
 * onCreateView reads the configuration as it stands at that moment; if it is not yet set,
 * swipe-to-delete is not attached and no fetch of available modes starts. Add and open both pass
 * the demo access check and do nothing while configList is null. A delete is refused at the
 * minimum mode count or when the weekly schedule still uses the mode.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentEditModeBinding
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class EditModeFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {
    override val kodein by kodein()
    override var title: String = ""
    lateinit var binding: FragmentEditModeBinding
    lateinit var editModeAdapter: EditModeAdapter
    /**
     * Holds the filtered mode list; only modeObserver assigns it, so it must have emitted before
     * any swipe.
     */
    lateinit var data: ArrayList<ScheduleModeProps>

    /**
     * Set only by modeConfigurationObserver; while null, the add button and mode clicks do
     * nothing.
     */
    private var configList: ScheduleConfigProps? = null

    /**
     * Scoped to the activity with a factory resolved from Kodein, so fragments in the same
     * activity share this instance and its loaded weekly schedules.
     */
    private val weeklyScheduleViewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(
            requireNotNull(this.activity),
            direct.instance()
        ).get(
            WeeklyScheduleViewModel::class.java
        )
    }

    private val viewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            requireNotNull(this.activity),
            direct.instance()
        ).get(
            ScheduleModeViewModel::class.java
        )
    }
    private val router: IScheduleModeRouter by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_edit_modes)
        editModeAdapter = EditModeAdapter(this)
        viewModel.modeSelectionItemList.observe(this, modeObserver)
        viewModel.modeConfigurationList.observe(this, modeConfigurationObserver)
        // A change in the available-mode count re-runs the configuration observer, so the add
        // row's visibility is recomputed against the new count.
        viewModel.availableModes.observe(this, Observer {
            viewModel.modeConfigurationList.value?.let { config ->
                modeConfigurationObserver.onChanged(config)
            }
        })
        viewModel.networkStatus.observe(this, networkStateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_mode, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // When min and max are equal, or both null because no configuration is loaded, the mode
        // count is fixed and no swipe handler is attached; min 2 and max 6 attach one, 4 and 4 do
        // not.
        val minNumModes = viewModel.modeConfigurationList.value?.minNumModes
        val maxNumModes = viewModel.modeConfigurationList.value?.maxNumModes
        binding.scheduleModeMenu.layoutManager =
            LinearLayoutManager(requireContext())
        binding.scheduleModeMenu.adapter = editModeAdapter
        if (minNumModes != maxNumModes) {
            val swipeHandler = SwipeToDeleteCallback(editModeAdapter)
            ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.scheduleModeMenu)
        }
        binding.scheduleModeMenu.setHasFixedSize(true)
        val params = viewModel.modeConfigurationList.value
        if (params != null) {
            val modes = viewModel.availableModes.value
            if (modes != null) {
                // The add row is visible only if the count may vary, is below the maximum and
                // renaming is allowed: min 1, max 5, 3 modes and allowRename gives VISIBLE; 5
                // modes gives GONE.
                binding.addLayout.visibility =
                    if (params.minNumModes != params.maxNumModes && modes.size < params.maxNumModes && params.allowRename) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // Builds a blank mode with no id, an empty name, no settings and not selected, and passes
        // fromHeatPump as true.
        binding.addButton.setOnClickListener {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.SCHEDULING,
                FeatureAccessType.ACCESS_FULL,
                onAllowed = {
                    val data = configList
                    if (data != null)
                        router.navigateToAddModeFromEditMode(
                            fromHeatPump = true,
                            data = ScheduleModeProps(
                                null, "", ArrayList(),
                                selected = false
                            ), scheduleConfigData = data
                        )
                })
        }
        val modeConfiguration = viewModel.modeConfigurationList.value
        if (modeConfiguration != null)
            // The second flag is true only when unscheduled use is allowed and no stop time is
            // available; the device id is read with !!, so one must already be set.
            viewModel.fetchAvailableModes(
                groupManager.getDeviceId().value!!,
                modeConfiguration.allowUnscheduled.and(!modeConfiguration.stopTimeAvailable)
            )
        // Loads the weekly schedule so onModeSwipe can tell whether a mode is still used by an
        // event.
        groupManager.getDeviceId().value?.let { weeklyScheduleViewModel.getWeeklySchedule(it) }
        return binding.root
    }

    override fun onModeClick(scheduleModeProps: ScheduleModeProps) {
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.SCHEDULING,
            FeatureAccessType.ACCESS_FULL,
            onAllowed = {
                configList?.let { configList ->
                    viewModel.updateCurrentMode(
                        scheduleModeProps.modeId!!,
                        scheduleModeProps.name
                    )
                    val allowRename = configList.allowRename
                    val forceAllModeSettings = configList.forceAllModeSettings
                    // Three routes: rename allowed goes to the add screen with fromHeatPump false,
                    // whatever forceAllModeSettings is; no rename and no forcing goes to the
                    // configuration screen; no rename with forcing builds the setting list here
                    // and opens the settings screen.
                    if (!(!allowRename && forceAllModeSettings)) {
                        if (!allowRename) {
                            router.navigateFromEditModeToEditModeConfiguration(
                                scheduleModeProps,
                                configList
                            )
                        } else {
                            router.navigateToAddModeFromEditMode(
                                false,
                                scheduleModeProps,
                                configList
                            )
                        }
                    } else {
                        val programSettingList = arrayListOf<ISettingDetail>()
                        val settingIList = arrayListOf<ModeSettingProps>()
                        // copy() makes a shallow copy, so assigning modeISettings on it later
                        // leaves configList's own property unchanged.
                        val schedulingNotes = configList.copy()
                        programSettingList.clear()

                        // Each setting's name becomes an entry with id 0 and true, so setting
                        // names set the order below.
                        val modes: MutableList<ScheduleModes> = ArrayList()
                        for (i in configList.modeISettings) {
                            modes.add(
                                ScheduleModes(
                                    0,
                                    (i as ModeSettingConfig).name,
                                    true
                                )
                            )
                        }
                        // For every name, each setting with that name is added; if two settings
                        // share a name, each is added twice.
                        for (mode in modes) {
                            for (detail in schedulingNotes.modeISettings) {
                                if ((detail as ModeSettingConfig).name == mode.name) {
                                    programSettingList.add(detail)
                                    scheduleModeProps.settings?.let {
                                        for (item in it) {
                                            // A value entry is made only where the mode already
                                            // stores a value for that setting id; settings without
                                            // one are still listed but get no value.
                                            if (item.settingId == detail.settingId) {
                                                settingIList.add(
                                                    ModeSettingProps(
                                                        detail.settingId,
                                                        item.value
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        schedulingNotes.modeISettings = programSettingList
                        // Opens the settings screen with a new, unselected copy of the mode
                        // holding only the collected values, and the copied configuration holding
                        // only the matched settings.
                        router.navigateFromEditModeToScheduleModeSetting(
                            data =
                            ScheduleModeProps(
                                scheduleModeProps.modeId, scheduleModeProps.name, settingIList,
                                false
                            ),
                            scheduleConfigData = schedulingNotes
                        )
                    }
                }
            }
        )
    }

    /**
     * These IButtonListener callbacks have no effect on this screen.
     */
    override fun onPositiveClick() {

    }

    override fun onCancelButtonClick() {

    }

    override fun onNextClick() {

    }

    override fun onSettingClick(position: Int, isSelected: Boolean) {

    }

    override fun onModeItemSelected(position: Int) {

    }

    override fun onDisableClick() {

    }

    override fun onCancelClick() {

    }

    override fun onModeSwipe(scheduleModeProps: ScheduleModeProps) {
        // Compares the minimum with the size of availableModes, not of data; with min 1 and one
        // available mode the delete is refused, and redrawing the adapter with unchanged data
        // brings the swiped row back.
        if (viewModel.modeConfigurationList.value?.minNumModes == viewModel.availableModes.value?.size) {
            context?.showInfo(getString(R.string.minimum_number_mode_delete_message)) {
                editModeAdapter.updateUI(data)
                updateNoModePageTitle(data)
            }
        } else {
            // Break leaves only the inner loop; the outer loop keeps scanning days, but the flag
            // stays false once any event uses this mode id.
            var isFreeMode = true
            weeklyScheduleViewModel.weeklySchedules.value?.let {
                for (day in it) {
                    for (event in day.eventList) {
                        if (scheduleModeProps.modeId == event.mode.modeId) {
                            isFreeMode = false
                            break
                        }
                    }
                }
            }
            // requireNotNull throws if no configuration is loaded; when renaming is not allowed,
            // the in-use message is shown even for a mode no event uses.
            if (requireNotNull(viewModel.modeConfigurationList.value).allowRename && isFreeMode) {
                context?.showDialog(getString(R.string.mode_delete_title),
                    getString(R.string.mode_delete_message), getString(R.string.yes),
                    getString(R.string.no), {
                        viewModel.updateCurrentMode(
                            scheduleModeProps.modeId!!,
                            scheduleModeProps.name
                        )
                        // Sends the change for the current device, which must be set, before the
                        // mode is dropped from the local list.
                        viewModel.setScheduleModeConfig(groupManager.getDeviceId().value!!, false)
                        data.remove(scheduleModeProps)
                        updateNoModePageTitle(data)
                    }, {
                        // Choosing no redraws the unchanged list so the swiped row returns.
                        editModeAdapter.updateUI(data)
                        updateNoModePageTitle(data)
                    })
            } else {
                context?.showInfo(getString(R.string.already_mode_uses_message)) {
                    editModeAdapter.updateUI(data)
                    updateNoModePageTitle(data)
                }
            }
        }
    }

    /**
     * Every mode must carry an id because of !!; ids 10, 50 and 51 list only 50 and 51, and an
     * empty result switches the title to the no-mode text.
     */
    private val modeObserver = Observer<ArrayList<ScheduleModeProps>> {
        data = it
        // Only modes with an id above 49 are listed here
        val modes = it.filterTo(ArrayList()) { mode -> mode.modeId!! > 49 }
        data = modes
        editModeAdapter.updateUI(modes)
        updateNoModePageTitle(data)
    }

    /**
     * Stores the configuration and, once the available modes are known, applies the same add-row
     * condition as onCreateView.
     */
    private val modeConfigurationObserver = Observer<ScheduleConfigProps> {
        configList = it
        viewModel.availableModes.value?.let { availableModes ->
            binding.addLayout.visibility =
                if (it.minNumModes != it.maxNumModes && availableModes.size < configList?.maxNumModes!! && it.allowRename) View.VISIBLE else View.GONE
        }

    }

    private fun updateNoModePageTitle(data: ArrayList<ScheduleModeProps>) {
        binding.txvEditModeTitle.text =
            if (data.isNotEmpty()) getString(R.string.mode_change_edit_line) else getString(R.string.no_mode_title)
    }

    override fun onModeInfoButtonClicked(position: Int, modeName: String) {
        super.onModeInfoButtonClicked(position, modeName)
    }

    /**
     * The branch depends on what getContentIfNotHandled returns; any other state, or null, is
     * ignored, and dismissing each error goes back through the activity's back dispatcher.
     */
    private val networkStateObserver = Observer<Event<ScheduleModeStates>> {
        when (it.getContentIfNotHandled()) {
            ScheduleModeStates.ERROR -> context?.showError(getString(R.string.common_error)) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            ScheduleModeStates.NO_NETWORK -> context?.showError(getString(R.string.check_internet_connection)) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            ScheduleModeStates.ERROR_MODE_DELETE -> context?.showError(getString(R.string.error_mode_delete_message)) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {}
        }
    }
}
