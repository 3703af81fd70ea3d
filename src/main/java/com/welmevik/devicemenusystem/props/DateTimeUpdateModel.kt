/*
 * Carries the date, time and time zone settings chosen by the user.
 */
package com.welmevik.devicemenusystem.props

data class DateTimeUpdateModel(
    val setAutomatically: Boolean,
    val timeZone: String,
    val is24Hour: Boolean,
    val year: Int, val month: Int, val day: Int,
    val hour: Int, val minute: Int
)
