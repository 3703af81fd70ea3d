/*
 * Shows one weekly schedule as a list of day rows and rebuilds those rows whenever the
 * activity-shared weeklySchedules LiveData changes. The observer finds this schedule by scheduleId
 * and groups its events per day through the view model. For the current week format it then builds
 * grouped rows (work week and weekend, whole week, or work week plus Saturday and Sunday) if
 * validation passes, and otherwise builds seven single-day rows. prepareEventList fills a row with
 * wrapped overnight parts and BLANK gaps so the day reads from 0 to 86400 seconds. Clicks go
 * through the router, and demo accounts get an alert instead.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import com.welmevik.scheduling.SchedulingViewModelState.HAS_UNSAVED_SCHEDULE
import com.welmevik.scheduling.databinding.WeekScheduleFragmentBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType.BLANK
import com.welmevik.scheduling.schedulemode.utils.EventType.SCHEDULED
import com.welmevik.scheduling.schedulemode.utils.EventType.WRAPPED
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * weekSchedule supplies the scheduleId used for every lookup in the shared list. Its own eventList
 * is read directly by the fallback rows, by getLastEventOnPreviousDay and by prepareEventList's
 * daily count.
 */
class WeekScheduleFragment(private val weekSchedule: WeeklySchedule = WeeklySchedule()) : Fragment(),
    KodeinAware, IWeekScheduleActions, ISchedulingHeaderTitle {

    /**
     * Counts this schedule's events as found in the shared list. It is refreshed in onCreateView
     * and after a delete, but not by the observer, and onDayModeClicked compares it with
     * maxEventCountThreshold.
     */
    private var eventCountInSchedule = 0
    lateinit var binding: WeekScheduleFragmentBinding
    override val kodein: Kodein by kodein()
    override var title = ""
    val dateUtil = DateUtil()
    val weekDays=WeekDays()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        activity!!.run {
            ViewModelProvider(
                this,
                direct.instance<ViewModelProvider.Factory>()
            ).get(WeeklyScheduleViewModel::class.java)
        }
    }

    /**
     * Also activity-scoped; supplies the mode configuration (limits, feature flags) and the list
     * of available modes used for display names.
     */
    private val configModel: ScheduleModeViewModel by lazy {
        activity!!.run {
            ViewModelProvider(
                this,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ScheduleModeViewModel::class.java)
        }
    }
    private val timeUtil: ITimeUtil by instance()
    /**
     * Created on first access in onCreateView. It reads weekFormatAvailable at that moment, so it
     * is false if the configuration has not loaded yet.
     */
    private val scheduleAdapter: WeekScheduleAdapter by lazy {
        WeekScheduleAdapter(
            this,
            viewModel::validateEventThreshold,
            viewModel::setDailyEventThreshold,
            configModel.modeConfigurationList.value?.weekFormatAvailable ?: false,
            weekSchedule.weekFormatId,
            weekSchedule.scheduleId
        )
    }
    private val router: IScheduleModeRouter by instance()
    private val userManager: IUserManager by instance()

    companion object {
        // 24 × 60 × 60 seconds; event times are seconds since midnight, so this value marks the
        // end of a day.
        private const val DAY_IN_SECONDS = 86400L

        // Part of an event that runs past midnight, shown at the start of currentDay.
        fun getWrappedEvent(
            originalEvent: EventProps,
            startTimeOfWrappedEvent: Long,
            currentDay: Int
        ): EventProps {
            // The copy runs from 0 up to startTimeOfWrappedEvent, which becomes its end time. For
            // example, passing 3600 gives a 00:00–01:00 slot on currentDay.
            return EventProps(
                id = originalEvent.id,
                startTime = 0L,
                mode = originalEvent.mode,
                startDay = currentDay,
                stopDay = currentDay + 1,
                eventType = WRAPPED,
                endTime = startTimeOfWrappedEvent,
                isEnabled = originalEvent.isEnabled
            )
        }
    }

    /**
     * Same demo-account guard as the other actions; otherwise it opens the week format screen for
     * this schedule.
     */
    override fun onChangeWeekFormatClicked() {
        if (userManager.isDemoAccount()) {
            context?.apply {
                this.showAlert(
                    mTitle = getString(R.string.alert),
                    mMessage = getString(R.string.message_feature_block)
                )
            }
        } else router.navigateToWeekFormat(weekSchedule.scheduleId)

    }

    /**
     * Nothing happens for the whole-week format. For the other formats, index selects the row's
     * entry in the format's dayRange, and that entry is passed to the copy screen.
     */
    override fun onCopyScheduleClicked(index: Int, scheduleProps: DayScheduleProps) {
        if (userManager.isDemoAccount()) {
            context?.apply {
                this.showAlert(
                    mTitle = getString(R.string.alert),
                    mMessage = getString(R.string.message_feature_block)
                )
            }
        } else if (viewModel.getCurrentWeekFormat(weekSchedule.scheduleId) != WeekFormat.FORMAT_WHOLE_WEEK)
            router.navigateToCopySchedule(
                weekSchedule.scheduleId,
                viewModel.getCurrentWeekFormat(weekSchedule.scheduleId).dayRange[index]
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.week_schedule_fragment,
            container,
            false
        )
        // Lets data binding expressions in the layout observe LiveData on this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.recyclerViewSchedule.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = scheduleAdapter
            setHasFixedSize(true)
        }
        // LiveData delivers only once the view lifecycle is at least STARTED, so the thresholds
        // and isEndTimeEnabled set below are in place before the first callback runs.
        viewModel.weeklySchedules.observe(viewLifecycleOwner, scheduleObserver)
        title = getString(R.string.schedule)
        // Both default to 0 if the configuration has not loaded. A maximum of 0 never blocks
        // adding an event, because 1..count is then never matched.
        maxEventCountThreshold = configModel.modeConfigurationList.value?.maxNumEvents ?: 0
        dailyEventCountThreshold = configModel.modeConfigurationList.value?.maxDailyEvents ?: 0
        viewModel.setEventThreshold(
            weekSchedule.scheduleId,
            maxEventCountThreshold,
            dailyEventCountThreshold
        )
        // The double negation reduces to stopTimeAvailable && allowUnscheduled, and it is false
        // whenever the configuration is null.
        isEndTimeEnabled =
            !(!(configModel.modeConfigurationList.value?.stopTimeAvailable ?: false) || !(configModel.modeConfigurationList.value?.allowUnscheduled
                ?: false))
        // If more than one entry has this scheduleId, the size of the last match is kept.
        val data = viewModel.weeklySchedules.value
        if (data != null) {
            for (i in data) {
                if (i.scheduleId == weekSchedule.scheduleId) {
                    eventCountInSchedule = i.eventList.size
                }
            }
        }
        return binding.root
    }

    private val scheduleObserver =
        Observer<ArrayList<WeeklySchedule>> { weeklySchedulesList ->

            val schedule =
                weeklySchedulesList?.find { it.scheduleId == weekSchedule.scheduleId }
            val eventsMapList =
                viewModel.clubEventsForEachDay(schedule?.eventList)
            val result = ArrayList<DayScheduleProps>()
            // Each branch adds rows only when its validations pass. A failed check, or any other
            // format, leaves result empty and leads to the per-day fallback below.
            when (viewModel.getCurrentWeekFormat(weekSchedule.scheduleId)) {
                WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN -> {
                    // The infix and does not short-circuit, so all four validations run even after
                    // one returns false.
                    if (WeeklyScheduleViewModel.validateEventsCount(eventsMapList, WeekDays.getWorkWeekIds()) and
                        WeeklyScheduleViewModel.validateEventsCount(eventsMapList, WeekDays.getWeekEndIds()) and
                        WeeklyScheduleViewModel.validateEventsAndTime(eventsMapList, WeekDays.getWorkWeekIds()) and
                        WeeklyScheduleViewModel.validateEventsAndTime(eventsMapList, WeekDays.getWeekEndIds())
                    ) {
                        // The Monday–Friday row takes its events from the first id of
                        // getWeekDayIds().
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    0,
                                    4
                                ), prepareEventList(
                                    WeekDays.getWeekDayIds().first(),
                                    eventsMapList
                                )
                            )
                        )
                        // The weekend row covers display days 5–6 and uses the events of the first
                        // weekend id.
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    5,
                                    6
                                ), prepareEventList(
                                    WeekDays.getWeekEndIds().first(),
                                    eventsMapList
                                )
                            )
                        )
                    }
                }
                WeekFormat.FORMAT_WHOLE_WEEK -> {
                    if (WeeklyScheduleViewModel.validateEventsCount(eventsMapList, WeekDays.getWeekDayIds()) &&
                        WeeklyScheduleViewModel.validateEventsAndTime(eventsMapList, WeekDays.getWeekDayIds())
                    ) {
                        // prepareEventList(-1) reads the first map entry with iterator().next(),
                        // which throws on an empty map, so the empty case is handled here with an
                        // empty list.
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    0,
                                    6
                                ),
                                if (eventsMapList.isNotEmpty()) prepareEventList(
                                    -1,
                                    eventsMapList
                                ) else ArrayList()
                            )
                        )
                    }
                }
                // Three rows: work week, then day 5 and day 6, taken from the first and second
                // weekend ids.
                WeekFormat.FORMAT_WORK_WEEK_SAT_SUN -> {
                    if (WeeklyScheduleViewModel.validateEventsCount(eventsMapList, WeekDays.getWorkWeekIds()) and
                        WeeklyScheduleViewModel.validateEventsAndTime(eventsMapList, WeekDays.getWorkWeekIds())
                    ) {
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    0,
                                    4
                                ), prepareEventList(
                                    WeekDays.getWorkWeekIds().first(),
                                    eventsMapList
                                )
                            )
                        )
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    5,
                                    5
                                ), prepareEventList(
                                    WeekDays.getWeekEndIds().first(),
                                    eventsMapList
                                )
                            )
                        )
                        result.add(
                            DayScheduleProps(
                                weekDays.getDisplayNameForDayRange(
                                    6, 6
                                ), prepareEventList(
                                    WeekDays.getWeekEndIds().get(1),
                                    eventsMapList
                                )
                            )
                        )
                    }
                }
                else -> {}
            }
            // The reset changes the object held inside the LiveData without setting a new value,
            // so observers are not notified by it. Afterwards, prepareEventList treats this
            // schedule as per-day (weekFormatId == 0) when deciding how to wrap events.
            if (result.isEmpty()) {
                viewModel.weeklySchedules.value?.let { wholeWeek ->
                    wholeWeek.find { it.scheduleId == weekSchedule.scheduleId }?.apply {
                        // Only the entry for this schedule is reset.
                        weekFormatId = 0
                    }
                }
                val list = ArrayList<DayScheduleProps>()
                // This reads the flag on weekSchedule, not this fragment's isEndTimeEnabled field.
                if (weekSchedule.isEndTimeEnabled) {
                    for (i in weekDays.getWeekDayNames(WeekDayFormat.FULL, false).keys) {
                        val dayName = weekDays.getWeekDayNames(WeekDayFormat.FULL, false)[i]!!
                        // Days with no entry in the map get an empty list without calling
                        // prepareEventList, so no BLANK fillers or daily count are produced for
                        // them.
                        val eventList = if (!eventsMapList.containsKey(i))
                            ArrayList() else prepareEventList(i, eventsMapList)
                        list.add(DayScheduleProps(dayName, eventList))
                    }
                } else {
                    // Without end times an event lasts until the next one starts. So a day that
                    // does not start at 0 gets a wrapped copy of the most recent earlier event,
                    // spanning 0 to DAY_IN_SECONDS. For example, if Tuesday's first event is at
                    // 28800, the last event found before Tuesday fills Tuesday from 0.
                    val weekMap =
                        weekDays.getWeekDayNames(WeekDayFormat.FULL, false)
                    for (dayIndex in weekMap.keys) {
                        val scheduledEvents =
                            weekSchedule.eventList.findScheduledEventsForDay(dayIndex)
                        // Sorting first makes first() the earliest start, which the check below
                        // relies on.
                        if (scheduledEvents.size > 1) {
                            scheduledEvents.sortBy { it.startTime }
                        }
                        if (scheduledEvents.isEmpty() || scheduledEvents.first().startTime > 0) {
                            val lastEventOnPreviousDay =
                                getLastEventOnPreviousDay(dayIndex, 0)
                            if (lastEventOnPreviousDay != null) {
                                scheduledEvents.add(
                                    getWrappedEvent(
                                        lastEventOnPreviousDay,
                                        DAY_IN_SECONDS,
                                        dayIndex
                                    )
                                )
                            }
                        }
                        // The wrapped event starts at 0, so after this sort it comes before the
                        // day's own events.
                        if (scheduledEvents.size > 1) {
                            scheduledEvents.sortBy { it.startTime }
                        }
                        list.add(DayScheduleProps(weekMap[dayIndex]!!, scheduledEvents))
                    }
                }
                result.addAll(list)
            }
            // This also sets names on lists built in the fallback, which did not go through
            // prepareEventList.
            for (item in result) {
                setEventDisplayName(item.eventList)
            }
            scheduleAdapter.setNewScheduleList(result)
        }

    /**
     * filter returns a new list, so sorting the result leaves eventList's order unchanged. The
     * EventProps objects are still shared, though, so display-name changes reach the originals.
     */
    private fun ArrayList<EventProps>.findScheduledEventsForDay(dayIndex: Int): ArrayList<EventProps> {
        return this.filter { it.startDay == dayIndex }.toCollection(ArrayList())
    }

    // Walks back day by day, at most a week, to the latest event before dayIndex.
    fun getLastEventOnPreviousDay(dayIndex: Int, count: Int): EventProps? {
        // count caps the search at seven steps. Starting from day 2, it checks days 1, 0, 6, 5, 4,
        // 3 and finally 2 itself, then returns null.
        if (count == 7) return null
        // Day 0 wraps back to day 6.
        val index: Int = if (dayIndex == 0) 6 else dayIndex - 1
        val events: ArrayList<EventProps> = weekSchedule.eventList.findScheduledEventsForDay(index)
        if (events.size > 0) {
            if (events.size > 1) {
                events.sortBy { it.startTime }
            }
            // After the ascending sort, last() is the event with the latest start on that day.
            val eventPropsObj: EventProps = events.last()
            // Refreshes the display name on the shared object from the available modes; with no
            // match, the name is left as it was.
            configModel.availableModes.value?.run {
                val obj = this.find {
                    it.modeId == eventPropsObj.mode.modeId
                }
                obj?.let {
                    eventPropsObj.mode.displayName = it.name
                }
            }
            return eventPropsObj
        }
        return getLastEventOnPreviousDay(index, count + 1)
    }

    /**
     * Declared here but set in onCreateView, which runs before any click can reach
     * onDayModeClicked.
     */
    private var maxEventCountThreshold = 0
    private var dailyEventCountThreshold = 0
    private var isEndTimeEnabled = false
    /**
     * For an existing event, the live object is looked up in weekSchedule.eventList by id. The
     * passed event is used when it is not in the list, as with BLANK or WRAPPED copies. A null
     * event means a new event is being added, which needs available modes and room under the
     * limit.
     */
    override fun onDayModeClicked(index: Int, event: EventProps?) {
        if (userManager.isDemoAccount()) {
            context?.apply {
                this.showAlert(
                    mTitle = getString(R.string.alert),
                    mMessage = getString(R.string.message_feature_block)
                )
            }
        } else {
            val schedule = weekSchedule
            if (event != null) {
                val eventObj =
                    schedule.eventList.find { it.id == event.id } ?: event
                router.navigateFromWeekScheduleToModeSelection(eventObj, weekSchedule.scheduleId, index)
            } else {
                if (!configModel.availableModes.value.isNullOrEmpty()) {
                    val currentEventCount = eventCountInSchedule
                    val maxCount = maxEventCountThreshold
                    // This blocks only when the limit is positive and already reached. With a max
                    // of 10 and 10 events it blocks; with a max of 0 it never does.
                    if (maxCount in 1..currentEventCount) {
                        context?.apply { this.showInfo(getString(R.string.event_count_alert_message)) }
                        return
                    }
                    // event is null here, which tells the mode selection screen to create a new
                    // event.
                    router.navigateFromWeekScheduleToModeSelection(event, weekSchedule.scheduleId, index)
                } else {
                    context?.apply {
                        this.showAlert(
                            mTitle = getString(R.string.alert),
                            mMessage = getString(R.string.no_modes_available)
                        )
                    }
                }
            }
        }
    }

    override fun onDayModeLongPress(event: EventProps, eventView: View) {
        // The second part of the converted pair is parsed with "HH:mm", so it is expected in
        // 24-hour form.
        val startHourMin: String =
            dateUtil.convertSecondsToDayHours(event.startTime, true).second
        val startTime: Date? = try {
            SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).parse(startHourMin)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // In 12-hour mode the parsed time is reformatted with "hh:mm aa". For example, 13:30
        // becomes "01:30 PM" in an English locale.
        val eventStartTime: String = if (timeUtil.is24Hour(requireContext()))
            startHourMin else SimpleDateFormat("hh:mm aa").format(startTime)
        val endHourMin = dateUtil.convertSecondsToDayHours(event.endTime, true).second
        val endTime: Date? = try {
            SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).parse(endHourMin)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val eventEndTime: String = if (timeUtil.is24Hour(requireContext()))
            endHourMin else SimpleDateFormat("hh:mm aa").format(endTime)
        // The end time appears in the tooltip only when end times are enabled for this
        // configuration.
        val eventTitle = if (isEndTimeEnabled) {
            "${event.mode.displayName} \n $eventStartTime - $eventEndTime"
        } else "${event.mode.displayName} \n $eventStartTime"
        // Sizes are given in dp and converted to pixels with the system display metrics.
        // roundToInt suits the integer setters, while the corner radius stays a float.
        val balloon: Balloon = Balloon.Builder(requireContext())
            .setArrowSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setArrowOrientation(ArrowOrientation.TOP)
            .setCornerRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics
                )
            )
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setText(eventTitle)
            .setPaddingLeft(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setPaddingTop(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setPaddingRight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setPaddingBottom(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
            )
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorBannerBg
                )
            )
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMenuItemSelectedBg
                )
            )
            .build()
        // The balloon is built on every long press, but it is shown only for non-BLANK events.
        if (event.eventType != BLANK) {
            balloon.showAlignBottom(eventView)
        }
    }

    fun prepareEventList(
        dayIndex: Int,
        eventsMapList: HashMap<Int, ArrayList<EventProps>>
    ): ArrayList<EventProps> {
        // dayIndex -1 means the whole week and takes the first map entry. A missing day gives a
        // fresh empty list. A day that is present returns the map's own list, so the inserts and
        // sorts below change eventsMapList too.
        val scheduledEvents = if (dayIndex != -1) if (eventsMapList.containsKey(dayIndex))
            eventsMapList[dayIndex]!!
        else ArrayList() else eventsMapList.entries.iterator().next().value
        // BLANK fillers and wrapped events are added to response, while scheduledEvents drives the
        // loop below.
        val response = ArrayList(scheduledEvents)
        setEventDisplayName(response)

        // Gives the previous day with wrap-around, for example 0 → 6. For the whole week it looks
        // up key -1.
        val previousDay: Int? =
            if (dayIndex != -1) if (dayIndex == 0) 6 else dayIndex - 1 else -1
        val scheduledEventsForPreviousDay: ArrayList<EventProps>? = eventsMapList[previousDay]

        // Counts the events for the daily threshold: all events for the whole week, otherwise
        // those whose startDay lies in the day range of this format. If there is no range the
        // value is null, which counts as 0.
        val eventListCount = if (dayIndex == -1) {
            weekSchedule.eventList
        } else {
            WeeklyScheduleViewModel.getDayRangeByDayIndex(dayIndex, weekSchedule.weekFormatId)
                ?.let { day ->
                    weekSchedule.eventList.filter { it.startDay in (day.startDay..day.endDay) }
                        .toCollection(ArrayList())
                }

        }
        // Runs on every call, even when end times are disabled.
        viewModel.setDailyEventThreshold(eventListCount?.size?:0,dayIndex,weekSchedule.scheduleId)
        // Gap filling happens only with end times enabled; otherwise the result is just the day's
        // events sorted by start.
        if (isEndTimeEnabled) {
            //handle 23.59 wrap
            if (scheduledEventsForPreviousDay != null) {
                // Sorting makes lastOrNull() the latest-starting event of the previous day. It
                // sorts the map's list in place.
                if (scheduledEventsForPreviousDay.size > 1) {
                    scheduledEventsForPreviousDay.sortBy { it.startTime }
                }
                scheduledEventsForPreviousDay.lastOrNull()?.apply {
                    val wrappedTime = WeeklyScheduleViewModel.getOverflowTimeInSeconds(this)
                    // Per-day format only: a previous-day event that runs past midnight adds its
                    // tail at the start of this day. If the overflow is 3600, the wrapped event
                    // covers 0–3600.
                    if (wrappedTime > 0 && weekSchedule.weekFormatId == 0) {
                        scheduledEvents.add(
                            0,
                            getWrappedEvent(this, wrappedTime, dayIndex)
                        )
                        response.add((scheduledEvents[0]))
                    }
                }
            }
            if (eventListCount != null) {
                if (eventListCount.size > 1) {
                    eventListCount.sortBy { it.startTime }
                }
                eventListCount.lastOrNull()?.apply {
                    val wrappedTime = WeeklyScheduleViewModel.getOverflowTimeInSeconds(this)
                    // For grouped formats, the last event in the row's own day range supplies the
                    // carry-over, because the row repeats for each day in the range.
                    if (wrappedTime > 0 && weekSchedule.weekFormatId != 0) {
                        scheduledEvents.add(
                            0,
                            getWrappedEvent(this, wrappedTime, dayIndex)
                        )
                        response.add((scheduledEvents[0]))
                    }
                }
            }
            //sort the list
            if (scheduledEvents.size > 1) {
                // Sorting puts any wrapped event at position 0 so that gaps are computed in time
                // order.
                scheduledEvents.sortBy { it.startTime }
            }
            //add 00:00 event
            scheduledEvents.forEachIndexed { index, props ->
                val i = index + 1
                // BLANK fillers end on the next day when the current event overflows midnight.
                val startDay =
                    if (WeeklyScheduleViewModel.getOverflowTimeInSeconds(props) > 0) dayIndex + 1 else dayIndex
                // Leading gap: if the first event starts at 28800, a BLANK from 0 to 28800 with id
                // -1 is added.
                if (index == 0 && props.startTime > 0) {
                    response.add(
                        0,
                        EventProps(
                            id = -1,
                            startTime = 0L,
                            mode = ModeType(101, ""),
                            startDay = dayIndex,
                            stopDay = startDay,
                            eventType = BLANK,
                            endTime = props.startTime
                        )
                    )
                }
                // add blank event in between
                if (index < scheduledEvents.size - 1) {
                    // A gap adds a BLANK from this event's end to the next start. For example,
                    // 36000 → 43200 gives a BLANK 36000–43200 carrying props.id. Touching or
                    // overlapping events add nothing.
                    if (scheduledEvents[i].startTime - props.endTime > 0) {
                        response.add(
                            EventProps(
                                startTime = props.endTime,
                                id = props.id,
                                mode = ModeType(101, ""),
                                startDay = dayIndex,
                                stopDay = startDay,
                                eventType = BLANK,
                                endTime = scheduledEvents[i].startTime
                            )
                        )
                    }
                }
                // add 23.59 blank
                if (index == scheduledEvents.size - 1) {
                    // No trailing filler is added when the last event already ends at 86400 or has
                    // an endTime of 0.
                    if (props.endTime != DAY_IN_SECONDS && props.endTime != 0L) {
                        if (WeeklyScheduleViewModel.getOverflowTimeInSeconds(props) > 0) {
                            // The first response entry matching start and end is replaced by a
                            // copy ending at DAY_IN_SECONDS, which clips the overnight event to
                            // this day.
                            val obj = response.indexOfFirst {
                                it.startTime == props.startTime &&
                                        it.endTime == props.endTime
                            }
                            if (obj > -1) {

                                val i =
                                    response[obj].copy(endTime = DAY_IN_SECONDS)
                                response.removeAt(obj)
                                response.add(i)
                            }

                        } else {
                            // Otherwise the day is closed with a BLANK from the last end to 86400.
                            response.add(
                                EventProps(
                                    startTime = props.endTime,
                                    mode = ModeType(101, ""),
                                    id = props.id,
                                    startDay = dayIndex,
                                    stopDay = startDay,
                                    eventType = BLANK,
                                    endTime =
                                    DAY_IN_SECONDS
                                )
                            )
                        }
                    }
                }
            }
        }
        // sortBy is stable, so entries with equal starts keep the order in which they were added.
        if (response.size > 1) {
            response.sortBy { it.startTime }
        }
        return response
    }

    /**
     * Copies the name of the matching available mode onto each event's mode, changing shared
     * objects. If no modes are loaded the names stay unchanged, and if several modes share an id
     * the last one wins.
     */
    private fun setEventDisplayName(eventList: ArrayList<EventProps>) {
        for (event in eventList) {
            configModel.availableModes.value?.forEach { item ->
                if (item.modeId == event.mode.modeId) {
                    event.mode.displayName = item.name
                }
            }
        }

    }

    /**
     * The demo-account check runs only after the user confirms the dialog.
     */
    override fun onDeleteScheduleClicked(index: Int, scheduleProps: DayScheduleProps) {
        context?.apply {
            this.showDialog(
                mTitle = getString(R.string.delete_schedule_title),
                mMessage = getString(R.string.delete_schedule_message),
                mPositiveButtonText = getString(R.string.app_settings_confirm_delete_positive_button),
                mNegativeButtonText = getString(
                    R.string.cancel
                ),
                positiveButtonClickCommand = {
                    if (userManager.isDemoAccount()) {
                        context?.apply {
                            this.showAlert(
                                mTitle = getString(R.string.alert),
                                mMessage = getString(R.string.message_feature_block)
                            )
                        }
                    } else {
                        // index selects the row's day range in the current format. SCHEDULED and
                        // WRAPPED events starting on any day of that range are removed from the
                        // shared entry, and BLANK events are kept.
                        val eventIndex = viewModel.getCurrentWeekFormat(weekSchedule.scheduleId).dayRange[index]
                        val scheduleId = weekSchedule.scheduleId
                        val event = viewModel.weeklySchedules.value?.find { it.scheduleId == scheduleId }
                        val removeEventsList = ArrayList<EventProps>()
                        event?.apply {
                            for (current in (eventIndex.startDay..eventIndex.endDay)) {
                                val idToDelete =
                                    this.eventList.filter { deleteIt ->
                                        deleteIt.startDay == current && (deleteIt.eventType == SCHEDULED || deleteIt.eventType == WRAPPED)
                                    }.toCollection(ArrayList())
                                removeEventsList.addAll(idToDelete)

                            }
                            WeeklyScheduleViewModel.deleteAll(this.eventList, removeEventsList)
                        }
                        // Recomputes the weekly total after the removal and flags the schedule as
                        // having unsaved changes.
                        viewModel.setEventThreshold(scheduleId,totalEvents = viewModel.getTotalWeeklyEvents(scheduleId))
                        viewModel.statusObservable.value = Event(HAS_UNSAVED_SCHEDULE)
                        // A single instance is reused for every row that ends up empty.
                        val emptyEvent =
                            EventProps(
                                id = -1,
                                startTime = 0L,
                                mode = ModeType(101, ""),
                                startDay = index,
                                stopDay = index,
                                eventType = BLANK
                            )
                        // The adapter is updated directly here: this row is cleared and reported
                        // with a daily count of 0, every empty row gets the placeholder, and the
                        // whole list is redrawn.
                        scheduleAdapter.apply {
                            setDailyThreshold.invoke(0, index,scheduleId)
                            scheduleList[index].eventList.clear()
                            scheduleList.forEachIndexed { day, dayScheduleProps ->
                                if (
                                    dayScheduleProps.eventList.isEmpty()
                                )
                                    scheduleList[day].eventList.add(emptyEvent)
                            }
                            notifyDataSetChanged()
                        }
                        // Refreshes the count so the add limit in onDayModeClicked reflects the
                        // deletion.
                        val data = viewModel.weeklySchedules.value
                        if (data != null) {
                            for (i in data) {
                                if (i.scheduleId == weekSchedule.scheduleId) {
                                    eventCountInSchedule = i.eventList.size
                                }
                            }
                        }
                    }
                })
        }

    }
}
