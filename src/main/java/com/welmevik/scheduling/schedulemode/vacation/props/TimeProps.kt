/*
 * Carries a labelled time string, its TimeType, and an end-time label and string; only time can be
 * reassigned.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import androidx.databinding.BaseObservable
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType

data class TimeProps(
        val title: String,
        var time: String,
        val timeType: TimeType,
        val endTimeTitle: String,
        val endTime: String
) : BaseObservable()
