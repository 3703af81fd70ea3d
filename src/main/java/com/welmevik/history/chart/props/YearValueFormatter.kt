/*
 * Turns a chart's x value into a MM-dd-yy label, but unlike the other date formatters here it
 * counts the value in minutes after the start timestamp.
 */
package com.welmevik.history.chart.props

import android.annotation.SuppressLint
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class YearValueFormatter(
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

        // The value is in minutes, not seconds: 1440 advances one day and 525600 advances 365
        // days.
        calender.add(Calendar.MINUTE, value.toInt())
        return dateFormatToShowOnAxis.format(calender.time)
    }
}
