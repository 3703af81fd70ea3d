/*
 * Implements ITimeUtil with helpers for choosing and showing a time of day.
 * showTimePickerDialogWithInterval opens a CustomTimePickerDialog whose 24-hour mode comes from
 * is24Hour, which follows the device's time format setting. formatTime turns an hour and minute
 * into display text, and getNear15Minute rounds a minute to the nearest quarter hour.
 */
package com.welmevik.core.utils.timepicker

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import com.welmevik.core.utils.ui.CustomTimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeUtil : ITimeUtil {

    override fun showTimePickerDialogWithInterval(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener,
        hourOfDay: Int,
        minute: Int
    ) {
        CustomTimePickerDialog(
            context = context,
            onTimeSetListener = listener,
            hourOfDay = hourOfDay,
            minute = minute,
            is24HourView = is24Hour(context = context)
        ).show()
    }

    override fun is24Hour(context: Context): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    override fun formatTime(hour: Int, is24Hour: Boolean, minute: Int): String {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.run {
            // The 24-hour branch uses a locale-aware pattern. The 12-hour branch builds the text
            // by hand with a two-digit hour and shows hour 0 as 12, so hour 0, minute 5 gives
            // 12:05 AM and hour 13, minute 30 gives 01:30 PM.
            when (is24Hour) {
                true -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)
                false ->
                    (if (get(Calendar.HOUR) == 0) "12"
                    else if (get(Calendar.HOUR) < 10) "0${get(Calendar.HOUR)}"
                    else get(Calendar.HOUR).toString()) +
                            ":${if (get(Calendar.MINUTE) < 10) "0${get(Calendar.MINUTE)}"
                            else get(Calendar.MINUTE)} ${if (get(Calendar.AM_PM) == 0) "AM" else if (get(Calendar.AM_PM) == 1) "PM" else ""}"
            }
        }
    }

    override fun getNear15Minute(minute: Int): Int {
        // A remainder of 8 or more rounds up, so 37 gives 30, 38 gives 45, and 53 gives 60; the
        // result can reach 60.
        val modulus = minute % 15

        return if (modulus >= 8)
            minute + (15 - modulus)
        else
            minute - modulus
    }
}
