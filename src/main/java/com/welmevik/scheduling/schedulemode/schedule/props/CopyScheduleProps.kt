/*
 * Pairs a day range and a title with a selection flag that can change.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

data class CopyScheduleProps(
    val groups: DayRange,
    val title: String,
    var isSelected: Boolean = false
)
