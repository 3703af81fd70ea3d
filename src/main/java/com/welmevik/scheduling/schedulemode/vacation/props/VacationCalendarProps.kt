/*
 * Pairs vacation schedules with the maximum number of vacations allowed.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

data class VacationCalendarProps (
    val maxVacationsNumber: Int,
    val vacationList: List<VacationScheduleProps>
)
