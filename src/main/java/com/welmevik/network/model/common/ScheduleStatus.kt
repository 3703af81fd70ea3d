/*
 * Lists the schedule states, each with a lowercase string in value.
 */
package com.welmevik.network.model.common

enum class ScheduleStatus(val value: String) {
    OVERRIDE("override"),
    VACATION("vacation"),
    WEEKLY("weekly"),
    FALLBACK("fallback")
}
