/*
 * Lists the supported ways of splitting a week into day groups, each with a numeric id, a format
 * string and the matching DayRange list, whose groups appear in the same order as in the string.
 */
package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange

/**
 * Ways of grouping the days of a weekly schedule (day 0 is Monday). The id is what a schedule
 * stores, the value what the cloud calls the format (the day groups by their short English names),
 * and the day ranges are the groups whose events are edited together.
 */
enum class WeekFormat(val id: Int, val value: String, val dayRange: ArrayList<DayRange>) {
    /**
     * Each list instance belongs to its enum constant, so changes made to it are seen by every
     * user of that constant.
     */
    FORMAT_INDIVIDUAL_DAYS(
        0, "mon,tue,wed,thu,fri,sat,sun",
        arrayListOf(
            DayRange(0, 0), DayRange(1, 1), DayRange(2, 2), DayRange(3, 3),
            DayRange(4, 4), DayRange(5, 5), DayRange(6, 6)
        )
    ),
    FORMAT_WORK_WEEK_SAT_AND_SUN(1, "mon-fri,sat-sun", arrayListOf(DayRange(0, 4), DayRange(5, 6))),
    FORMAT_WORK_WEEK_SAT_SUN(
        2, "mon-fri,sat,sun",
        arrayListOf(DayRange(0, 4), DayRange(5, 5), DayRange(6, 6))
    ),
    FORMAT_WHOLE_WEEK(3, "mon-sun", arrayListOf(DayRange(0, 6)))
}
