package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

/**
 * Pairs a display name with a schedule option for OptionProps.
 */
class ScheduleOptionsProps(override val name: String, override val option: ScheduleOptions) : OptionProps
