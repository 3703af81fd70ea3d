/*
 * Describes one schedule mode by id and name, with a mutable selected flag, and exposes it as
 * OptionProps.
 */
package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

class ScheduleModes(
    val modeId : Int = 0,
    override val name: String,
    var selected:Boolean = false
) : OptionProps{
    override val option: ScheduleOptions
        get() = TODO("Not yet implemented")
}
