/*
 * Three event kinds, wrapped, blank and scheduled, as plain enum constants.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class EventType {
    WRAPPED,
    BLANK,
    SCHEDULED
}
