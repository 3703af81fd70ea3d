package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemVacationCalendarBinding
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCustomDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class VacationCalendarViewHolder(val binding: ItemVacationCalendarBinding, val context: Context, val listener: IVacationListener?) : RecyclerView.ViewHolder(binding.root) {

    val calendarView: MaterialCalendarView = binding.calendarView

    /**
     * Defaults to true for each new holder.
     */
    var isViewHighlight = true

    /**
     * Each call adds a further decorator without removing earlier ones, so calling it again on a
     * reused holder stacks decorators.
     */
    fun setDecorator(drawable: Drawable?, list: MutableList<CalendarDay>?, position: Int) {
        // The list may be null; position is passed through with the drawable and context.
        val calendarCustomDecorator = CalendarCustomDecorator(drawable, context, list, position)
        calendarView.addDecorator(calendarCustomDecorator)
    }
}
