package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class WeekDays {

    private val dateUtil = DateUtil()

    /**
     * Provides a week day display name for the provided start day and end day based on Week format.
     *
     * @param startDay        param which provides start day.
     * @param endDay          param which provides end day.
     * @param format          param which helps to decide on whether the provided display name should be a full format or short format.
     * @param useEnglishNames param which provides whether display names should be shown in english always.
     * @return returns a week day display name string.
     */
    fun getDisplayNameForDayRange(
        startDay: Int,
        endDay: Int,
        format: WeekDayFormat = WeekDayFormat.FULL,
        useEnglishNames: Boolean = false
    ): String {
        val dayNames = getWeekDayNames(format = format, useEnglishNames = useEnglishNames)

        // A day index outside 0..6 gives null here, so the call throws NoSuchElementException
        // instead of returning a name.
        val startDayName = dayNames[startDay]
        val endDayName = dayNames[endDay]

        return if (startDayName != null && endDayName != null) {
            // A single-day range, where start equals end, shows one name, e.g. "Mon" rather than
            // "Mon-Mon".
            if (startDayName == endDayName) {
                startDayName
            } else {
                "$startDayName-$endDayName"
            }
        } else {
            throw NoSuchElementException("Not a valid weekDay Index")
        }
    }

    /**
     * Provides a week format display name for the provided day range list based on Week format.
     *
     * @param dayRange        day range for each event.
     * @return returns a week format display name for the schedule configuration format.
     */
    fun getDisplayNameForWeekFormat(dayRange: ArrayList<DayRange>): String {
        var weekFormatDisplayName = ""
        val iterator = dayRange.iterator()
        while (iterator.hasNext()) {
            val range = iterator.next()
            weekFormatDisplayName += getDisplayNameForDayRange(range.startDay, range.endDay, format = WeekDayFormat.SHORT)
            // Ranges are joined with a bare comma, e.g. 0..4 and 5..6 in English short form give
            // "Mon-Fri,Sat-Sun".
            if (iterator.hasNext()) weekFormatDisplayName += ","
        }
        return weekFormatDisplayName
    }

    companion object {
        /**
         * Provides the day indexes covered by the provided day range.
         *
         * @param  range        day range of an event.
         * @return returns a list of day indexes.
         */
        fun getDayIdsForRange(range: DayRange): ArrayList<Int> {
            val days = ArrayList<Int>()
            // A range whose start day is above its end day is empty, so it adds no days.
            for (index in range.startDay..range.endDay) days.add(index)
            return days
        }

        /**
         * Counts the days covered by the provided day ranges.
         *
         * @param  dayRange        day range for events from Week day index- 0 to 6.
         * @return returns the number of days.
         */
        fun getDayCountInDayRange(dayRange: ArrayList<DayRange>): Int = dayRange.sumOf { getDayIdsForRange(it).size }

        /**
         * Provides a week day indexes based on Week format.
         */
        fun getWeekDayIds(): ArrayList<Int> {
            val weekDays = ArrayList<Int>()
            for (index in 0..6) {
                weekDays.add(index)
            }
            return weekDays
        }

        /**
         * Provides a work week day indexes of a week based on Week format.
         */
        fun getWorkWeekIds(): ArrayList<Int> {
            val workDays = getWeekDayIds()
            // This assumes index 0 is Monday, so the first five indexes are the work week.
            return ArrayList(workDays.subList(0, 5))
        }

        /**
         * Provides a week end day indexes of a week based on Week format.
         */
        fun getWeekEndIds(): ArrayList<Int> {
            val weekEndDays = getWeekDayIds()
            return ArrayList(weekEndDays.subList(5, weekEndDays.size))
        }
    }

    /**
     * Provides the day names of a week keyed by day index based on Week format.
     *
     * @param format          param which helps to decide on whether the day names be should a full format or short format.
     * @param useEnglishNames param which provides whether display names should be based on english always.
     * @return day names of a week based on Week format.
     */
    fun getWeekDayNames(format: WeekDayFormat, useEnglishNames: Boolean): Map<Int, String> {
        val weekdays = mutableMapOf<Int, String>()
        val weekNameList = arrayListOf<String>()

        val weekDayList = when (format) {
            WeekDayFormat.SHORT -> if (useEnglishNames) DateFormatSymbols.getInstance(Locale.ENGLISH).shortWeekdays
            else DateFormatSymbols.getInstance().shortWeekdays

            WeekDayFormat.FULL -> if (useEnglishNames) DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays
            else DateFormatSymbols.getInstance().weekdays
        }

        (weekDayList ?: emptyArray()).forEach { dayName ->
            if (dayName.isNotEmpty()) {
                weekNameList.add(dayName)
            }
        }

        val localWeek = Calendar.getInstance()
        // When the locale week starts on Monday (Calendar.MONDAY is 2), Sunday moves to index 6
        // and Monday to 0, e.g. Mon gets 0 and Sun gets 6. Otherwise Sunday stays at 0.
        if (localWeek.firstDayOfWeek == 2) {
            weekNameList.forEachIndexed { index, dayName ->
                when (index) {
                    0 -> weekdays[6] = dayName
                    else -> weekdays[index - 1] = dayName
                }
            }
        } else {
            weekNameList.forEachIndexed { index, dayName ->
                when (index) {
                    0 -> weekdays[0] = dayName
                    else -> weekdays[index] = dayName
                }
            }
        }

        // Sorting by key returns the names in day-index order 0..6.
        return weekdays.toList().sortedBy { (key, _) -> key }.toMap()
    }
}
