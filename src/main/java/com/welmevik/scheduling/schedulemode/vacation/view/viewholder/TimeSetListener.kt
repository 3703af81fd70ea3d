/*
 * Takes the time picked in the dialog and writes it into the row's props as text. It then reports
 * the changed props to the vacation listener.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.databinding.library.baseAdapters.BR
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps

class TimeSetListener(private val props: TimeProps, private val holder: TimeViewHolder) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        // Uses the same 12- or 24-hour check that TimeClickListener relies on when it parses this
        // text later.
        val time = holder.timeUtil.formatTime(hour, holder.timeUtil.is24Hour(holder.context), minute)
        props.time = time
        // Refreshes the bound display text before the listener sees the updated props.
        props.notifyPropertyChanged(BR.displayText)
        holder.listener?.onVacationTimeSelected(props)
    }
}
