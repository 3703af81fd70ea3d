package com.welmevik.devicemenusystem.utils

/**
 * Update model for the date and time
 */
data class DateTimeUpdateModel (
    val setAutomatically: Boolean,
    val timeZone: String,
    val is24Hour: Boolean,
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
)
