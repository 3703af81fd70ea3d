/*
 * Turns a chart's x value, counted in seconds after a start timestamp, into a MM-dd-yy label,
 * reparsing the start string on each call.
 */
package com.welmevik.history.chart.props

import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthValueFormatter(
    val date: String
) : IAxisValueFormatter {

    val dateFormatStartDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    val dateFormatToShowOnAxis = SimpleDateFormat("MM-dd-yy")

    override fun getFormattedValue(value: Float): String {
        val calender = Calendar.getInstance()

        try {
            calender.time = dateFormatStartDate.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The value is truncated to whole seconds, so 86400 shows the day after the start.
        calender.add(Calendar.SECOND, value.toInt())
        return dateFormatToShowOnAxis.format(calender.time)
    }
}
