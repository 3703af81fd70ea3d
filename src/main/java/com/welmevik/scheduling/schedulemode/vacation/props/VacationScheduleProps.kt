/*
 * Describes one vacation: its calendar days, start and end time strings, and a reassignable mode
 * id, enabled flag and name.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import com.prolificinteractive.materialcalendarview.CalendarDay

data class VacationScheduleProps(
    var modeId: String,
    val dates: List<CalendarDay>,
    val vacationStartTime: String,
    val vacationEndTime: String,
    var isEnable: Boolean,
    var vacationName: String
)
