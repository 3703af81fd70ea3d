/*
 * Disables every calendar day, since shouldDecorate accepts each day; the other decorators here
 * call setDaysDisabled to set chosen days' state.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarDisableAllDecorator : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return true
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
