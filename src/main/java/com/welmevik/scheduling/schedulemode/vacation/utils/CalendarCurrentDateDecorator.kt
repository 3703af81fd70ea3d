/*
 * Marks a fixed set of calendar days in a MaterialCalendarView. The library calls shouldDecorate
 * for each day and applies decorate to each day it accepts. Those days are shown bold, optionally
 * tinted, and enabled or disabled.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.welmevik.core.utils.ui.getColorFromAttr
import com.welmevik.pro.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarCurrentDateDecorator(
    dates: ArrayList<CalendarDay>?,
    private val context: Context,
    private val isFillColor: Boolean,
    private val isDisable: Boolean
) : DayViewDecorator {
    private val dates: List<CalendarDay>?

    init {
        this.dates = dates
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // dates must be non-null when the calendar asks, because the !! throws on a null list;
        // contains uses equals, so a duplicate entry changes nothing.
        return dates!!.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        // true blocks selecting these days, and false keeps them selectable.
        view.setDaysDisabled(isDisable)
        if (isFillColor) {
            // The color is read from a theme attribute, so it follows the active theme.
            val foregroundColorSpan =
                ForegroundColorSpan(context.getColorFromAttr(R.attr.colorVacationStartEndDate))
            view.addSpan(foregroundColorSpan)
        }

        val styleSpan =
            StyleSpan(Typeface.BOLD)
        view.addSpan(styleSpan)
    }
}
