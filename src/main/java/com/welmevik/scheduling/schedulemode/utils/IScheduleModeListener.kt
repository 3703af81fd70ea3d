/*
 * Click callbacks for the schedule sections, plus one that receives the chosen override mode item.
 */
package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.props.ScheduleSwitchItemProps

interface IScheduleModeListener {
    fun onScheduleClick()
    fun onModesClick()
    fun onVacationClick()
    fun onSendToGroupClick()
    fun onOverrideModeSelected(item: ScheduleSwitchItemProps)
}
