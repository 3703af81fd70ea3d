/*
 * Declares the navigation operations that week schedule, event time, vacation and mode screens
 * call. Callers hand over schedule ids, day indexes, optional day ranges and nullable event or
 * mode props, and the implementation decides how each destination is reached. The interface holds
 * no state of its own.
 */
package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

interface IScheduleModeRouter {

    /**
     * The week format screen accepts a null id, but confirmation needs a concrete one.
     */
    fun navigateToWeekFormat(id: Int?)
    fun navigateToWeekFormatConfirmation(id: Int)
    fun navigateFromWeekScheduleToModeSelection(data : EventProps?, scheduleId : Int, day:Int)
    fun navigateFromFormatConfirmationToWeekSchedule()
    fun navigateToCopySchedule(scheduleId: Int, dayRange: DayRange?)
    fun navigateToEventTimeSelection(dayRange: DayRange?, scheduleId: Int, modeId: Int, day: Int, data : EventProps?)
    /**
     * Takes the same arguments as start time selection plus startTime, so the event and range
     * travel through both steps.
     */
    fun navigateToEventEndTimeSelection(dayRange: DayRange?, scheduleId: Int, modeId: Int, day: Int, data : EventProps?, startTime : Long)
    fun navigateFromEventTimeToWeekSchedule()
    fun navigateToScheduling()
    fun navigateToModes()
    fun navigateToVacation()
    fun navigateToVacationCreateEdit()
    fun navigateFromCreateEditVacationToModeSelection(position: Int, isEdit: Boolean)
    fun navigateToVacationTime()
    fun navigateFromVacationTimeToModeSelection(position: Int, isEdit: Boolean)
    fun navigateFromEditModeToEditModeConfiguration(data : ScheduleModeProps?,scheduleConfigData : ScheduleConfigProps?)
    fun navigateFromEditModeToScheduleModeSetting(data : ScheduleModeProps?, scheduleConfigData : ScheduleConfigProps?)
    /**
     * Kotlin lets overrides inherit but not restate these defaults, so omitting fromHeatPump
     * always yields false. Because it comes before parameters without defaults, callers that skip
     * it must name data and scheduleConfigData.
     */
    fun navigateFromEditModeConfigurationToScheduleModeSettings(fromHeatPump : Boolean = false, data : ScheduleModeProps?,scheduleConfigData : ScheduleConfigProps?)
    fun navigateFromAddModeToScheduleModeSetting(fromHeatPump : Boolean = false, data : ScheduleModeProps?,scheduleConfigData : ScheduleConfigProps?)
    fun navigateFromAddModeToEditModeConfiguration(fromHeatPump : Boolean = false, data : ScheduleModeProps?, scheduleConfigData : ScheduleConfigProps?)
    fun navigateFromModeSettingsToEditMode()
    fun navigateToAddModeFromEditMode(fromHeatPump : Boolean = false, data : ScheduleModeProps?, scheduleConfigData : ScheduleConfigProps?)

}
