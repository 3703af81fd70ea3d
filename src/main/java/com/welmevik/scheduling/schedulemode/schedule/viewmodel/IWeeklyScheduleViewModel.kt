package com.welmevik.scheduling.schedulemode.schedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

interface IWeeklyScheduleViewModel {

    /**
     * MutableLiveData is exposed, so observers may also post new visibility values.
     */
    val progressVisibility: MutableLiveData<Boolean>
    fun setWeekFormatForConfirmation(weekFormat: WeekFormat)

    /**
     * The week format row the user tapped becomes the pending week format.
     */
    fun checkChange(props: WeekFormatProps)
}
