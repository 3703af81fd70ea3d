/*
 * Maps English weekday names to a day index under either week start. Each constant stores its
 * index when Monday is day 0 and when Sunday is day 0. getWeekDayId picks one of the two by the
 * first-day value it is given.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class WeekDaysEnum(val dayName: String, val dayIndexStartWithMonday: Int, val dayIndexStartWithSunday: Int) {
    MONDAY("Monday", 0, 1),
    TUESDAY("Tuesday", 1, 2),
    WEDNESDAY("Wednesday", 2, 3),
    THURSDAY("Thursday", 3, 4),
    FRIDAY("Friday", 4, 5),
    SATURDAY("Saturday", 5, 6),
    SUNDAY("Sunday", 6, 0);

    companion object {
        fun getWeekDayId(firstDayOfWeek: Int, dayName: String?): Int {
            // Only a firstDayOfWeek of exactly 1 selects Sunday-based indexes, so "Monday" gives
            // 1. Any other value uses Monday-based indexes, where "Monday" gives 0.
            return if (firstDayOfWeek == 1) {
                // Names match case-sensitively. A null or any other string falls to Sunday, giving
                // 0 here and 6 in the Monday branch.
                when (dayName) {
                    MONDAY.dayName -> MONDAY.dayIndexStartWithSunday
                    TUESDAY.dayName -> TUESDAY.dayIndexStartWithSunday
                    WEDNESDAY.dayName -> WEDNESDAY.dayIndexStartWithSunday
                    THURSDAY.dayName -> THURSDAY.dayIndexStartWithSunday
                    FRIDAY.dayName -> FRIDAY.dayIndexStartWithSunday
                    SATURDAY.dayName -> SATURDAY.dayIndexStartWithSunday
                    else -> SUNDAY.dayIndexStartWithSunday
                }
            } else {
                when (dayName) {
                    MONDAY.dayName -> MONDAY.dayIndexStartWithMonday
                    TUESDAY.dayName -> TUESDAY.dayIndexStartWithMonday
                    WEDNESDAY.dayName -> WEDNESDAY.dayIndexStartWithMonday
                    THURSDAY.dayName -> THURSDAY.dayIndexStartWithMonday
                    FRIDAY.dayName -> FRIDAY.dayIndexStartWithMonday
                    SATURDAY.dayName -> SATURDAY.dayIndexStartWithMonday
                    else -> SUNDAY.dayIndexStartWithMonday
                }
            }
        }
    }
}
