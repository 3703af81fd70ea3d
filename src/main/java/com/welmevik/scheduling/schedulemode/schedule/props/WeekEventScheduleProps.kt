/*
 * Event counts and per-day thresholds, defaulting to zero and an empty list.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

data class WeekEventScheduleProps(
    val dailyEventsCount: Int = 0,
    val maxEventNumber: Int = 0,
    val totalWeeklyEventsCount: Int = 0,
    val dailyThreshold: List<DailyEventThresholdProps> = emptyList()
)
