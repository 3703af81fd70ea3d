/*
 * Marks which boundary, start or end, a time value refers to.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

enum class TimeType {
    STARTS,
    ENDS
}
