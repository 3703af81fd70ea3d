/*
 * Opens a time picker set to the row's current time. It parses the displayed text back into a
 * 24-hour hour and a minute, and hands the result to a TimeSetListener for the same props and
 * holder.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.view.View
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps

class TimeClickListener(private val props: TimeProps, private val holder: TimeViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Expects "H:MM" or "H:MM AM". For "7:30 PM", the hour text is "7", the minute text is
        // "30" and the suffix is "PM".
        val timeText = props.time.split(":")
        val hourText = timeText.first()
        val minuteText = timeText.last().split(" ").first()
        with(holder.timeUtil) {
            val use24Hour = is24Hour(holder.context)
            // This is null in 24-hour mode. Otherwise any suffix other than "AM" counts as PM.
            val isAm: Boolean? = if (use24Hour) null else timeText.last().split(" ").last() == "AM"
            // Convert a 12-hour clock value to the 24-hour value the picker expects
            val hour: Int = if (use24Hour) {
                hourText.toInt()
            } else {
                // 12 AM gives 0 and 7 AM stays 7. 12 PM stays 12 and 7 PM gives 19.
                if (isAm == true) if (hourText.toInt() == 12) hourText.toInt() - 12 else hourText.toInt()
                else if (hourText.toInt() == 12) hourText.toInt() else hourText.toInt() + 12
            }
            showTimePickerDialogWithInterval(holder.context, TimeSetListener(props, holder), hour, minuteText.toInt())
        }
    }
}
