/*
 * Shows the schedule's other day ranges so the user can pick where to copy the current range's
 * events, then rewrites the schedule's event list. The two view models are shared at activity
 * level, so the schedule list and the limit flags are the ones other screens use. The adapter is
 * built in onCreate and filled in onCreateView from the navigation arguments. On confirm,
 * onPositiveClick either sets the limit flag or replaces the event list and marks the schedule
 * unsaved, and in both cases navigates back.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentCopyScheduleBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.CopyScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.CopyScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.WeekDays

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CopyScheduleFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodein: Kodein by kodein()

    /**
     * Scoped to the activity rather than this fragment, so edits to weekly schedules and status
     * stay visible to the screen this one returns to.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(WeeklyScheduleViewModel::class.java)
    }
    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ScheduleModeViewModel::class.java)
    }

    private lateinit var adapter: CopyScheduleAdapter
    internal lateinit var binding: FragmentCopyScheduleBinding
    /**
     * Stays 0 until read from the navigation arguments in onCreateView.
     */
    private var scheduleId: Int = 0
    private val weekDays = WeekDays()
    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    private lateinit var dayRange: DayRange
    /**
     * Exposed to the header through ISchedulingHeaderTitle but only set once the view is created.
     */
    override var title = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so the same adapter instance survives view
        // recreation; its list is refilled each time the view is built.
        adapter = CopyScheduleAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_copy_schedule, container, false
        )
        binding.lifecycleOwner = this
        binding.listener = this

        val layoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerViewWeekFormat.apply {
            this.layoutManager = layoutManager
            adapter = this@CopyScheduleFragment.adapter
            setHasFixedSize(true)
        }
        // dayRange and scheduleId are only assigned when arguments exist, and onPositiveClick
        // reads dayRange later.
        arguments?.run {
            dayRange = CopyScheduleFragmentArgs.fromBundle(requireArguments()).dayRange
            binding.selectedFormat =
                weekDays.getDisplayNameForDayRange(dayRange.startDay, dayRange.endDay)
            scheduleId = CopyScheduleFragmentArgs.fromBundle(requireArguments()).scheduleId
            val currentWeekFormat = viewModel.getCurrentWeekFormat(scheduleId)
            val listGroup: MutableList<CopyScheduleProps> = mutableListOf()
            for (group in currentWeekFormat.dayRange) {
                // The source range itself is left out of the choices, so a range cannot be copied
                // onto itself.
                if (dayRange != group) listGroup.add(
                    CopyScheduleProps(
                        group,
                        weekDays.getDisplayNameForDayRange(group.startDay, group.endDay, WeekDayFormat.FULL)
                    )
                )
            }
            adapter.selectableDaysList.clear()
            adapter.selectableDaysList.addAll(listGroup)
            adapter.notifyDataSetChanged()
        }
        // The confirm button starts disabled while nothing is chosen; this fragment never enables
        // it again.
        if (viewModel.selectedCopy.value == null) {
            onDisableButton()
        }
        title = getString(R.string.copy_schedule)
        return binding.root
    }

    fun onDisableButton() {
        binding.layoutActionItems.positiveButton.isEnabled = false
        binding.layoutActionItems.positiveButton.isSelected = false
        binding.layoutActionItems.positiveButton.alpha = 0.5f // 50% transparency

    }

    override fun onPositiveClick() {
        val list = arrayListOf<DayRange>()
        // Each selected row contributes its DayRange as a copy target.
        adapter.selectableDaysList.filter { it.isSelected }.forEach {
            list.add(it.groups)
        }
        val schedulingSettings = modeViewModel.modeConfigurationList.value

        if (schedulingSettings!= null) {
            val selectedSchedule =
                viewModel.weeklySchedules.value?.find { it.scheduleId == scheduleId }

            if (selectedSchedule != null) {
                val eventListMap =
                    viewModel.clubEventsForEachDay(selectedSchedule.eventList)
                // The source events come from the first day of the source range only; with no
                // events there, an empty list is copied, which clears the targets.
                val currentEventList =
                    eventListMap?.get(WeekDays.getDayIdsForRange(dayRange).first())
                        ?: mutableListOf()
                var lastEventId = selectedSchedule.nextEventId
                val totalEvents = currentEventList.size
                var maxEvent = 0
                val allEvents =
                    viewModel.weeklySchedules.value?.find { it.scheduleId == scheduleId }

                if (allEvents != null) {
                    var replacedEvents = 0
                    list.forEach { dayRange ->
                        replacedEvents += allEvents.eventList.count { dayRange.startDay <= it.startDay && it.startDay <= dayRange.endDay }
                    }
                    // Projected event count after copying. For example, 3 target days × 2 source
                    // events + (10 existing − 4 starting in the targets) = 12.
                    maxEvent = WeekDays.getDayCountInDayRange(list) * totalEvents + (allEvents.eventList.size - replacedEvents)
                }

                // A maxEventNumber of 0 or less never blocks. With 8 against a projected 12, the
                // copy is refused and only mIsActionAllowed is set to false.
                if (allEvents != null && viewModel.maxEventNumber in 1 until maxEvent) {
                    viewModel.mIsActionAllowed.value = false
                } else {
                    list.forEachIndexed { index, dayRange ->
                        lastEventId += index + 1
                        WeekDays.getDayIdsForRange(dayRange)
                            .forEachIndexed { inDayRangeIndex, day ->
                                lastEventId += inDayRangeIndex + 1
                                // a full-day event is copied: events ending on this day are cut off at the end of the previous day
                                if (currentEventList.any { it.startTime == 0L && it.endTime == 86400L }) {
                                    // Day ids wrap around the week, so the day before 0 is 6.
                                    val previousDay = if (day == 0) 6 else day - 1
                                    val previousDayEvents = ArrayList<EventProps>()
                                    // An event that starts on the previous day and runs into this
                                    // day is cut to end at 86400 on the previous day. Other
                                    // previous-day starters are kept, and entries that start
                                    // elsewhere are dropped from that day's list.
                                    eventListMap[previousDay]?.forEach { event ->
                                        if (event.stopDay == day && event.startDay == previousDay && event.endTime != 86400L) {
                                            event.endTime = 86400L
                                            event.stopDay = previousDay
                                            previousDayEvents.add(event)
                                        } else if (event.startDay == previousDay) {
                                            previousDayEvents.add(event)
                                        }
                                    }
                                    eventListMap[previousDay] = previousDayEvents
                                }
                                //remove events for each selected day range
                                eventListMap[day]?.clear()
                                val eventPropList = ArrayList<EventProps>()
                                currentEventList.forEachIndexed { eventIndex, copiedModel ->
                                    var startDay = day

                                    // Using eventIndex plus one keeps the IDs unique within the
                                    // day.
                                    val id = eventIndex + lastEventId
                                    // An end time of 86400 or 0 means the event finishes at
                                    // midnight, so its stop day is the next day, with 6 wrapping
                                    // to 0. Any other end time stays on the start day.
                                    val stopDay =
                                        if (copiedModel.endTime == 86400L || copiedModel.endTime == 0L) {
                                            if (startDay == 6)
                                                0
                                            else
                                                startDay + 1
                                        } else {
                                            startDay
                                        }
                                    eventPropList.add(
                                        EventProps(
                                            id = id + 1,
                                            mode = copiedModel.mode,
                                            startTime = copiedModel.startTime,
                                            endTime = copiedModel.endTime,
                                            startDay = startDay,
                                            stopDay = stopDay,
                                            eventType = EventType.SCHEDULED,
                                            isEnabled = copiedModel.isEnabled
                                        )
                                    )
                                }
                                // update all the events with day id map
                                eventListMap[day] = eventPropList
                                // Sorting only matters with two or more events. It runs before the
                                // next line reads the last element.
                                eventListMap[day]?.takeIf { it.size > 1 }
                                    ?.sortBy { it.startTime }

                                val events = eventListMap[day]
                                // After sorting, the last element is the latest-starting event,
                                // and its id seeds the next day's numbering.
                                lastEventId = events?.lastOrNull()?.id ?: lastEventId
                            }
                    }

                    //This is to flatMap the eventList and pass the list to VM
                    val list = mutableListOf<EventProps>()
                    // Flattening every day's list rebuilds the whole schedule, so untouched days
                    // are kept and target days hold only the copies.
                    eventListMap.values.forEach {
                        list.addAll(it)
                    }

                    // The schedule object is mutated in place inside weeklySchedules. Posting
                    // HAS_UNSAVED_SCHEDULE tells observers there are changes to save.
                    selectedSchedule.eventList = ArrayList(list)
                    viewModel.statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
                }

            }
        }
        // Runs whether or not the copy happened, so a refused copy also closes this screen.
        findNavController().navigateUp()
    }

    /**
     * These listener callbacks are required by IButtonListener but have nothing to do on this
     * screen.
     */
    override fun onNextClick() {

    }

    override fun onCancelButtonClick() {

    }

    override fun onDisableClick() {

    }

    override fun onModeItemSelected(modeType: Int) {

    }

    override fun onModeSwipe(modeType: ScheduleModeProps) {

    }

    override fun onModeClick(modeType: ScheduleModeProps) {

    }

    override fun onSettingClick(modePosition: Int, isLayoutClicked: Boolean) {

    }

    /**
     * Defers to the interface's default handling.
     */
    override fun onModeInfoButtonClicked(index: Int, modeInfo: String) {
        super.onModeInfoButtonClicked(index, modeInfo)
    }
}
