/*
 * Connects the network service to the scheduling screens. Both methods launch work on an IO
 * coroutine scope and report results only by posting to two LiveData holders. Fetching turns each
 * response schedule into a WeeklySchedule: hour strings become seconds of the day, day values are
 * mapped by the locale's first weekday, and week-format values become ids. Saving only posts a
 * state. An error whose message ends in "Disconnected" (any case) becomes DEVICE_DISCONNECTED, and
 * any other error becomes ERROR.
 */
package com.welmevik.scheduling.schedulemode.schedule.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekDaysEnum
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import java.util.Calendar
import kotlinx.coroutines.launch

class WeekScheduleRepository(
    private val networkService: INetworkService,
    private val customCoroutineScope: ICustomCoroutineScope,
    private val dateUtil: IDateUtil
) : IWeekScheduleRepository {
    /**
     * The public override below points at this same instance, so observers of weeklySchedules
     * receive every list posted here.
     */
    private val mWeeklySchedule = MutableLiveData<ArrayList<WeeklySchedule>>()
    override val weeklySchedules: MutableLiveData<ArrayList<WeeklySchedule>> = mWeeklySchedule

    /**
     * Both methods post to this one holder, so when a save and a fetch overlap, they share a
     * single stream of states.
     */
    private val mRepositoryStates = MutableLiveData<SchedulingViewModelState>()
    override val repositoryStates: MutableLiveData<SchedulingViewModelState> = mRepositoryStates

    override fun setWeeklySchedules(
        deviceId: String,
        schedule: ArrayList<WeeklyScheduleResponse>
    ) {
        // The method returns at once, so callers must observe repositoryStates for the outcome;
        // postValue is needed because this body runs off the main thread.
        customCoroutineScope.getIOScope().launch {
            when (val networkResult =
                networkService.setWeeklyScheduleAsync(deviceId, schedule)) {
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody -> {
                    mRepositoryStates.postValue(SchedulingViewModelState.SETUP_SUCCESS)
                }

                is NetworkRequestResult.Error -> {
                    // The suffix check ignores case, so "Device disconnected" gives
                    // DEVICE_DISCONNECTED while "Timeout" gives ERROR.
                    if (networkResult.errorMessage.endsWith("Disconnected", true)) mRepositoryStates.postValue(
                        SchedulingViewModelState.DEVICE_DISCONNECTED
                    )
                    else mRepositoryStates.postValue(SchedulingViewModelState.ERROR)
                }
                else -> {}
            }
        }
    }

    override fun getWeeklySchedules(deviceId: String) {
        customCoroutineScope.getIOScope().launch {
            when (val networkResult = networkService.fetchWeeklyScheduleAsync(deviceId)) {
                is NetworkRequestResult.Success -> {
                    // A new list is built on every fetch, so each posted value replaces the
                    // earlier one rather than merging with it.
                    val weeklySchedules = arrayListOf<WeeklySchedule>()
                    for (weeklySchedule in networkResult.data) {
                        val events = arrayListOf<EventProps>()
                        // A null events list yields a schedule with no events; index is the
                        // position in the response list, so dropped events leave gaps in the
                        // indexes.
                        weeklySchedule.events?.forEachIndexed { index, eventResponse ->
                            val startTime =
                                dateUtil.getDateFromHourTimeString(eventResponse.startTime)
                            val stopTime =
                                dateUtil.getDateFromHourTimeString(eventResponse.stopTime)
                            // An event whose start time cannot be parsed is skipped entirely and
                            // never reaches the events list.
                            if (startTime != null) {
                                // The start offset is built from the parsed hour and minute only.
                                val time =
                                    dateUtil.convertDayHoursMinToSecond(
                                        startTime.hour,
                                        startTime.minute
                                    )
                                // The stop offset adds the parsed seconds to the converted hour
                                // and minute, and an unparsable stop time gives 0.
                                val stopAt = if (stopTime != null) {
                                    val stopAtTime = dateUtil.convertDayHoursMinToSecond(
                                        stopTime.hour,
                                        stopTime.minute
                                    )
                                    stopAtTime + stopTime.second
                                } else {
                                    0L
                                }
                                // A midnight-to-midnight event spanning different days lasts a full day (in seconds)
                                val finalStopAt =
                                    if (time == 0L && stopAt == 0L && eventResponse.startDay != eventResponse.stopDay) {
                                        86400L
                                    } else {
                                        stopAt
                                    }
                                // The first weekday of the default locale's calendar is read for
                                // each event; the two branches differ only in the base day that
                                // getWeekDayId uses to map the response day values.
                                if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY) {
                                    val mode = ModeType(eventResponse.modeId)
                                    events.add(
                                        EventProps(
                                            index, time, mode,
                                            WeekDaysEnum.getWeekDayId(
                                                Calendar.SUNDAY,
                                                eventResponse.startDay
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                Calendar.SUNDAY,
                                                eventResponse.stopDay
                                            ),
                                            EventType.SCHEDULED,
                                            finalStopAt, eventResponse.enabled
                                        )
                                    )
                                } else {
                                    val mode = ModeType(eventResponse.modeId)
                                    events.add(
                                        EventProps(
                                            index, time, mode,
                                            WeekDaysEnum.getWeekDayId(
                                                Calendar.MONDAY,
                                                eventResponse.startDay
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                Calendar.MONDAY,
                                                eventResponse.stopDay
                                            ),
                                            EventType.SCHEDULED, finalStopAt,
                                            eventResponse.enabled
                                        )
                                    )
                                }
                            }
                        }
                        val weeklyScheduleId = weeklySchedule.weeklyScheduleId
                        // Any format value that matches none of the three listed values falls back
                        // to the whole-week id.
                        val weekForm =
                            when (weeklySchedule.weekFormat) {
                                WeekFormat.FORMAT_INDIVIDUAL_DAYS.value -> WeekFormat.FORMAT_INDIVIDUAL_DAYS.id
                                WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.value -> WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id
                                WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.value -> WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.id
                                else -> WeekFormat.FORMAT_WHOLE_WEEK.id
                            }
                        weeklySchedules.add(
                            WeeklySchedule(
                                weeklyScheduleId,
                                weekForm,
                                events
                            )
                        )
                    }
                    // An empty result leaves the previous weeklySchedules value in place and posts
                    // only NO_SCHEDULE; a schedule with no usable events still makes the list
                    // non-empty.
                    if (weeklySchedules.isNotEmpty()) {
                        mWeeklySchedule.postValue(weeklySchedules)
                        mRepositoryStates.postValue(SchedulingViewModelState.SUCCESS)
                    } else {
                        mRepositoryStates.postValue(SchedulingViewModelState.NO_SCHEDULE)
                    }
                }

                is NetworkRequestResult.Error -> {
                    // Same error mapping as the save path: a case-insensitive "Disconnected"
                    // suffix gives DEVICE_DISCONNECTED, and anything else gives ERROR.
                    if (networkResult.errorMessage.endsWith("Disconnected", true)) mRepositoryStates.postValue(
                        SchedulingViewModelState.DEVICE_DISCONNECTED
                    )
                    else mRepositoryStates.postValue(SchedulingViewModelState.ERROR)
                }
                else -> {}
            }
        }
    }
}
