package com.welmevik.scheduling.schedulemode.vacation.utils

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.prolificinteractive.materialcalendarview.CalendarDay

interface IVacationListener {
    /**
     * The days picked in the calendar; isSelected is the state of the vacation's enable switch.
     */
    fun onVacationDatesSelected(isSelected: Boolean, dates: List<CalendarDay>)
    fun onAddVacationClick()
    fun onVacationTimeSelected(time: TimeProps)
    fun onEditVacationClick(date: CalendarDay)
    fun updateVacationName(name: String)
}
