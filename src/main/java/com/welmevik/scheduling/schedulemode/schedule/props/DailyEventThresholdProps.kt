/*
 * Groups a schedule id with two day-index integers as one immutable value.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

data class DailyEventThresholdProps(
    val scheduleId: Int,
    val dayIndex: Int,
    val dayIndexCount: Int
)
