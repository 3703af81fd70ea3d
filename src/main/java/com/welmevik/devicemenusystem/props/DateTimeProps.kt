/*
 * Holds the date, time and time zone values shown in a date and time editor, split into separate
 * numeric fields.
 */
package com.welmevik.devicemenusystem.props

data class DateTimeProps(
    val isSetAutomatically: Boolean,
    val timeZonesList: List<String>,
    val currentTimeZone: String,
    val currentTime: String,
    val currentHour: Int,
    val currentMinute: Int,
    val currentDate: String,
    val currentYear: Int,
    val currentMonth: Int,
    val currentDayOfMonth: Int,
    val selectedPosition: Int,
    val is24Hour: Boolean
)
