/*
 * Turns chart x-axis values, read as epoch milliseconds, into date or time labels, and gives a
 * blank label for values outside the dateFrom to dateTo window. For week, month and year ranges,
 * the viewport's horizontal zoom is compared with a per-range threshold to pick a date-only label
 * or a minute-precision date-time label. Day ranges always show the time only. Both bounds are
 * parsed again on every call.
 */
package com.welmevik.history.util

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.history.chart.props.DateRange

import java.util.Date
import java.util.TimeZone

class XAxisValueFormatter(
    private val viewPortHandler: ViewPortHandler,
    private val dateRange: DateRange,
    private val dateUtil: IDateUtil,
    referenceTimestamp: Long,
    private val dateFrom: String,
    private val dateTo: String
) : IAxisValueFormatter {

    /**
     * Zoom threshold per range: for MONTHS, a zoom below 8x gives a date-only label, and 8x or
     * more gives a date-time label.
     */
    private val scale = when (dateRange) {
        DateRange.YEARS -> 12
        DateRange.MONTHS -> 8
        DateRange.WEEKS -> 5
        DateRange.DAYS -> 1
    }

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Truncation matters at the threshold: a scaleX of 7.9 becomes 7, which is still below a
        // threshold of 8.
        val factor = viewPortHandler.scaleX.toInt()
        val dateFormatter = dateUtil.getDateTTimeFormatter()
        // The default time zone is set on the returned formatter before the bounds are parsed, so
        // they are read as local time.
        dateFormatter.timeZone = TimeZone.getDefault()
        val startDate = dateFormatter.parse(dateFrom).time
        val endDate = dateFormatter.parse(dateTo).time
        return when (dateRange) {
            DateRange.WEEKS,
            DateRange.MONTHS,
            DateRange.YEARS,
            -> {
                if (factor < scale) {
                    // Both bounds are inclusive, so a value exactly equal to dateFrom or dateTo
                    // still gets a label.
                    if(startDate <=value.toLong() && endDate >= value.toLong()) {
                        dateUtil.getDateFormatter()
                            .format(Date(value.toLong()))
                    }else{
                       ""
                    }
                } else {
                    if(startDate <=value.toLong() && endDate >= value.toLong()) {
                        dateUtil
                            .getDateTimeFormatter()
                            .format(
                                dateUtil.clampTime(
                                    value.toLong(),
                                    DateUtil.DateComponents.MINUTES
                                )
                            )
                    }else{
                        ""
                    }
                }
            }
            // Days ignore the zoom factor.
            DateRange.DAYS ->{
                if(startDate <=value.toLong() && endDate >= value.toLong()) {
                    dateUtil
                        .getTimeFormatter()
                        .format(
                            dateUtil.clampTime(
                                value.toLong(),
                                DateUtil.DateComponents.MINUTES
                            )
                        )
                } else{
                    ""
                }
            }
        }
    }
}
