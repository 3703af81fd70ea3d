/*
 * Converts between date-time strings, epoch milliseconds, second counts and calendar days, mostly
 * with SimpleDateFormat and java.util.Calendar, with java.time for hour strings and ThreeTen types
 * for vacation ranges. Most string methods share the pattern yyyy-MM-dd'T'HH:mm:ssZZ, so a string
 * from getInitialTimeForMonth or getLastAndFirstDateOfMonth can be passed straight to
 * isCurrentMonth, checkValidDate or getDifferenceBetweenDates. Every method builds its own
 * formatter and Calendar and the class has no fields, so results depend only on arguments, the
 * clock, and the device's default zone and locale. Parse failures are handled per method: some
 * return false, 0 or the current time, others throw to the caller. Vacation dates flow from
 * formatDate into getVacationDays, whose CalendarDay values feed getDateFromVacationDay.
 */
package com.welmevik.core.utils.date

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.util.Log
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder

/**
 * Implements IDateUtil without fields, so one instance can be shared and calls do not affect each
 * other.
 */
class DateUtil : IDateUtil {
    override fun isCurrentYear(date: String): Boolean {
        // The argument must be a bare year such as "2024"; anything else throws
        // NumberFormatException here, before the catch-free parse below, and the result is only
        // this integer compared with the current calendar year.
        val year = date.toInt()
        val startDate = SimpleDateFormat("yyyy").parse(date)
        val calendarStart = Calendar.getInstance()
        startDate?.let { sDate ->
            calendarStart.time = sDate
        }
        val currentYear = Calendar.getInstance()
        return currentYear.get(Calendar.YEAR) == year
    }

    override fun isCurrentMonth(date: String): Boolean {
        return try {
            // ZZ matches a numeric offset such as +0200, so input looks like
            // "2024-03-15T10:00:00+0200".
            val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val startDate = simpleDate.parse(date)
            val calendarStart = Calendar.getInstance()
            startDate?.let { sDate ->
                calendarStart.timeInMillis = sDate.time
            }
            val currentCalendar = Calendar.getInstance()
            val currentMonth = currentCalendar.get(Calendar.MONTH) + 1
            // Date.month is zero-based, hence the +1; a null parse would give 0, which never
            // equals a month in 1..12. Example: "2024-03-15T10:00:00+0000" checked during March
            // 2024 returns true.
            currentCalendar.get(Calendar.YEAR) == calendarStart.get(Calendar.YEAR) &&
                currentMonth == (startDate?.month?.plus(1) ?: 0)
        } catch (exception: ParseException) {
            // Only a malformed string reaches here, and it counts as not in the current month.
            false
        }
    }

    override fun isCurrentWeek(date: String): Boolean {
        val currentCalendar = Calendar.getInstance()
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        // The current moment is formatted with the same pattern so the two strings can be compared
        // as text.
        val currentDate = simpleDate.format(currentCalendar.time)
        // String comparison is lexicographic, so this is true when the input sorts at or after
        // now; the order matches time order only when both strings carry the same offset.
        return currentDate <= date
    }

