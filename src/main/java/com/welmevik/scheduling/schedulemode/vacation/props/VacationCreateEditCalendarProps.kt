/*
 * Bundles the input for creating or editing a vacation calendar: nested lists of calendar days, an
 * edit flag, an optional selected vacation, two optional availability flags and a LiveData
 * vacation list.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import androidx.lifecycle.LiveData
import com.prolificinteractive.materialcalendarview.CalendarDay

data class VacationCreateEditCalendarProps (
                val dates: List<List<CalendarDay>>,
                val isEditVacation: Boolean,
                val selectedVacation: VacationScheduleProps?,
                val vacationDisableAvailable: Boolean?,
                val namedVacationAvailable: Boolean?,
                val vacationList: LiveData<List<VacationScheduleProps>>
                )
