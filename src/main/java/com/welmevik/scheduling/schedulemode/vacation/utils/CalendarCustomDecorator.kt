/*
 * Gives a listed set of calendar days a custom selection drawable and text color, and always
 * leaves them enabled; the calendar calls shouldDecorate for each day and decorate for each match.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarCustomDecorator(
    private val drawable: Drawable?,
    context: Context,
    private val dates: List<CalendarDay>?,
    private val textColor: Int
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates!!.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(false)
        // drawable is required, since a null one is accepted by the constructor but throws
        // IllegalArgumentException when the first matching day is decorated.
        if (drawable != null) {
            view.setSelectionDrawable(drawable)
        } else {
            throw IllegalArgumentException("Cannot be null")
        }
        val foregroundColorSpan =
            ForegroundColorSpan(textColor)
        view.addSpan(foregroundColorSpan)
    }
}
