/*
 * Turns a chart's x value, read as seconds after a start timestamp, into a MM-dd-yy label,
 * reparsing the start string on every call.
 */
package com.welmevik.history.chart.props

import android.annotation.SuppressLint
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class WeekValueFormatter(
    val date: String
) : IAxisValueFormatter {

    val dateFormatStartDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    val dateFormatToShowOnAxis = SimpleDateFormat("MM-dd-yy")

    override fun getFormattedValue(value: Float): String {
        val calender = Calendar.getInstance()

        try {
            // A parse failure prints the stack trace and leaves the calendar at the current time.
            calender.time = dateFormatStartDate.parse(date)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // For example, a value of 604800 is seven days of seconds, which gives a label one week
        // after the start.
        calender.add(Calendar.SECOND, value.toInt())
        return dateFormatToShowOnAxis.format(calender.time)
    }
}
