package com.welmevik.scheduling.schedulemode.vacation.utils

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.prolificinteractive.materialcalendarview.CalendarDay

interface IVacationListener {
    /**
     * The type of dates is left open so callers can pass any list, or null.
     */
    fun <T : List<*>?> onVacationDatesSelected(showDates: Boolean, dates: T)
    fun onAddVacationClick()
    fun onVacationTimeSelected(time: TimeProps)
    fun onEditVacationClick(date: CalendarDay)
    fun updateVacationName(name: String)
}
