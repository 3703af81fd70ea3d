/*
 * Three schedule sections as plain constants: week, vacation and modes.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class ScheduleOptions {
    WEEK_SCHEDULE,
    VACATION_SCHEDULE,
    MODES_SCHEDULE
}
