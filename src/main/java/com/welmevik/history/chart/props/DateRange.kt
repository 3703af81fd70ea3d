/*
 * Chart date ranges as fixed day counts, where MONTH is always 30 and YEAR always 365.
 */
package com.welmevik.history.chart.props

enum class DateRange(val days: Int) {
    DAY(1),
    WEEK(7),
    MONTH(30),
    YEAR(365),
}