    override fun isDateInCurrentWeek(date: String): Boolean {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        // An unparseable string throws ParseException to the caller.
        val startDate = simpleDate.parse(date)
        val currentCalendar = Calendar.getInstance()
        // WEEK_OF_YEAR depends on the locale's first day of week, and both calendars use the same
        // default, so their week numbers are comparable.
        val week = currentCalendar.get(Calendar.WEEK_OF_YEAR)
        val year = currentCalendar.get(Calendar.YEAR)
        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = startDate
        val targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR)
        val targetYear = targetCalendar.get(Calendar.YEAR)
        // Year is checked too, so week 10 of 2023 does not match week 10 of 2024.
        return week == targetWeek && year == targetYear
    }

    override fun isDayToday(date: String, inputFormat: android.icu.text.SimpleDateFormat): Boolean {
        val parsedDate: Date = inputFormat.parse(date)
        // DateUtils.isToday tests the instant against today's date in the default time zone.
        return DateUtils.isToday(parsedDate.time)
    }

    override fun getDateDiff(dateFormat: android.icu.text.SimpleDateFormat, from: String,to : String): Long {
        return try {
            var differenceInDates = dateFormat.parse(to).time -
                dateFormat.parse(from).time
            // Millisecond difference to minus from, truncated toward zero to whole days: from
            // 2024-03-01 00:00 to 2024-03-03 12:00 gives 2, and a reversed pair gives a negative
            // count.
            TimeUnit.DAYS.convert(differenceInDates, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, parse failure included, returns 0, which cannot be told apart from a
            // same-day pair.
            0
        }
    }

    override fun getHoursFromSeconds(seconds: Int): Int {
        // Integer division truncates: 5400 seconds gives 1.
        return seconds / 3600
    }

    override fun getMinutesFromSeconds(seconds: Int): Int {
        // Total minutes, not the remainder after hours: 5400 seconds gives 90.
        return seconds / 60
    }

    override fun fetchTimePair(date: String): Pair<Int, Int> {
        // "HH" is the 24-hour field, so an input hour of 12 parses as 12. On a parse failure the
        // current time's hour and minute are returned.
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendarStart = Calendar.getInstance()
        try {
            // parse(String) reads from the start and ignores trailing text, so an offset after the
            // seconds is skipped and the value is read in the default zone.
            calendarStart.time = simpleDate.parse(date)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        return Pair(calendarStart.get(Calendar.HOUR_OF_DAY), calendarStart.get(Calendar.MINUTE))
    }

    override fun fetchHourMinutesFromNow(target: Long): Pair<Long, Long> {
        val currentTimeMillis = System.currentTimeMillis()
        val diff = target - currentTimeMillis
        // A target in the past gives a negative diff, and truncation toward zero keeps both parts
        // negative: 90 minutes ago gives (-1, -30), 2 h 45 min ahead gives (2, 45).
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff - TimeUnit.HOURS.toMillis(hours))
        return Pair(hours, minutes)
    }

    override fun formatDate(timeInSeconds: Long): String {
        // The argument is epoch seconds, widened to milliseconds; output is MEDIUM date and time
        // in the default locale and zone.
        val date = Date(TimeUnit.SECONDS.toMillis(timeInSeconds))
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault()).format(date)
    }

    override fun formatDateInfoParameterProps(dateString: Int): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val calendarStart = Calendar.getInstance()
        try {
            // Day offsets count from 2010-01-01 midnight in the default zone: an argument of 31
            // returns "2010-02-01", and negative values go backwards.
            calendarStart.time = simpleDate.parse("2010-01-01")
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        calendarStart.add(Calendar.DATE, dateString)
        return simpleDate.format(calendarStart.time)
    }

    override fun formatTimeInfoParameterProps(dateString: Int): String {
        val currentTimeForMillis = System.currentTimeMillis()
        // Locale en keeps Western digits whatever the device locale. Example: at 10:00:00 an
        // argument of 3600 returns "11:00:00".
        val simpleDate = SimpleDateFormat("HH:mm:ss", Locale("en"))
        val calendarStart = Calendar.getInstance()
        try {
            calendarStart.time = Date(currentTimeForMillis)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        // The seconds offset is added to the current time, not to midnight. The "HH" pattern is
        // 24-hour, so morning and evening times differ.
        calendarStart.add(Calendar.SECOND, dateString)
        return simpleDate.format(calendarStart.time)
    }

    override fun fetchDate(dateString: Int, timeString: Int): Long {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val calendarStart = Calendar.getInstance()
        try {
            // Same base day as formatDateInfoParameterProps; the day offset moves the calendar
            // date, then the seconds offset moves the clock.
            simpleDate.parse("2010-01-01")?.let { calendarStart.time = it }
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        calendarStart.add(Calendar.DATE, dateString)
        calendarStart.add(Calendar.SECOND, timeString)
        // Example: (31, 3600) gives 2010-02-01 01:00 local time as epoch milliseconds.
        return calendarStart.time.time
    }

    override fun convertHoursToSeconds(hours: Int): Int {
        // Int arithmetic, so results above about 596523 hours overflow without any error.
        return hours * 3600 // Constant value
    }

    override fun convertMinutesToSeconds(minutes: Int): Int {
        return minutes * 60 // Constant value
    }

    /**
     * Returns a date clamped to a window ending now: inside the window the earlier of the input
     * and the current time comes back, outside it the window start, 730 days back when isYear is
     * true and 30 days otherwise. Example: isYear false and a date 45 days ago returns now minus
     * 30 days; a future date returns the current time.
     */
    @Throws(ParseException::class)
    override fun checkValidDate(selectedDateString: String, isYear: Boolean): String {
        val currentDate = Calendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        // ParseException propagates to the caller.
        val selectedDate = formatter.parse(selectedDateString)
        val selectedCalendar = Calendar.getInstance().apply {
            selectedDate?.let { timeInMillis = it.time }
        }
        // Both sides go through the same formatter, so they share the default zone's offset and
        // text order matches time order.
        val currentDateString = formatter.format(currentDate.time)
        val selectedDateStringFormat = formatter.format(selectedCalendar.time)
        return if (isValidPreviousDate(selectedDateString, isYear)) {
            if (currentDateString > selectedDateStringFormat) {
                // The caller's string is returned unchanged, not re-formatted.
                selectedDateString
            } else {
                currentDateString
            }
        } else {
            if (isYear)currentDate.add(Calendar.DATE, -730) else currentDate.add(Calendar.DATE,-30)
            formatter.format(currentDate.time)
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    override fun previousOrNextMonthString(dateString: String, word: String): String {
        // Any word other than "prev" moves forward one month.
        val simpleDate = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        var calendar = Calendar.getInstance()
        calendar.time = simpleDate.parse(dateString)
        if (word == "prev") {
            // Calendar.add clamps the day: 2024-03-31 with "prev" becomes 2024-02-29.
            calendar.add(Calendar.MONTH, -1)
        } else {
            calendar.add(Calendar.MONTH, 1)
        }
        return simpleDate.format(calendar.time)
    }

    @Throws(ParseException::class)
    override fun previousOrNextYearString(dateString: String, word: String): String {
        // Plain integer arithmetic on a year string: "2024" with "prev" gives "2023"; a
        // non-numeric string throws NumberFormatException.
        return if (word == "prev") {
            (dateString.toInt() - 1).toString()
        } else {
            (dateString.toInt() + 1).toString()
        }
    }

    @Throws(ParseException::class)
    override fun previousOrNextDateString(dateString: String, word: String): String {
        // Two-digit year pattern; parsing places the year in a century window near the present,
        // and the output is two-digit too.
        val simpleDateFormat = android.icu.text.SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        val date = simpleDateFormat.parse(dateString)
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date as Date)

        if (word == "prev") {
            // Adding to DAY_OF_YEAR rolls across year ends: "12/31/23" with any word but "prev"
            // returns "01/01/24".
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return simpleDateFormat.format(calendar.time)
    }

    override fun getInitialTimeForDay(): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Clearing every time field yields midnight today in the default zone.
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        return simpleDate.format(calendar.time)
    }

    override fun getInitialTimeForWeek(): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // Moves back within the current week to the locale's first day: on a Wednesday in a
        // Sunday-first locale this is the preceding Sunday at midnight.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek())
        return simpleDate.format(calendar.time)
    }

    override fun getInitialTimeForMonth(): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // The minimum day of month is 1, so this is midnight on the first of the current month.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return simpleDate.format(calendar.time)
    }

    override fun getInitialTimeForYear(): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // Month is set before day, giving midnight on January 1 of the current year.
        calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH))
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return simpleDate.format(calendar.time)
    }

    @Throws(ParseException::class)
    override fun getLastAndFirstDateOfMonth(dateString: String, isLast: Boolean): String {
        val simpleDate = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val date = simpleDate.parse(dateString)
        val simpleDateToSet = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // The parsed instant is placed in the default zone, so the time of day is kept and only
        // the day changes.
        calendar.time = date
        if (isLast) {
            // Example: "2024-02-10T08:00:00+0000" with isLast true gives 29 Feb 2024 at the same
            // instant's local time, formatted with the default zone's offset.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        } else {
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        }
        return simpleDateToSet.format(calendar.time)
    }

    @Throws(ParseException::class)
    override fun getLastAndFirstDateOfYear(
        dateString: String,
        format: String,
        isLast: Boolean
    ): String {
        // The caller supplies the input pattern, such as "yyyy", while the output always uses the
        // shared T-pattern with offset.
        val simpleDate = android.icu.text.SimpleDateFormat(format, Locale.getDefault())
        val date = simpleDate.parse(dateString)
        val simpleDateToSet = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (isLast) {
            // Month first, so the last day is taken from December
            calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH))
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        } else {
            // Day 1 exists in every month, so setting it before the month is safe. Example: "2024"
            // with pattern "yyyy" gives 1 Jan 2024 midnight, and isLast gives 31 Dec 2024.
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
            calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH))
        }
        return simpleDateToSet.format(calendar.time)
    }

    /**
     * Counts whole days from the selected date to now, adds one, and tests it against 730 or 30.
     * Example: 29 days back gives 30, which fails the 30-day limit, while 28 days back passes; any
     * future date gives at most 1 and passes.
     */
    override fun isValidPreviousDate(selectedDateString: String, isSixMonths: Boolean): Boolean {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ",Locale.getDefault())
        return try {
            val calendarStart = Calendar.getInstance()
            val selectedDate = simpleDate.parse(selectedDateString)
            // Holds the current moment, captured before calendarStart is overwritten with the
            // selected date.
            val selectedDateToString = calendarStart.time
            calendarStart.timeInMillis = selectedDate?.time!!
            if (isSixMonths) {
                (
                    TimeUnit.MILLISECONDS.toDays(selectedDateToString.time - calendarStart.time.time) + 1
                    ) < 730
            } else {
                (
                    TimeUnit.MILLISECONDS.toDays(selectedDateToString.time - calendarStart.time.time) + 1
                    ) < 30
            }
        } catch (exception: ParseException) {
            // Unparseable input is treated as outside the window.
            false
        }
    }

    override fun isValidPreviousYear(selectedYear: String): Boolean {
        return try {
            // True only when the year equals the year of the date 730 days ago, e.g. 2022 when
            // checked in mid-2024; a non-numeric string throws NumberFormatException, which the
            // catch does not cover.
            val year = selectedYear.toInt()
            val formatter = SimpleDateFormat("yyyy")
            val selectedDate = formatter.parse(selectedYear)
            val currentDate = Calendar.getInstance()
            currentDate.add(Calendar.DATE, -730)
            val currentYear = currentDate.get(Calendar.YEAR)
            currentYear == year
        } catch (exception: ParseException) {
            false
        }
    }

    override fun getTimeInMillis(selectedDate: String): Long {
        // A single Z reads an offset such as +0000: "2024-01-01T00:00:00+0000" gives
        // 1704067200000.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val decimalDate: Date?
        try {
            decimalDate = formatter.parse(selectedDate)
        } catch (e: ParseException) {
            // A parse failure returns 0, the same value as the epoch itself.
            return 0
        }
        return decimalDate!!.time
    }

    override fun getGmtForSpecificDate(
        dateStringToSet: String,
        dateFormat: android.icu.text.SimpleDateFormat,
        isStartDate: Boolean
    ): String {
        val simpleDateToSet = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            val date = dateFormat.parse(dateStringToSet)
            calendar.time = date
            // Start of day is midnight in the default zone, end of day is 23:59:59; the output
            // pattern has no milliseconds field.
            if (isStartDate) {
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
            } else {
                calendar.set(Calendar.MILLISECOND, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
            }
        } catch (parseException: ParseException) {
            parseException.printStackTrace()
            val crashDate = Unit.toString()
            // After logging, the method falls through and formats the unchanged calendar, which
            // holds the current time.
            Log.e("ParseException::getGmtForSpecificDate()", "dateString:: $dateStringToSet ::$crashDate")
        }
        return simpleDateToSet.format(calendar.time)
    }

    override fun getCurrentWeekStartDate(): Date {
        val startOfWeek = Calendar.getInstance()
        // Steps back a day at a time, at most six steps, and keeps the current time of day, unlike
        // getInitialTimeForWeek, which returns midnight.
        while (startOfWeek[Calendar.DAY_OF_WEEK] != startOfWeek.firstDayOfWeek) {
            startOfWeek.add(Calendar.DAY_OF_MONTH, -1)
        }
        return startOfWeek.time
    }

    override fun formatTime(timeToFormat: String, convertTimeZone: Boolean, isUtcConversion: Boolean): String {
        val simpleDateToSet = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val currentTimeZone = calendar.getTimeZone().getID()
        // The input has no offset and is read in the default zone; adding that zone's offset turns
        // a UTC wall time into local wall time: "2024-03-15T10:00:00" in UTC+2 becomes 12:00.
        val date = if (isUtcConversion) {
            val date = simpleDateToSet.parse(timeToFormat)
            val offset = TimeZone.getTimeZone(currentTimeZone).getOffset(date!!.time)
            Date(date.time + offset)
        } else {
            simpleDateToSet.parse(timeToFormat)
        }
        // true picks 24-hour "HH:mm", false picks 12-hour with marker, so noon prints "12:00" or
        // "12:00 PM"; Locale.ENGLISH keeps the AM/PM text in English.
        val dateFormat = if (convertTimeZone) {
            SimpleDateFormat("HH:mm", Locale.ENGLISH)
        } else {
            SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        }
        return dateFormat.format(date)
    }

    override fun formatToAlarmDate(date: String): String {
        // Space-separated pattern without an offset, parsed in the default zone.
        val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .parse(date)
        // Epoch seconds. "HH" is the 24-hour field, so noon input maps to noon.
        return (parsedDate!!.time / 1000).toString()
    }

    override fun getTimeFormatter(): DateFormat {
        val zone = Calendar.getInstance().timeZone
        // SHORT style follows the default locale, and the zone is set to the default zone.
        val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        dateFormat.timeZone = zone
        return dateFormat
    }

    override fun getDateFormatter(): DateFormat {
        // Locale.US short style, e.g. "3/15/24".
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.US)
    }

    override fun getDateTTimeFormatter(): SimpleDateFormat {
        // A new instance on each call, since SimpleDateFormat is not thread-safe.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
    }

    @Throws(ParseException::class)
    override fun getDifferenceBetweenDates(dateStarted: String, dateEnded: String): Int {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val start = dateFormat.parse(dateStarted)
        val end = dateFormat.parse(dateEnded)
        val calendarStart = Calendar.getInstance()
        val calendarEnd = Calendar.getInstance()
        start?.let {
            calendarStart.time = start
        }
        end?.let {
            calendarEnd.time = end
        }
        val difference = calendarEnd.timeInMillis - calendarStart.timeInMillis
        val differenceInTime = if (difference.toInt() == 0) {
            1
        } else {
            calendarEnd.timeInMillis - calendarStart.timeInMillis
        }
        // Truncated to whole days: 36 hours apart gives 1, and an end before the start gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toDays(differenceInTime).toInt()
    }

    override fun getFullDateFormatter(): SimpleDateFormat {
        // The quoted 'z' prints a literal letter, not a zone, after three-digit milliseconds.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'z'",Locale.ENGLISH)
    }

    override fun formatSubscriptionDateTime(): String {
        var dateAndTime = ""
         if ("".length > 0) {
             val date = formatTime("", false, false)
             val formatter = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
            val formateTime = formatter.parse("")
            val format = SimpleDateFormat("dd/MM/yyyy ", Locale.getDefault())
            val dateString = format.format(formateTime)
            dateAndTime = dateString + date
        }
        return dateAndTime
    }

    override fun formatDate(selectedDateString: String, isVacationDate: Boolean): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = if (isVacationDate) {
            // The offset shift matches formatTime: "2024-03-15T23:00:00" in UTC+2 becomes 16 Mar
            // 01:00, so the output is "16 Mar 2024".
            val date = simpleDate.parse(selectedDateString)
            val currentTimeZone = Calendar.getInstance().timeZone.id
            val offset = TimeZone.getTimeZone(currentTimeZone)
                .getOffset(date!!.time)
            Date(date.time + offset)
        } else {
            simpleDate.parse(selectedDateString)
        }
        // English month abbreviations, which getVacationDays parses back with Locale.US.
        val format = SimpleDateFormat("dd MMM yyyy", Locale("en"))
        return format.format(date)
    }

    override fun formatSecondsToHhMm(seconds: Int): String {
        val hours = seconds / 3600 // Hours represents first 2 places
        // Leftover seconds are dropped: 3725 gives "01:02"; hours above 99 print in full.
        val minutes = (seconds - hours * 3600) / 60 // Minutes represent last 2 places
        val hoursString = String.format("%02d", hours)
        val minutesString = String.format("%02d", minutes)
        return "$hoursString:$minutesString"
    }

    override fun getDateBeforeDays(numberOfDays: Int, dateString: String): String {
        // The string argument is a format pattern, not a date; output is now minus the given days,
        // rendered in GMT.
        val dateFormat = SimpleDateFormat(dateString, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -numberOfDays)
        return dateFormat.format(cal.time)
    }

    override fun convertSecondsToDayHours(
        seconds: Long,
        isAmPmConversion: Boolean
    ): Triple<Int, String, String> {

        // formatElapsedTime gives "MM:SS" under an hour and "H:MM:SS" from an hour on, so the
        // padding below brings short forms to three parts.
        var timeString = DateUtils.formatElapsedTime(seconds)
        if (seconds == 86400L) { // When 24.00 hrs is converted into hrs & min
            // A full day would format as "24:00:00" and is mapped to midnight.
            timeString = "00:00:00"
        } else {
            if (timeString.length <= 5) {
                timeString = "00:$timeString"
            }
        }
        var hour: Int
        var minutes: String
        try {
            hour = timeString.split(":")[0].toInt()
            val splitValues = timeString.split(":").size
            minutes = if (splitValues == 1 || splitValues == 2) {
                timeString
            } else {
                // Drops the seconds: "1:02:05" gives "1:02".
                timeString.substringBeforeLast(":")
            }
            if (!isAmPmConversion) {
                val parser = SimpleDateFormat("HH:mm", Locale("en"))
                val formatter = SimpleDateFormat("hh:mm a", Locale("en"))
                val date = parser.parse(minutes)
                // With the flag false the hour-minute text becomes 12-hour form: "1:02" turns into
                // "01:02 AM", and 45 seconds ("00:00:45") gives "12:00 AM".
                minutes = formatter.format(date!!)
            }
            return Triple(hour, minutes, timeString)
        } catch (exception: NumberFormatException) {
            exception.printStackTrace()
            val crashTime = Unit.toString()
            Log.e("NumberFormatException::convertSecondsToDayHours()", "timeString:: $timeString ::$crashTime")
        }
        // Reached only after a NumberFormatException, returning 0 and empty strings.
        hour = 0
        minutes = ""
        timeString = ""
        return Triple(hour, minutes, timeString)
    }

    override fun convertDayHoursMinToSecond(
        hour: Int,
        minutes: Int
    ): Long {

        val secondsForHour = hour * 60 * 60 // Hour to seconds
        val secondsForMinutes = minutes * 60 // Minutes to seconds
        // Summed in Int before widening to Long: (2, 30) gives 9000.
        return (secondsForHour + secondsForMinutes).toLong() // return in long
    }

    override fun convertSecondsToDayHoursMinuteSecond(seconds: Long): Triple<Int, Int, Int> {
        // Whole days are discarded first: 90061 seconds leaves 3661, which returns (1, 1, 1).
        val secInDay = seconds % (24 * 3600)
        val timeString = "${secInDay / 3600}:${(secInDay % 3600) / 60}:${((secInDay % 3600) % 60)}"
        var hour = 0
        var minutes = 0
        var seconds = 0
        hour = timeString.split(":")[0].toInt()
        minutes = timeString.split(":")[1].toInt()
        seconds = timeString.split(":")[2].toInt()
        return Triple(hour, minutes, seconds)
    }

    override fun fetchConvertedDateTime(
        timeTriple: Triple<Int, Int, Int>,
        hourMinuteTime: Pair<Int, Int>
    ): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendarStart = Calendar.getInstance()
        // This set overload leaves the current seconds and milliseconds in place, so the output
        // shows the current second; the month is zero-based, as fetchDateTriple returns it.
        // Example: (2024, 2, 15) and (9, 30) give "2024-03-15T09:30:ss".
        calendarStart.set(
            timeTriple.first,
            timeTriple.second,
            timeTriple.third,
            hourMinuteTime.first,
            hourMinuteTime.second
        )
        return simpleDate.format(calendarStart.time)
    }

    override fun fetchDateTriple(date: String): Triple<Int, Int, Int> {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
        val calendarStart = Calendar.getInstance()
        try {
            // On a parse failure the calendar keeps today's date, which is what the triple then
            // returns.
            calendarStart.time = simpleDate.parse(date)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        // Calendar.MONTH is zero-based, so March comes back as 2.
        return Triple(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH))
    }

    override fun getDateFromHourTimeString(hourTimeString: String?): LocalTime? {
        // A null argument returns null without parsing.
        if (hourTimeString == null) return null
        try {
            // An invalid string throws DateTimeParseException, which is caught below.
            return LocalTime.parse(hourTimeString, DateTimeFormatter.ISO_LOCAL_TIME)
        } catch (exception: DateTimeParseException) {
            exception.printStackTrace()
            val crashDate = Unit.toString()
            Log.e("DateTimeParseException::getDateFromHourTimeString()", "hourString:: $hourTimeString ::$crashDate")
        } catch (exception: ParseException) {
            exception.printStackTrace()
            val crashDate = Unit.toString()
            Log.e("ParseException::getDateFromHourTimeString()", "hourString:: $hourTimeString ::$crashDate")
        } catch (exception: ClassNotFoundException) {
            exception.printStackTrace()
            val crashDate = Unit.toString()
            Log.e("ClassNotFoundException::getDateFromHourTimeString()", "hourString:: $hourTimeString ::$crashDate")
        } catch (exception: NoClassDefFoundError) {
            exception.printStackTrace()
            val crashDate = Unit.toString()
            Log.e("NoClassDefFoundError::getDateFromHourTimeString()", "hourString:: $hourTimeString ::$crashDate")
        }
        // Every caught failure is logged and ends here, returning null.
        return null
    }

    override fun getFormattedTime(hour: Int, minuteValue: Int, second: Int, isAmPmConversion: Boolean): String {
        return if (second == 0) {
            when {
                isAmPmConversion -> {
                    when {
                        hour >= 12 -> {
                            when {
                                // Hours 13 to 23 drop 12 and get PM, 12 stays with PM, and hours
                                // below 12 keep their value with AM: (15, 5, 0, true) gives "03:05
                                // PM", (0, 5, 0, true) gives "00:05 AM".
                                hour != 12 -> "${String.format("%02d:%02d", hour.minus(12), minuteValue)} PM"
                                else -> "${String.format("%02d:%02d", hour, minuteValue)} PM"
                            }
                        }
                        else -> "${String.format("%02d:%02d", hour, minuteValue)} AM"
                    }
                }
                else -> "${String.format("%02d:%02d", hour, minuteValue)}"
            }
        } else {
            // A nonzero second adds a third two-digit field, with the same hour rules.
            when {
                isAmPmConversion -> {
                    when {
                        hour >= 12 -> {
                            when {
                                hour != 12 -> "${String.format("%02d:%02d:%02d", hour.minus(12), minuteValue, second)} PM"
                                else -> "${String.format("%02d:%02d:%02d", hour, minuteValue, second)} PM"
                            }
                        }
                        else -> "${String.format("%02d:%02d:%02d", hour, minuteValue, second)} AM"
                    }
                }
                else -> "${String.format("%02d:%02d:%02d", hour, minuteValue, second)}"
            }
        }
    }

    override fun getVacationDays(vacationStartDate: String, vacationEndDate: String): ArrayList<CalendarDay> {
        val allVacationDays: ArrayList<CalendarDay> = arrayListOf()
        // Both ends go through formatDate with the offset shift, so each boundary day is the local
        // date of the shifted time.
        val stringStartDate = formatDate(vacationStartDate, true)
        val stringEndDate = formatDate(vacationEndDate, true)

        val formatter = DateTimeFormatterBuilder().appendPattern("dd MMM yyyy").toFormatter(Locale.US)

        var startDate = formatter.parse(stringStartDate, LocalDate.FROM)
        // Parsing with Locale.US matches the English month names that formatDate writes.
        val endDate = formatter.parse(stringEndDate, LocalDate.FROM)

        // Combining all the dates and converting into calender day.
        while (!startDate.isAfter(endDate)) {
            // CalendarDay months are zero-based here, hence the -1; the range includes both ends,
            // so 14 to 16 Mar gives three days, and an end before the start gives an empty list.
            allVacationDays.add(CalendarDay.from(startDate.year, startDate.monthValue - 1, startDate.dayOfMonth))
            startDate = startDate.plusDays(1)
        }
        return allVacationDays
    }

    override fun getDateFromVacationDay(vacationDay: CalendarDay, timeString: String, isNeedSimpleDate: Boolean): String {
        // true parses 24-hour "09:30"; false parses 12-hour "09:30 AM" with Locale.US markers.
        val timeDate: org.threeten.bp.LocalTime = if (isNeedSimpleDate) {
            //24 HH format for get specific start or end date.
            val timeFormatter = DateTimeFormatterBuilder().appendPattern("HH:mm").toFormatter(Locale.US)
            timeFormatter.parse(timeString, org.threeten.bp.LocalTime.FROM)
        } else {
            //12 hh formate for get initial start or end date.
            val localTimeString = if (timeString == "12:00 AM") "12:00 AM" else timeString
            val timeFormatter = DateTimeFormatterBuilder().appendPattern("hh:mm a").toFormatter(Locale.US)
            timeFormatter.parse(localTimeString, org.threeten.bp.LocalTime.FROM)
        }
        val systemZone = ZoneId.systemDefault()
        // The +1 turns the CalendarDay month back to 1-based; ofLocal with no preferred offset
        // moves a time in a DST gap forward and takes the earlier offset in an overlap.
        val zonedDateTime = ZonedDateTime.ofLocal(LocalDateTime.of(LocalDate.of(vacationDay.year, vacationDay.month + 1, vacationDay.day), timeDate), systemZone, null)
        // XXX writes the offset with a colon, such as +01:00, or Z for UTC, unlike the ZZ form
        // used elsewhere. Example: (2024, 2, 15) with "09:30" in UTC+1 gives
        // "2024-03-15T09:30:00+01:00".
        val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ssXXX").toFormatter()
        return formatter.format(zonedDateTime)
    }
}
