/*
 * Forwards each date tap on the vacation calendar to the holder's listener, as a request to edit
 * the vacation that covers that day.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

class CalendarDateListener(private val holder: VacationCalendarViewHolder) : OnDateSelectedListener {
    override fun onDateSelected(widget: MaterialCalendarView, calendarDay: CalendarDay, selected: Boolean) {
        // This fires whether the day was selected or deselected. Nothing happens when the listener
        // is null.
        holder.listener?.onEditVacationClick(calendarDay)
    }
}
