/*
 * Declares the date and time helper contract: checking, stepping and comparing date strings by
 * day, week, month or year, formatting times, converting seconds to and from hours and minutes,
 * and building calendar and alarm values. Many inputs and outputs are plain strings whose format
 * the signatures don't fix. A few members take android.icu formatters, while others return
 * java.text ones. The closing property block mirrors selected get functions so callers can use
 * property syntax.
 */
package com.welmevik.core.utils.date

import android.icu.text.SimpleDateFormat
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.DateFormat
import java.text.ParseException
import java.time.LocalTime
import java.util.Date

interface IDateUtil {

    fun isValidPreviousYear(selectedYear: String): Boolean

    fun fetchDate(milliSeconds: Int, formatter: Int): Long

    /**
     * Overloaded with the next method; a Long argument selects this one and a String argument
     * selects the other.
     */
    fun formatDate(millis: Long): String

    fun formatDate(
        date: String,
        isShowDay: Boolean,
    ): String

    fun isValidPreviousDate(selectedDate: String, isWeekDays: Boolean): Boolean

    /**
     * previousOrNext is a plain String, so the type doesn't limit which direction values are
     * passed; the month and year variants below share this.
     */
    fun previousOrNextDateString(selectedDate: String, previousOrNext: String): String

    fun getTimeFormatter(): DateFormat

    /**
     * Takes android.icu's SimpleDateFormat, as do getDateDiff and getGmtForSpecificDate, while the
     * formatter getters return java.text types.
     */
    fun isDayToday(selectedDate: String, dateFormat: SimpleDateFormat): Boolean

    fun isCurrentMonth(selectedDate: String): Boolean

    fun isDateInCurrentWeek(selectedDate: String): Boolean

    fun getDateDiff(dateFormat: SimpleDateFormat,
                    selectedDate: String,
                    currentDate: String): Long

    fun previousOrNextMonthString(selectedDate: String, previousOrNext: String):String

    fun previousOrNextYearString(selectedDate: String, previousOrNext: String): String

    fun isCurrentYear(selectedDate: String): Boolean

    /**
     * This and the next three members are the only ones that declare ParseException, so Java
     * callers must catch or rethrow it.
     */
    @Throws(ParseException::class)
    fun checkValidDate(dateString:String, isWeek:Boolean): String

    @Throws(ParseException::class)
    fun getDifferenceBetweenDates(endDate: String, currentDate: String): Int

    @Throws(ParseException::class)
    fun getLastAndFirstDateOfYear(date: String, weekDayFormat: String, isFirst: Boolean): String

    @Throws(ParseException::class)
    fun getLastAndFirstDateOfMonth(date: String, isFirst: Boolean): String

    fun isCurrentWeek(selectedDate: String): Boolean

    fun getFormattedTime(hours: Int, minutes: Int, seconds: Int, is24HourFormat: Boolean): String

    fun getDateTTimeFormatter(): java.text.SimpleDateFormat

    fun getCurrentWeekStartDate(): Date

    fun getGmtForSpecificDate(date: String, formatter: SimpleDateFormat, isSlashFormat: Boolean): String

    fun getDateBeforeDays(numDays:Int,selectedDate:String): String

    fun getFullDateFormatter(): java.text.SimpleDateFormat

    /**
     * Returns a mutable ArrayList of the calendar library's CalendarDay.
     */
    fun getVacationDays(vacationTimeFrom: String, vacationTimeTo: String): ArrayList<CalendarDay>

    /**
     * Returns null when strValue is null or no time can be taken from it.
     */
    fun getDateFromHourTimeString(strValue: String?): LocalTime?

    fun getDateFromVacationDay(selectedDate: CalendarDay, weekDayFormate: String, isFuture: Boolean): String

    fun fetchDateTriple(date: String): Triple<Int, Int, Int>

    fun getTimeInMillis(strValue: String): Long

    fun convertDayHoursMinToSecond(days: Int, hour: Int): Long

    fun getDateFormatter(): DateFormat

    fun fetchHourMinutesFromNow(state: Long): Pair<Long, Long>

    fun getInitialTimeForWeek():String

    fun getInitialTimeForMonth():String

    fun getInitialTimeForDay():String

    fun getInitialTimeForYear():String

    fun formatDateInfoParameterProps(value: Int): String

    fun formatTimeInfoParameterProps(value: Int):String

    fun getHoursFromSeconds(seconds: Int): Int

    fun getMinutesFromSeconds(seconds: Int): Int
    fun formatSecondsToHhMm(one: Int): String
    fun convertHoursToSeconds(exp: Int): Int
    fun convertMinutesToSeconds(exp: Int): Int
    fun fetchTimePair(exp: String): Pair<Int, Int>
    fun fetchConvertedDateTime(alarmRow: Triple<Int, Int, Int>, dayAndHours: Pair<Int, Int>): String
    fun formatSubscriptionDateTime(): String
    fun formatToAlarmDate(date: String): String
    fun formatTime(time: String, isAmpm: Boolean, displaySeconds: Boolean): String
    /**
     * Returns an Int with two Strings and takes an isHeader flag, whereas the next method returns
     * three Ints.
     */
    fun convertSecondsToDayHours(exp: Long, isHeader: Boolean): Triple<Int, String, String>
    fun convertSecondsToDayHoursMinuteSecond(exp: Long): Triple<Int, Int, Int>

    /**
     * Property forms of the getters above.
     */
    val dateTTimeFormatter: java.text.SimpleDateFormat
        /**
         * A getter for a property named dateTTimeFormatter would get the JVM name
         * getDateTTimeFormatter, which the declared function already has, so JvmName renames it;
         * Suppress allows JvmName on an interface member.
         */
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dateTTimeFormatterValue") get() = getDateTTimeFormatter()
    val fullDateFormatter: java.text.SimpleDateFormat
        /**
         * The same renaming applies to each property below, and each read calls its get function
         * again rather than storing a value.
         */
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fullDateFormatterValue") get() = getFullDateFormatter()
    val dateFormatter: DateFormat
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dateFormatterValue") get() = getDateFormatter()
    val timeFormatter: DateFormat
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("timeFormatterValue") get() = getTimeFormatter()
    val currentWeekStartDate: Date
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentWeekStartDateValue") get() = getCurrentWeekStartDate()
    val initialTimeForDay: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("initialTimeForDayValue") get() = getInitialTimeForDay()
    val initialTimeForWeek: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("initialTimeForWeekValue") get() = getInitialTimeForWeek()
    val initialTimeForMonth: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("initialTimeForMonthValue") get() = getInitialTimeForMonth()
    val initialTimeForYear: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("initialTimeForYearValue") get() = getInitialTimeForYear()
}
