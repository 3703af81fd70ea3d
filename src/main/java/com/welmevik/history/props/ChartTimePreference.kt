/*
 * Chart time range settings; with all defaults, the period is 0, the dates are empty and there is
 * no shift.
 */
package com.welmevik.history.props

data class ChartTimePreference(
    val timePeriod: Int = 0,
    val toDate: String = "",
    val fromDate: String = "",
    val customInitialFromDate: String = "",
    val customInitialToDate: String = "",
    val isShiftCustomDates: Boolean = false
)
