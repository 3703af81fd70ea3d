/*
 * Keeps the weekly schedules that the repository loads and edits their event lists in place, then
 * sends them back. Repository states reach the UI through statusObservable, and states that end a
 * request hide progressVisibility; mIsActionAllowed turning false adds ACTION_NOT_ALLOWED to the
 * same stream. getWeeklySchedule must run first, because addEventToSchedule, disableEvents and
 * confirmPendingWeekFormat change nothing while weeklySchedules has no value, and
 * setWeeklyScheduleList sends nothing. Event limits are stored in mWeekEventScheduleProps by
 * setEventThreshold and setDailyEventThreshold, and validateEventThreshold reads them. Companion
 * helpers map format ids to formats and day ranges, name days by the locale's first weekday, and
 * compare events across days.
 */
package com.welmevik.scheduling.schedulemode.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.WeeklyScheduleEventResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.DailyEventThresholdProps
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekEventScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.repository.IWeekScheduleRepository
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekDaysEnum
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import java.util.Calendar

class WeeklyScheduleViewModel(
    private val repository: IWeekScheduleRepository,
    private val groupManager: IGroupPrefManager,
    private val connectionService: IConnectionService,
    private val dateUtil: IDateUtil
) : ViewModel(), IWeeklyScheduleViewModel {

    /**
     * The format the user picked but that is not yet applied; confirmPendingWeekFormat writes its
     * id into a schedule.
     */
    private val mPendingWeekFormat =
        MutableLiveData<WeekFormat>()

    val pendingWeekFormat: LiveData<WeekFormat> = mPendingWeekFormat
    /**
     * This is the repository's own LiveData; the edits in this class change the lists it holds
     * without setting a new value, so observers are not notified of them.
     */
    val weeklySchedules: LiveData<ArrayList<WeeklySchedule>> = repository.weeklySchedules

    private val weekDays = WeekDays()

    companion object {
        /**
         * Get Week format by id
         *
         * @param formatId
         * @return WeekFormat
         */
        fun getWeekFormatById(formatId: Int): WeekFormat {
            // Any id that matches no case, such as a stale one, yields FORMAT_WHOLE_WEEK instead
            // of failing.
            return when (formatId) {
                WeekFormat.FORMAT_INDIVIDUAL_DAYS.id ->
                    WeekFormat.FORMAT_INDIVIDUAL_DAYS
                WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id ->
                    WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN
                WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.id -> WeekFormat.FORMAT_WORK_WEEK_SAT_SUN
                else -> WeekFormat.FORMAT_WHOLE_WEEK
            }
        }

        /**
         * Get day Range by day index
         *
         * @param dayIndex    day index
         * @param weekFormatId: week format id
         * @return Day range
         */
        internal fun getDayRangeByDayIndex(
            dayIndex: Int,
            weekFormatId: Int
        ): DayRange? {
            val weekFormat = getWeekFormatById(weekFormatId)
            // The first range whose inclusive bounds hold dayIndex wins; null when no range does,
            // and callers then use a one-day range for that day.
            weekFormat.dayRange.forEach { dayRange ->
                if (dayIndex >= dayRange.startDay && dayIndex <= dayRange.endDay) {
                    return dayRange
                }
            }
            return null
        }

        /**
         * Get week day name
         *
         * @param dayIndex : day index
         * @return week day name.
         */
        fun getWeekDayName(
            dayIndex: Int
        ): String {
            // The meaning of dayIndex depends on the device locale: Sunday-first locales use
            // dayIndexStartWithSunday and all others use dayIndexStartWithMonday. Any index that
            // matches no case, out-of-range ones included, is named Sunday.
            val weekStartDay: Int = Calendar.getInstance().firstDayOfWeek
            val weekDayName: String
            weekDayName = if (weekStartDay == Calendar.SUNDAY) {
                when (dayIndex) {
                    WeekDaysEnum.MONDAY.dayIndexStartWithSunday -> WeekDaysEnum.MONDAY.dayName
                    WeekDaysEnum.TUESDAY.dayIndexStartWithSunday -> WeekDaysEnum.TUESDAY.dayName
                    WeekDaysEnum.WEDNESDAY.dayIndexStartWithSunday -> WeekDaysEnum.WEDNESDAY.dayName
                    WeekDaysEnum.THURSDAY.dayIndexStartWithSunday -> WeekDaysEnum.THURSDAY.dayName
                    WeekDaysEnum.FRIDAY.dayIndexStartWithSunday -> WeekDaysEnum.FRIDAY.dayName
                    WeekDaysEnum.SATURDAY.dayIndexStartWithSunday -> WeekDaysEnum.SATURDAY.dayName
                    else -> WeekDaysEnum.SUNDAY.dayName
                }
            } else {
                when (dayIndex) {
                    WeekDaysEnum.MONDAY.dayIndexStartWithMonday -> WeekDaysEnum.MONDAY.dayName
                    WeekDaysEnum.TUESDAY.dayIndexStartWithMonday -> WeekDaysEnum.TUESDAY.dayName
                    WeekDaysEnum.WEDNESDAY.dayIndexStartWithMonday -> WeekDaysEnum.WEDNESDAY.dayName
                    WeekDaysEnum.THURSDAY.dayIndexStartWithMonday -> WeekDaysEnum.THURSDAY.dayName
                    WeekDaysEnum.FRIDAY.dayIndexStartWithMonday -> WeekDaysEnum.FRIDAY.dayName
                    WeekDaysEnum.SATURDAY.dayIndexStartWithMonday -> WeekDaysEnum.SATURDAY.dayName
                    else -> WeekDaysEnum.SUNDAY.dayName
                }
            }
            return weekDayName
        }

        /**
         * Checks that every day in dayIndexes has the same number of events as the first one.
         *
         * @param eventsByDay : hash map
         * @param dayIndexes  : fixed week day index
         * @return boolean
         */
        internal fun validateEventsCount(
            eventsByDay: HashMap<Int, ArrayList<EventProps>>,
            dayIndexes: ArrayList<Int>
        ): Boolean {
            // The result starts false, so a single day index returns false because the loop never
            // runs, and an empty list throws in first(). A day missing from the map counts as 0
            // events. For example, days with 3 and 3 events give true, while 3 and 2 give false at
            // once.
            var isSame = false
            val firstDayEvents = eventsByDay[dayIndexes.first()]
            val firstEventsSize: Int = firstDayEvents?.size ?: 0
            // The iterator starts at position 1 because the first day is the reference.
            for (index in dayIndexes.listIterator(1)) {
                val dayEvents = eventsByDay[index]
                isSame = firstEventsSize == dayEvents?.size ?: 0
                if (!isSame) {
                    break
                }
            }
            return isSame
        }

        /**
         * Validates event's value of a specific index and next index and in a specific day range.
         * An empty map is valid; a day without events is not.
         *
         * @param eventsByDay : hash map
         * @param dayIndexes  : fixed week day index
         * @return boolean
         */
        internal fun validateEventsAndTime(
            eventsByDay: HashMap<Int, ArrayList<EventProps>>,
            dayIndexes: ArrayList<Int>
        ): Boolean {
            // With an empty map every lookup would fail, so it is accepted up front.
            if (eventsByDay.isEmpty()) {
                return true
            }
            var isEqual = false
            // i holds the position of index in dayIndexes, because forEach gives only the values;
            // it is needed to find the next day.
            var i = 0
            // Each day is checked against the following day only. Every event of the day needs a
            // match on the next day with the same mode and start time, but extra events on the
            // next day are not checked. With one day index the first pass hits return@loop and the
            // result stays false.
            run loop@{
                dayIndexes.forEach { index ->
                    if (i == dayIndexes.lastIndex) {
                        return@loop
                    }
                    val currentDayEvents = eventsByDay[index]
                    // A day missing from the map fails, but a day mapped to an empty list passes,
                    // because its forEach has nothing to reject.
                    isEqual = currentDayEvents != null
                    val nextIndex: Int = i.inc()
                    val nextDayEvents =
                        eventsByDay[dayIndexes[nextIndex]] ?: ArrayList()
                    run eventCheck@{
                        currentDayEvents?.forEach { event ->
                            // The next day has no event with the same mode and start time.
                            if (!nextDayEvents.any { nextEvent ->
                                    nextEvent.mode.modeId == event.mode.modeId && nextEvent.startTime == event.startTime
                                }) {
                                isEqual = false
                                return@eventCheck
                            }
                        }
                    }
                    if (!isEqual) {
                        // The first pair of days that differs ends the whole check.
                        return isEqual
                    }
                    i = nextIndex
                }
            }
            return isEqual
        }

        fun deleteAll(
            eventList: ArrayList<EventProps>,
            overwriteEvents: ArrayList<EventProps>
        ) {
            // The ids are collected first. Every event whose id equals any overwrite id is
            // removed, duplicates included, and removing through the iterator keeps the list safe
            // to change during the walk.
            val deleteEvent: ArrayList<Int> = ArrayList()
            overwriteEvents.forEach {
                deleteEvent.add(it.id)
            }
            val iter = eventList.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deleteEvent.contains(event.id)) {
                    iter.remove()
                }
            }
        }

        /**
         * Overflow is when the event's startTime is larger than the endTime, so the endTime falls on the next day.
         *
         * @param event
         * @return endTime if the event overflows, otherwise 0
         */
        internal fun getOverflowTimeInSeconds(
            event: EventProps
        ): Long {
            // For example, an event from 79200 s to 7200 s gives 7200. An equal start and end does
            // not count as overflow and gives 0.
            var timeInSeconds: Long = 0
            if (event.endTime < event.startTime) {
                timeInSeconds = event.endTime
            }
            return timeInSeconds
        }
    }

    /**
     * Merges the repository states with mIsActionAllowed into a single stream for the UI.
     */
    val statusObservable = MediatorLiveData<Event<SchedulingViewModelState>>()

    val selectedCopy = MutableLiveData<Any>()
    /**
     * A limit of 0 or below turns off the weekly check in addEventToSchedule, because the range 1
     * until x cannot contain it.
     */
    internal var maxEventNumber: Int = 0
    private val mWeekEventScheduleProps = MutableLiveData(WeekEventScheduleProps(0))
    internal val mIsActionAllowed = MutableLiveData(true)

    override val progressVisibility = MutableLiveData<Boolean>()

    init {
        statusObservable.addSource(repository.repositoryStates) {
            // A null state throws here. States that end a request hide progress, while
            // HAS_UNSAVED_SCHEDULE and SHOW_DISCONNECTED_MESSAGE leave it as it is.
            when (it!!) {
                SchedulingViewModelState.SUCCESS -> {
                    statusObservable.value = Event(SchedulingViewModelState.SUCCESS)
                    progressVisibility.value = false
                }
                SchedulingViewModelState.SETUP_SUCCESS -> {
                    statusObservable.value = Event(SchedulingViewModelState.SETUP_SUCCESS)
                    progressVisibility.value = false
                }
                SchedulingViewModelState.ERROR -> {
                    statusObservable.value = Event(SchedulingViewModelState.ERROR)
                    progressVisibility.value = false
                }
                SchedulingViewModelState.NO_SCHEDULE -> {
                    statusObservable.value = Event(SchedulingViewModelState.NO_SCHEDULE)
                    progressVisibility.value = false
                }
                SchedulingViewModelState.HAS_UNSAVED_SCHEDULE -> {
                    statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
                }
                SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE)
                }
                SchedulingViewModelState.DEVICE_DISCONNECTED -> {
                    statusObservable.value = Event(SchedulingViewModelState.DEVICE_DISCONNECTED)
                    progressVisibility.value = false
                }
                else -> {}
            }
        }

        this.statusObservable.addSource(this.mIsActionAllowed) {
            // Only false emits. Each new false value emits again, because MutableLiveData notifies
            // on every set.
            if (!it) {
                this.statusObservable.setValue(Event(SchedulingViewModelState.ACTION_NOT_ALLOWED))
            }
        }
    }

    /**
     * Get Week Schedule this  is first method to fetch the week schedule props
     *
     * @param groupId
     */
    fun getWeeklySchedule(groupId: String) {
        // When offline, the message is posted and progress is never shown.
        if (connectionService.isNetworkAvailable()) {
            progressVisibility.value = true
            repository.getWeeklySchedules(groupId)
        } else {
            val event = Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE)
            statusObservable.postValue(event)
        }
    }

    /**
     * Get the number of events in a schedule
     *
     * @return event count, 0 if the schedule isn't found.
     */
    fun getTotalWeeklyEvents(scheduleId:Int): Int {
        // Every loaded schedule is counted. A repeated scheduleId keeps the last count, and 0 is
        // returned when nothing is loaded or the id is absent.
        val eventNumberMap = LinkedHashMap<Int, Int>()
        weeklySchedules.value?.let {
            for (schedule in it) {
                eventNumberMap[schedule.scheduleId] = schedule.eventList.size
            }
        }
        return eventNumberMap[scheduleId] ?: 0
    }

    /**
     * Get current week format
     *
     * @return current week format
     */
    fun getCurrentWeekFormat(scheduleId:Int): WeekFormat {
        // Falls back to individual days when the schedule is not loaded or not found.
        return weeklySchedules.value?.find { it.scheduleId == scheduleId }?.weekFormat
            ?: WeekFormat.FORMAT_INDIVIDUAL_DAYS
    }

    /**
     * Week format for confirmation.
     *
     * @param format
     */
    override fun setWeekFormatForConfirmation(format: WeekFormat) {
        mPendingWeekFormat.value = format
    }

    override fun checkChange(props: WeekFormatProps) {
        // This only stages the format; the schedule changes only when confirmPendingWeekFormat is
        // called.
        setWeekFormatForConfirmation(getWeekFormatById(props.id))
    }

    /**
     * Add and edit Event in the specific schedule
     *
     * @param scheduleId: schedule
     * @param properties: event properties
     * @param overwriteEvents: events replaced by this event
     * @param isOverwriteCall: whether the replaced events are deleted afterwards
     */
    fun addEventToSchedule(
        scheduleId: Int,
        properties: EventProps,
        overwriteEvents: ArrayList<EventProps>?,
        isOverwriteCall: Boolean
    ) {
        // If no loaded schedule has this id, nothing changes, but HAS_UNSAVED_SCHEDULE is still
        // emitted below.
        val schedule = weeklySchedules.value?.find { it.scheduleId == scheduleId }
        schedule?.let {
            var isEventsAdded = true
            val addEvents = ArrayList<EventProps>()
            val overWrittenEvents = ArrayList<EventProps>()
            // Events to remove from the schedule once the new events are added
            if (overwriteEvents != null) {
                overWrittenEvents.addAll(overwriteEvents)
            }
            val weekFormat = getWeekFormatById(it.weekFormatId)
            // The first new id is nextEventId, and each later id is one above the highest id added
            // so far. For example, with nextEventId 10 and five days with no trims, the ids are 10
            // through 14.
            val idCount = it.nextEventId
            var endDay: Int
            var startDay: Int
            val singleDayIndex = 0
            // Format id 0 keeps the event on its own day. Any other format copies it to every day
            // of the range that contains startDay, and uses the event's day alone when no range
            // holds it.
            val isIndividualDays = weekFormat.id == 0
            val dayRange = when (isIndividualDays) {
                true -> {
                    DayRange(properties.startDay, properties.startDay)
                }
                false -> {
                    getDayRangeByDayIndex(properties.startDay, weekFormat.id)
                        ?: DayRange(
                            properties.startDay,
                            properties.startDay
                        )
                }
            }

            startDay = dayRange.startDay
            endDay = dayRange.endDay

            var replacedOverwriteEvent = false
            // The range is fixed when the loop starts, so reassigning endDay inside the loop does
            // not change which days are visited.
            for (index in startDay..endDay) {
                val eventId =
                    if (addEvents.isEmpty()) idCount + singleDayIndex else addEvents.apply { sortByDescending { it.id } }
                        .first().id.inc()
                // endDay is reused as the copy's stop day. A wrapped event stops on the next day,
                // with day 6 wrapping to 0.
                endDay = if (properties.isWrapped()) {
                    if (index == 6) 0 else index.inc()
                } else {
                    index
                }
                // Events already on this day.
                val startTimesList = schedule.eventList.filter {
                    it.startDay == index
                }
                // This is true when any event in the whole schedule runs past midnight, not only
                // events on this day.
                val isEndTimeInDay =
                    (schedule.eventList.filter {
                        it.endTime < it.startTime
                    }).count() > 0

                // Trims existing events that overlap the new one.
                if (startTimesList.count() > 0 || isEndTimeInDay || (properties.isWrapped() && schedule.weekFormatId == WeekFormat.FORMAT_INDIVIDUAL_DAYS.id)) {
                    if (schedule.isEndTimeEnabled) {
                        val events =
                            schedule.trimEvent(properties, index, eventId)
                        addEvents.addAll(events.first)
                        overWrittenEvents.addAll(events.second)
                        replacedOverwriteEvent = events.first.size > 0
                    }
                }
                // A copy of the new event is always added for each day, whether or not trimming
                // ran.
                addEvents.add(properties.copy(id = eventId, startDay = index, stopDay = endDay))
            }

            val leftOverWrittenDays =
               ArrayList<DayRange>()
            leftOverWrittenDays.add(dayRange)

            WeekDays.getDayCountInDayRange(leftOverWrittenDays)
            // This counts the added copies minus the events the caller passed to overwrite. For
            // example, 5 copies with 2 overwrites give 3.
            val newEvents = addEvents.size - (overwriteEvents?.size ?: 0)
            val tempSchedule =
                weeklySchedules.value?.find { it.scheduleId == schedule.scheduleId }

            // The projected total is the events outside the range, plus newEvents, plus the events
            // inside the range, minus 1 when the last trim produced events. It is rejected only
            // when maxEventNumber is at least 1 and below that total. For example, a maximum of 20
            // with 12 outside, 5 new and 5 inside gives 22, which is rejected; a total of exactly
            // 20 is allowed.
            isEventsAdded =
                tempSchedule == null || !(maxEventNumber in 1 until (tempSchedule.eventList.filter {
                    !(dayRange.startDay <= it.startDay && it.startDay <= dayRange.endDay)
                }.size + newEvents + (tempSchedule.eventList.count {
                    dayRange.startDay <= it.startDay && it.startDay <= dayRange.endDay
                } - if (replacedOverwriteEvent) 1 else 0)))
            if (!isEventsAdded) {
                // A rejection only signals ACTION_NOT_ALLOWED; the schedule is left as it was.
                mIsActionAllowed.value = false
            }
            if (isEventsAdded) {
                // Removing before adding keeps these removals from hitting a new copy that shares
                // an id.
                overWrittenEvents.forEach {
                    schedule.eventList.removeAll { event -> event.id == it.id }
                }
                schedule.eventList.addAll(addEvents)
            }
            // This runs after the copies are added, so it removes every event, old or new, whose
            // id matches an overwrite event.
            if (isOverwriteCall && isEventsAdded && overwriteEvents != null) {
                deleteAll(schedule.eventList, overwriteEvents)
            }
        }
        // Emitted even when the schedule was missing or the limit rejected the event.
        statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
    }


    /**
     * Club events for each day.
     *
     * @param events
     * @return events grouped by week day id
     */
    fun clubEventsForEachDay(events: ArrayList<EventProps>?): HashMap<Int, ArrayList<EventProps>> {
        // Every week day id gets an entry, which is an empty list when events is null or has
        // nothing on that day. The validation helpers therefore see empty lists rather than
        // missing keys.
        val clubedEvents = HashMap<Int, ArrayList<EventProps>>()
        for (weekDayId in WeekDays.getWeekDayIds()) {
            val singleDayEvents =
                ArrayList<EventProps>()
            events?.let { eventsList ->
                val filteredList = eventsList.filter { it.startDay == weekDayId }
                singleDayEvents.addAll(filteredList)
            }
            clubedEvents.put(weekDayId, singleDayEvents)
        }
        return clubedEvents
    }



    /**
     * Applies the pending week format to the schedule.
     *
     * @param scheduleId
     */
    fun confirmPendingWeekFormat(scheduleId: Int) {
        // Nothing is applied without a pending format. The pending format is not cleared, so a
        // later call applies it again, and the unsaved state is emitted either way.
        this.pendingWeekFormat.value?.let {
            this.weeklySchedules.value?.find { it.scheduleId == scheduleId }?.weekFormatId =
                it.id
        }
        statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
    }


    /**
     * Sets the event limits of a schedule: the weekly maximum, the maximum per day and the number
     * of events the schedule holds now. A limit of 0 means no limit.
     */
    fun setEventThreshold(
        scheduleId: Int,
        maxEvents: Int = mWeekEventScheduleProps.value?.maxEventNumber ?: maxEventNumber,
        dailyEvents: Int = mWeekEventScheduleProps.value?.dailyEventsCount ?: 0,
        totalEvents: Int = getTotalWeeklyEvents(scheduleId)
    ) {
        // Omitted arguments default to the values stored now, and totalEvents defaults to a
        // recount of the loaded schedule. The copy keeps the existing dailyThreshold list.
        maxEventNumber = maxEvents
        mWeekEventScheduleProps.value = (mWeekEventScheduleProps.value ?: WeekEventScheduleProps()).copy(
            dailyEventsCount = dailyEvents,
            maxEventNumber = maxEvents,
            totalWeeklyEventsCount = totalEvents
        )
    }

    /**
     * Whether one more event may be added to the day at dayIndex: the schedule is below its weekly
     * maximum and the day below the daily maximum (its count as set by setDailyEventThreshold).
     */
    fun validateEventThreshold(dayIndex: Int, scheduleId: Int): Boolean {
        // With no stored props everything is allowed, and a limit of 0 or below turns its check
        // off. For example, a maximum of 20 with 20 stored gives false, and a daily limit of 3
        // with a day count of 3 gives false. The counts are whatever was last stored, not a
        // recount.
        val props = mWeekEventScheduleProps.value ?: return true
        val belowWeekly = props.maxEventNumber <= 0 || props.totalWeeklyEventsCount < props.maxEventNumber
        val dayCount = props.dailyThreshold
            .firstOrNull { it.scheduleId == scheduleId && it.dayIndex == dayIndex }?.dayIndexCount ?: 0
        val belowDaily = props.dailyEventsCount <= 0 || dayCount < props.dailyEventsCount
        return belowWeekly && belowDaily
    }

    /**
     * Turns the event with eventId of the schedule off, or on again when it is off, on the given
     * day and on the days its group shares.
     */
    fun disableEvents(scheduleId: Int, eventId: Int, dayIndex: Int) {
        // Returns silently when either the schedule or the event is missing.
        val schedule = weeklySchedules.value?.find { it.scheduleId == scheduleId } ?: return
        val event = schedule.eventList.find { it.id == eventId } ?: return
        val range = getDayRangeByDayIndex(dayIndex, schedule.weekFormatId) ?: DayRange(dayIndex, dayIndex)
        // Every event in the range with the same start time and mode gets the clicked event's
        // toggled state, even those that differed before. The event itself is then set, which also
        // covers the case where its own day lies outside the range.
        val enable = !event.isEnabled
        schedule.eventList.filter {
            it.startDay in range.startDay..range.endDay && it.startTime == event.startTime &&
                it.mode.modeId == event.mode.modeId
        }.forEach { it.isEnabled = enable }
        event.isEnabled = enable
    }

    /**
     * Sends every weekly schedule of the current device to the cloud, its scheduled events with
     * their days by name and their times as HH:mm; without stop times an event ends at 00:00.
     */
    fun setWeeklyScheduleList(isStopTimeAvailable: Boolean) {
        // Nothing is sent when no schedules are loaded or there is no device id.
        val schedules = weeklySchedules.value ?: return
        val deviceId = groupManager.deviceId.value ?: return
        if (!connectionService.isNetworkAvailable()) {
            statusObservable.postValue(Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE))
            return
        }
        progressVisibility.value = true
        val request = ArrayList<WeeklyScheduleResponse>()
        schedules.forEach { schedule ->
            val events = ArrayList<WeeklyScheduleEventResponse>()
            // Only SCHEDULED events are sent.
            schedule.eventList.filter { it.eventType == EventType.SCHEDULED }.forEach { event ->
                val stopTime = if (isStopTimeAvailable && event.endTime >= 0) {
                    dateUtil.formatSecondsToHhMm((event.endTime % 86400L).toInt())
                } else {
                    dateUtil.formatSecondsToHhMm(0)
                }
                events.add(
                    WeeklyScheduleEventResponse(
                        event.isEnabled,
                        event.mode.modeId,
                        getWeekDayName(event.startDay),
                        dateUtil.formatSecondsToHhMm(event.startTime.toInt()),
                        getWeekDayName(event.stopDay),
                        stopTime
                    )
                )
            }
            request.add(
                WeeklyScheduleResponse(
                    schedule.scheduleId,
                    getWeekFormatById(schedule.weekFormatId).value,
                    events
                )
            )
        }
        // Progress stays visible until the repository reports a state that hides it.
        repository.setWeeklySchedules(deviceId, request)
    }

    /**
     * Replaces the entry for the same schedule and day, or appends a new one. For example, setting
     * 4 for schedule 1 on day 2 twice leaves a single entry. When no props are stored, the value
     * stays null.
     */
    fun setDailyEventThreshold(threshold: Int, dayIndex: Int, scheduleId: Int) {
        val currentProps: WeekEventScheduleProps? =
            this.mWeekEventScheduleProps.getValue()

        val dailyTresholdList = currentProps?.dailyThreshold ?: emptyList()
        val newList: MutableList<DailyEventThresholdProps> = mutableListOf()
        newList.addAll(dailyTresholdList)
        val index = newList.indexOfFirst { it.scheduleId == scheduleId && it.dayIndex == dayIndex }
        if(index != -1){
            newList[index] = DailyEventThresholdProps(scheduleId, dayIndex, threshold)
        }else{
            newList.add(DailyEventThresholdProps(scheduleId, dayIndex, threshold))
        }
        this.mWeekEventScheduleProps.value = currentProps?.copy(dailyThreshold = newList)
            ?: this.mWeekEventScheduleProps.value
    }
}
