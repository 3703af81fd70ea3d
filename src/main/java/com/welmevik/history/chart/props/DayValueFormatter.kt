/*
 * Formats a chart's x value, read as seconds after a start timestamp, into a time-of-day label.
 * Each call reparses the start string and shifts it by the value. It then cuts the result to HH:mm
 * and runs it through dateUtil's hour/minute and seconds conversions. Unless the device uses
 * 24-hour time, it reshapes the label with an AM/PM marker.
 */
package com.welmevik.history.chart.props

import android.annotation.SuppressLint
import android.content.Context
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.TimeUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class DayValueFormatter(
    val date: String,
    val timeUtil: TimeUtil,
    val context: Context,
    val dateUtil: DateUtil
) : IAxisValueFormatter {

    val dateFormatStartDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    val dateFormatToShowOnAxis = SimpleDateFormat("HH:mm")

    override fun getFormattedValue(value: Float): String {
        val calender = Calendar.getInstance()

        try {
            // If the start string fails to parse, the stack trace is printed and the calendar
            // keeps the current time.
            calender.time = dateFormatStartDate.parse(date)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // toInt truncates the fraction, so a value of 3600.7 moves the start exactly one hour
        // later.
        calender.add(Calendar.SECOND, value.toInt())
        var aboveTimeFormatted = dateFormatToShowOnAxis.format(calender.time)
        val secondsFormatted = dateUtil.getDateFromHourTimeString(aboveTimeFormatted)
        val calculateSeconds = secondsFormatted?.let {
            dateUtil.convertDayHoursMinToSecond(it.hour, it.minute)
        }
        // Takes the second element of the pair that dateUtil returns as the new label text.
        aboveTimeFormatted = calculateSeconds?.let {
            dateUtil.convertSecondsToDayHours(it, true).second
        }.toString()
        val is24HourFormat = timeUtil.is24Hour(context)
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        var date: Date? = null

        try {
            date = simpleDateFormat.parse(aboveTimeFormatted)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val simpleDateFormat1 = SimpleDateFormat("hh:mm aa")
        // In 12-hour mode the HH:mm text is reparsed and printed with a marker, so 14:30 becomes
        // 02:30 followed by the PM marker.
        if (!is24HourFormat) {
            aboveTimeFormatted = simpleDateFormat1.format(date)
        }
        return aboveTimeFormatted
    }
}
