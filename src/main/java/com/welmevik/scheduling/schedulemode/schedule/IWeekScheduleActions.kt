/*
 * Callbacks raised by a weekly schedule screen: changing the week format, tapping or long-pressing
 * a day's mode, and deleting or copying a day's schedule at a position.
 */
package com.welmevik.scheduling.schedulemode.schedule

import android.view.View

import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

interface IWeekScheduleActions {
    fun onChangeWeekFormatClicked()
    fun onDayModeClicked(modePosition : Int , eventProps : EventProps?)
    fun onDayModeLongPress(eventProps : EventProps,view: View)
    fun onDeleteScheduleClicked(position : Int ,dayScheduleProps: DayScheduleProps)
    fun onCopyScheduleClicked(position: Int , dayScheduleProps : DayScheduleProps)
}
