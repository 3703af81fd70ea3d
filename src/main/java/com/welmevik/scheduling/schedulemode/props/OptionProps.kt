/*
 * Contract for a named choice that is tied to a ScheduleOptions value.
 */
package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

interface OptionProps {
    val name: String
    val option: ScheduleOptions
}
