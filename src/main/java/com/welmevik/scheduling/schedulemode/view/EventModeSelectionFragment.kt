/*
 * Lets the user pick a schedule mode for a weekly-schedule event being created or edited, or for a
 * vacation. onCreate reads the navigation arguments, picks the header title, builds the adapter
 * and subscribes modeObserver to the available modes. The observer rebuilds the list as a header,
 * one row per mode and a trailing action row. The adapter reports clicks back through
 * IButtonListener: a mode pick is stored, the positive action routes onward, and disable or cancel
 * edit the activity-scoped WeeklyScheduleViewModel, mark the schedule unsaved and navigate up.
 */
package com.welmevik.scheduling.schedulemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.pro.R
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentModeSelectionBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EventModeSelectionFragment : Fragment(), KodeinAware,
    IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Header text from ISchedulingHeaderTitle, filled in onCreate from the vacation and edit
     * flags.
     */
    override var title: String = ""
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance;
     * activity!! requires the fragment to be attached when first read.
     */
    private val weekScheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(WeeklyScheduleViewModel::class.java)
    }

    private val scheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ScheduleModeViewModel::class.java)
    }

    private val vacationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(VacationViewModel::class.java)
    }

    private val router: IScheduleModeRouter by instance()

    /**
     * Created in onCreate before the view exists, so onCreateView and the observer can always use
     * it.
     */
    private lateinit var modeSelectionAdapter: ModeSelectionAdapter
    private lateinit var mModeInfoDialog: ModeInfoFragment
    private var isEditEvent = false

    private var event: EventProps? = null
    /**
     * -1 in these fields means no value was supplied; weeklyScheduleEventId stays -1 when no event
     * is passed.
     */
    private var weeklyScheduleId = -1
    private var dayPosition = -1
    private var selectedModeID = -1
    private var isVacationFlow: Boolean = false
    /**
     * Mixed row types: TitleMessageProps, ScheduleModes and ActionItemProps.
     */
    private val data = ArrayList<Any>()
    private var weeklyScheduleEventId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isEditEvent = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).isEditEvent
            event = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).event
            weeklyScheduleEventId = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).event?.id ?: -1
            weeklyScheduleId = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).scheduleId
            dayPosition = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).startDay
            isVacationFlow = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).isVacationFlow
            selectedModeID = EventModeSelectionFragmentArgs.fromBundle(requireArguments()).modeID
            // When an existing event is passed, its mode replaces the modeID argument, so editing
            // preselects the event's current mode.
            event?.let { it ->
                selectedModeID = it.mode.modeId
            }
        }

        // Four titles are possible: edit or create, each for a vacation or an event.
        if (isVacationFlow) {
            title = if (isEditEvent)
                getString(R.string.edit_vacation)
            else
                getString(R.string.create_vacation)
        } else {
            title = if (isEditEvent)
                getString(R.string.edit_event)
            else
                getString(R.string.create_event)
        }

        // Creating object for adapter
        modeSelectionAdapter = if (isEditEvent)
            // Only the edit flow passes the selected mode for preselection, while create passes
            // -1. eventDisableAvailable is read once here and is null if the mode configuration
            // has not loaded yet.
            ModeSelectionAdapter(
                this, isEditEvent, selectedModeID,
                scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable, isVacationFlow
            )
        else
            ModeSelectionAdapter(
                this, isEditEvent,
                -1, scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable, isVacationFlow
            )

        // Observed with the fragment as owner from onCreate, so the list can be filled before the
        // view is created.
        scheduleViewModel.availableModes.observe(this, modeObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentModeSelectionBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_mode_selection, container, false)

        // Specify the current fragment as the lifecycle owner of the binding.
        binding.lifecycleOwner = this

        val linearLayoutManager = LinearLayoutManager(requireContext())
        val weekRecyclerView = binding.modeSelectionRecyclerView
        weekRecyclerView.layoutManager = linearLayoutManager
        weekRecyclerView.adapter = modeSelectionAdapter
        // Fixed size is set because the list's dimensions do not depend on its contents.
        weekRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Each emission rebuilds the whole list, for example three modes give five rows: title, three
     * modes, action.
     */
    private val modeObserver: Observer<ArrayList<ScheduleModesResponse>> =
        Observer { availableModes ->
            data.clear()
            for (mode in availableModes.iterator()) {
                data.add(ScheduleModes(mode.modeId, mode.name))
            }
            val title: String = if (isVacationFlow)
                getString(R.string.select_schedule_mode)
            else if (isEditEvent)
                getString(R.string.change_schedule_mode)
            else
                getString(R.string.heading_create_event)

            // The toggle reads "enable" only for an existing event that is currently disabled; a
            // new event always shows "disable".
            val disableEvent: String = if (event != null) {
                if (event?.isEnabled == true)
                    getString(R.string.disable_event)
                else
                    getString(R.string.enable_event)
            } else
                getString(R.string.disable_event)

            // The header is inserted at index 0 after the modes are added, so it always comes
            // first.
            data.add(0, TitleMessageProps(title))

            val actionTitle: String = if (isVacationFlow)
                getString(R.string.create)
            else
                getString(R.string.sign_up_button_next)

            // The action row is appended last and carries the labels for the positive, remove,
            // cancel and toggle buttons.
            data.add(
                ActionItemProps(
                    actionTitle,
                    getString(R.string.remove_event),
                    getString(R.string.cancel),
                    disableEvent
                )
            )

            // Rows are copied into the adapter's own list and redrawn in full, since no per-item
            // change is computed.
            modeSelectionAdapter.mList.clear()
            modeSelectionAdapter.mList.addAll(data)
            modeSelectionAdapter.notifyDataSetChanged()
        }

    /**
     * The events are changed only when the mode configuration has loaded, but the screen closes
     * either way.
     */
    override fun onDisableClick() {
        if (scheduleViewModel.modeConfigurationList.value != null) {
            weekScheduleViewModel.disableEvents(weeklyScheduleId, weeklyScheduleEventId, dayPosition)
            weekScheduleViewModel.statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
        }
        findNavController().navigateUp()
    }

    override fun onModeClick(modeProps: ScheduleModeProps) {}

    override fun onModeSwipe(modeProps: ScheduleModeProps) {}

    override fun onModeItemSelected(modeId: Int) {
        selectedModeID = modeId
    }

    override fun onPositiveClick() {
        if (isVacationFlow.not()) {
            // dayPosition must be a valid index into the current week format's dayRange, or this
            // lookup throws.
            val dayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId).dayRange[dayPosition]
            if (isEditEvent) {
                event?.let {
                    // Picking a mode re-enables the edited event, which is changed in place before
                    // it is passed to the router.
                    if (selectedModeID != -1) {
                        it.isEnabled = true
                    }
                    router.navigateToEventTimeSelection(dayRange, weeklyScheduleId, selectedModeID, it.startDay, event)
                }
            } else {
                // A new event starts on the first day of the selected day range.
                val dayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId).dayRange[dayPosition]
                router.navigateToEventTimeSelection(dayRange, weeklyScheduleId, selectedModeID, dayRange.startDay, event)
            }
        } else if (selectedModeID != -1) {
            vacationViewModel.modeSelected(selectedModeID)
            router.navigateToVacation()
        }
    }

    /**
     * Removes the passed event from its weekly schedule across every day in the selected range,
     * then closes the screen; without an event it only closes.
     */
    override fun onCancelClick() {
        val dayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId).dayRange[dayPosition]
        event?.let {
            val eventList = arrayListOf<EventProps>()
            // The schedule is matched by scheduleId; if none matches, nothing is deleted.
            val weeklySchedule = weekScheduleViewModel.weeklySchedules.value?.find { weeklySchedule ->
                weeklySchedule.scheduleId == weeklyScheduleId
            }
            weeklySchedule?.let { schedule ->
                for (i in dayRange.startDay..dayRange.endDay) {
                    eventList.addAll(
                        schedule.eventList.filter { event ->
                            if ((event.isWrapped() || schedule.isEndTimeEnabled.not()) && schedule.weekFormatId == 0) {
                                return@filter event.id == it.id
                            } else {
                                return@filter event.startDay == i && event == it
                            }
                        }.filter { event ->
                            event == it
                        }
                    )
                }
                WeeklyScheduleViewModel.deleteAll(schedule.eventList, eventList)
            }
            // Marked unsaved even when no matching schedule was found.
            weekScheduleViewModel.statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
        }
        findNavController().navigateUp()
    }

    /**
     * Leaves without touching the schedule.
     */
    override fun onCancelButtonClick() {
        findNavController().navigateUp()
    }

    override fun onNextClick() {
    }

    override fun onSettingClick(settingId: Int, state: Boolean) {
    }

    /**
     * Mode id 0 gets no info dialog. The dialog reads the mode name and id from these keys and can
     * only be closed from inside.
     */
    override fun onModeInfoButtonClicked(id: Int, modeName: String) {
        if (id != 0) {
            mModeInfoDialog = ModeInfoFragment()
            val bundle = Bundle()
            bundle.putString("key_selected_mode", modeName)
            bundle.putInt("key_selected_mode_id", id)
            mModeInfoDialog.arguments = bundle
            mModeInfoDialog.isCancelable = false
            mModeInfoDialog.show(parentFragmentManager, null)
        }
    }
}
