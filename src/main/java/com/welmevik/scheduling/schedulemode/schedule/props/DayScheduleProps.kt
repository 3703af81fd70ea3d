/*
 * Pairs a title with a mutable list of events.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

data class DayScheduleProps(
    val title: String,
    val eventList: ArrayList<EventProps>
)
