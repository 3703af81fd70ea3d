/*
 * Defines how a device's weekly schedules are sent and fetched, with results arriving later
 * through the two observable LiveData fields instead of as return values.
 */
package com.welmevik.scheduling.schedulemode.schedule.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule

interface IWeekScheduleRepository {
    fun setWeeklySchedules(deviceId: String, schedule: ArrayList<WeeklyScheduleResponse>)
    fun getWeeklySchedules(deviceId: String)
    val weeklySchedules: MutableLiveData<ArrayList<WeeklySchedule>>
    val repositoryStates: MutableLiveData<SchedulingViewModelState>

}
