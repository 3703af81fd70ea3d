package com.welmevik.core.utils.date

/**
 * Selects a short or a full weekday name.
 */
enum class WeekDayFormat {
    SHORT, FULL
}
