/*
 * Shows every vacation on one calendar by adding decorators for groups of days. The first day, the
 * days between and the last day each get their own drawable and text colour, and a disabled
 * vacation uses a separate drawable set. Taps on days are routed through CalendarDateListener to
 * this holder's listener.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.getColorFromAttr
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemVacationCalendarBinding
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCustomDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class VacationCalendarViewHolder(val binding: ItemVacationCalendarBinding, val context: Context, val listener: IVacationListener?) : RecyclerView.ViewHolder(binding.root) {

    val calendarView: MaterialCalendarView = binding.calendarView

    var isViewHighlight = true

    /**
     * Each call adds another decorator, and nothing here removes earlier ones, so decorating again
     * stacks them on the calendar. decorateAllVacations passes a text colour as position.
     */
    fun setDecorator(drawable: Drawable?, list: MutableList<CalendarDay>?, position: Int) {
        val calendarCustomDecorator = CalendarCustomDecorator(drawable, context, list, position)
        calendarView.addDecorator(calendarCustomDecorator)
    }

    /**
     * Marks the days of each vacation (start, days between, end; a switched-off vacation with the
     * disabled drawables) and lets a tap on one of them open that vacation for editing.
     */
    fun decorateAllVacations(vacations: List<VacationScheduleProps>) {
        // The date listener is set again on every call.
        calendarView.setOnDateChangedListener(CalendarDateListener(this))
        val startEndColor = context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
        val centerColor = context.getColorFromAttr(R.attr.colorVacationCreateEditCenterDateText)
        // Vacations without dates are skipped, because first() and last() would throw on an empty
        // list.
        vacations.filter { it.dates.isNotEmpty() }.forEach { vacation ->
            val dates = vacation.dates
            val start = if (vacation.isEnable) R.drawable.start_vacation_date else R.drawable.start_vacation_create_edit_disable_date
            val center = if (vacation.isEnable) R.drawable.center_vacation_dates else R.drawable.center_disable_vacation_dates
            val end = if (vacation.isEnable) R.drawable.end_vacation_date else R.drawable.end_vacation_disable_date
            setDecorator(ContextCompat.getDrawable(context, start), mutableListOf(dates.first()), startEndColor)
            // With 5 dates, index 0 gets the start drawable, indices 1 to 3 the centre drawable
            // and index 4 the end drawable. With 2 dates there is only a start and an end, and
            // with 1 date only a start.
            if (dates.size > 2) {
                setDecorator(ContextCompat.getDrawable(context, center), dates.subList(1, dates.size - 1).toMutableList(), centerColor)
            }
            if (dates.size > 1) {
                setDecorator(ContextCompat.getDrawable(context, end), mutableListOf(dates.last()), startEndColor)
            }
        }
    }
}
