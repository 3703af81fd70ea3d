/*
 * Switches the history chart between day, week, month, year and custom periods when an entry in
 * the chart's time list is tapped. The chosen entry's text is matched against localized string
 * resources, and each match runs its own branch. A branch clears the chart and grid and hides the
 * list. It then normalizes the `dateFrom` and `dateTo` strings shared through ChartActivity's
 * companion object and, for the fixed periods, asks the view model for data. Finally it refreshes
 * the period labels, the prev/next arrow alpha and the x-axis settings, and calls `resetHandler`
 * last. Because the dates and range-bar values live in the companion object, each branch starts
 * from whatever the previous selection or navigation left there. The dates must be settled before
 * the labels and formatters read `dateFrom`.
 */
package com.welmevik.history.chart

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.view.View
import android.widget.AdapterView
import com.welmevik.history.chart.ChartActivity.Companion.dateFrom
import com.welmevik.history.chart.ChartActivity.Companion.dateTo
import com.welmevik.history.chart.ChartActivity.Companion.getMonthDays
import com.welmevik.history.chart.ChartActivity.Companion.isOrientationLandscape
import com.welmevik.history.chart.ChartActivity.Companion.rangeBarEndValue
import com.welmevik.history.chart.ChartActivity.Companion.rangeBarStartValue
import com.welmevik.history.chart.ChartActivity.Companion.rotateIndicator
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.DayValueFormatter
import com.welmevik.history.chart.props.MonthValueFormatter
import com.welmevik.history.chart.props.WeekValueFormatter
import com.welmevik.history.chart.props.YearValueFormatter
import com.welmevik.pro.R
import java.util.Calendar
import java.util.Locale

/**
 * Holds the activity it serves and reads and writes that activity's bindings, helpers and
 * companion state directly, so it has no state of its own.
 */
class ChartTimeItemClickListener(
    private val activity: ChartActivity
) : AdapterView.OnItemClickListener {
    /**
     * The `!!` on `adapterView` throws if the callback arrives without an adapter view. The item
     * is cast to String, so the list must hold strings. An entry that matches none of the five
     * resources leaves the screen unchanged.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Matching uses the localized resource text rather than the position, so list entries must
        // be built from exactly these strings.
        if (adapterView!!.getItemAtPosition(position) as String ==
            activity.getString(R.string.charts_day)
        ) {
            activity.binding.timePeriodNext.visibility = View.VISIBLE
            activity.binding.timePeriodPrev.visibility = View.VISIBLE
            // The expand button stays disabled after a period is chosen; the shown code does not
            // enable it again.
            activity.binding.timeExpandButton.isEnabled = false
            // The toolbar copies of the arrows are made visible only in landscape; in portrait
            // their visibility is left as it was.
            if (isOrientationLandscape(activity.resources.configuration.orientation)) {
                activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
            }
            // Old data is cleared and the grid is put into its loading state before a new request
            // goes out, so stale values are not shown next to the new range.
            activity.clearChartData()
            activity.setGridLoadingView()
            activity.setupGridView()
            rotateIndicator(activity.binding.timeExpandButton)
            activity.binding.tvTimeView.text =
                activity.getString(R.string.charts_day)
            activity.binding.chartTimeListView.visibility = View.GONE
            // `checkValidDate` receives the subscription flag. The `!!` on its value throws if
            // that flag has not been set yet; the same applies in every branch.
            dateFrom = activity.dateUtil.checkValidDate(
                dateFrom,
                activity.accessManager.isHistorySubscription.value!!
            )
            // An empty `dateTo` is the starting case. The next arrows are dimmed to half alpha,
            // the previous arrows are shown fully, and the period-specific view-model call is used
            // instead of `onCustomClick`.
            if (dateTo.isEmpty()) {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                activity.binding.timePeriodPrev.alpha = 1.0f
                activity.binding.toolbarTimePeriodPrev.alpha = 1.0f
                // `dateTo` is derived from `dateFrom` with the flag false. In the else branch,
                // `dateFrom` is first rewritten with the flag true, so both bounds come from the
                // same day.
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    dateFrom,
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ),
                    false
                )
                // The first load uses `onDayClick`. Later loads go through `onCustomClick` with
                // the current parameters and `DateRange.DAY`.
                activity.viewModel.onDayClick(dateFrom, dateTo)
            } else {
                dateFrom = activity.dateUtil.getGmtForSpecificDate(
                    dateFrom,
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ),
                    true
                )
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    dateFrom,
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ),
                    false
                )
                activity.viewModel.onCustomClick(
                    activity.parameterManager.getParameters(),
                    dateFrom, dateTo, DateRange.DAY, true
                )
            }
            // The range bar start sits one unit before its end for a day. The other branches use
            // 30 for a month, 7 for a week and 365 for a year.
            rangeBarStartValue = rangeBarEndValue - 1
            // This fallback runs after the request has been sent, so it affects only the labels
            // and the formatter below, not the data asked for.
            if (dateFrom.isEmpty()) {
                dateFrom = activity.dateUtil.initialTimeForDay
            }
            activity.binding.timePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
            activity.binding.toolbarTimePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
            // The next arrows are at full alpha unless `dateTo` falls on today, when they are
            // dimmed. This formatter is built without an explicit locale, unlike the ones above.
            if (!activity.dateUtil.isDayToday(
                    dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                )
            ) {
                activity.binding.timePeriodNext.alpha = 1.0f
                activity.binding.toolbarTimePeriodNext.alpha = 1.0f
            } else {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
            }
            // 86400 is the number of seconds in a day. With a granularity of 900, the axis has
            // 86400 / 900 = 96 steps.
            activity.xAxisMaximum = 86400.0f
            activity.granularity = 900.0f
            // The formatter is built from the final `dateFrom`, so it must be created after the
            // fallback above.
            activity.xValueFormatter = DayValueFormatter(
                dateFrom,
                activity.timeUtility,
                activity,
                activity.dateUtility
            )
            // Each branch ends with `resetHandler`, after the axis values and formatter are in
            // place.
            activity.resetHandler()
        } else if (adapterView.getItemAtPosition(position) as String ==
            activity.getString(R.string.charts_month)
        ) {
            activity.binding.timePeriodNext.visibility = View.VISIBLE
            activity.binding.timePeriodPrev.visibility = View.VISIBLE
            activity.binding.timeExpandButton.isEnabled = false
            if (isOrientationLandscape(activity.resources.configuration.orientation)) {
                activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
            }
            activity.clearChartData()
            activity.setGridLoadingView()
            activity.setupGridView()
            rotateIndicator(activity.binding.timeExpandButton)
            activity.binding.tvTimeView.text =
                activity.getString(R.string.charts_month)
            activity.binding.chartTimeListView.visibility = View.GONE
            // Even in the starting case the date is validated first, although the line after the
            // empty check then replaces `dateFrom` with `initialTimeForMonth`.
            dateFrom = activity.dateUtil.checkValidDate(
                dateFrom,
                activity.accessManager.isHistorySubscription.value!!
            )

            if (dateTo.isEmpty()) {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                activity.binding.timePeriodPrev.alpha = 1.0f
                activity.binding.toolbarTimePeriodPrev.alpha = 1.0f
                dateFrom = activity.dateUtil.initialTimeForMonth
                // `dateTo` comes from `getLastAndFirstDateOfMonth` called with true on the new
                // `dateFrom`, then passed through `getGmtForSpecificDate` with false.
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfMonth(
                        dateFrom,
                        true
                    ),
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), false
                )
                // The request goes out with the `dateTo` computed just above. The recomputation
                // below changes only the shared value that later code reads.
                activity.viewModel.onMonthClick(dateFrom, dateTo)
                // The calendar starts at the current moment in the activity's locale and jumps to
                // the month's actual last day, for example 28 or 29 in February or 31 in January,
                // keeping the current time of day.
                val calendar = Calendar.getInstance(activity.locale)
                calendar[Calendar.DAY_OF_MONTH] =
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").format(
                        calendar.time
                    )
                    , SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), false
                )
            } else {
                // The same helper is called with false to give the new `dateFrom`. `dateTo` is
                // then computed from that new `dateFrom` with true, so both ends belong to one
                // month.
                dateFrom = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfMonth(
                        dateFrom,
                        false
                    )
                    , SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), true
                )
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfMonth(
                        dateFrom,
                        true
                    ), SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), false
                )
                activity.viewModel.onCustomClick(
                    activity.parameterManager.getParameters(),
                    dateFrom, dateTo, DateRange.MONTH, true
                )
            }
            rangeBarStartValue = rangeBarEndValue - 30
            activity.binding.timePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
            activity.binding.toolbarTimePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
            // Month and year hand the arrow state to `setPrevNextActive` using the label text. Day
            // and week set the alpha inline instead.
            activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
            // The axis spans the month's day count in seconds; a 30-day month gives 30 × 86400 =
            // 2,592,000, with one step per day.
            activity.xAxisMaximum = getMonthDays() * 86400.0f
            activity.granularity = 86400.0f
            activity.xValueFormatter = MonthValueFormatter(dateFrom)
            activity.resetHandler()
        } else if (adapterView.getItemAtPosition(position) as String ==
            activity.getString(R.string.charts_week)
        ) {
            // This one formatter parses `dateFrom` and formats the computed week bounds, so both
            // use the same pattern.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            activity.binding.timePeriodNext.visibility = View.VISIBLE
            activity.binding.timePeriodPrev.visibility = View.VISIBLE
            activity.binding.timeExpandButton.isEnabled = false
            if (isOrientationLandscape(
                    activity.resources.configuration.orientation
                )
            ) {
                activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
            }
            activity.clearChartData()
            activity.setGridLoadingView()
            activity.setupGridView()
            rotateIndicator(activity.binding.timeExpandButton)
            activity.binding.tvTimeView.text =
                activity.getString(R.string.charts_week)
            activity.binding.chartTimeListView.visibility = View.GONE
            dateFrom = activity.dateUtil.checkValidDate(dateFrom,
                activity.accessManager.isHistorySubscription.value!!)
            // `parse` throws if `dateFrom` does not match the pattern, so `checkValidDate` must
            // return a string in this format.
            val date = dateFormat.parse(dateFrom)
            val calendar = Calendar.getInstance(activity.locale)
            calendar.time = date
            // Despite its name, the value is a count of days added to step one week.
            val dayOfMonth = 7
            // This moves to the first day of the week for the locale's calendar. If stepping a
            // week from there changes month, `dateFrom` becomes that next week's start. Otherwise
            // the calendar goes back to the original date. Example with weeks starting on Sunday:
            // for Wednesday the 15th, the week start is the 12th and plus 7 is the 19th, still the
            // same month, so the calendar resets to the 15th and the end becomes the 22nd. For
            // Wednesday the 29th of a 31-day month, plus 7 from the 26th lands on the 2nd, so
            // `dateFrom` becomes the 2nd and the end the 9th.
            calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
            val currentMonth = calendar[Calendar.MONTH]
            calendar.add(Calendar.DAY_OF_YEAR, dayOfMonth)
            val nextMonth = calendar[Calendar.MONTH]
            if (currentMonth != nextMonth) {
                dateFrom = dateFormat.format(calendar.time)
            } else {
                calendar.time = date
            }
            calendar.add(Calendar.DAY_OF_YEAR, dayOfMonth)
            val endWeekDay = calendar.time
            if (dateTo.isEmpty()) {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                activity.binding.timePeriodPrev.alpha = 1.0f
                activity.binding.toolbarTimePeriodPrev.alpha = 1.0f
                // In the starting case `dateFrom` is replaced by `getInitialTimeForWeek`, while
                // `dateTo` still comes from `endWeekDay`, which was computed from the earlier
                // `dateFrom`.
                dateFrom = activity.dateUtil.getInitialTimeForWeek()
                dateTo = activity.dateUtil.getGmtForSpecificDate(dateFormat.format(endWeekDay),
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                activity.viewModel.onWeekClick(dateFrom, dateTo)
                // After the request, `dateTo` is recomputed as `firstDayOfWeek` + 6 of the current
                // week. With Sunday as 1, that gives 7, which is Saturday.
                val weekEndCalendar = Calendar.getInstance(activity.locale)
                weekEndCalendar[Calendar.DAY_OF_WEEK] = weekEndCalendar.firstDayOfWeek + 6
                dateTo =
                    activity.dateUtil.getGmtForSpecificDate(
                        dateFormat.format(weekEndCalendar.time),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ",
                            Locale.getDefault()), false)
            } else {
                dateTo = activity.dateUtil.getGmtForSpecificDate(dateFormat.format(endWeekDay),
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()), false)
                // Later week loads pass the week-adjusted `dateFrom` and the end seven days past
                // the calendar position to `onCustomClick`.
                activity.viewModel.onCustomClick(
                    activity.parameterManager.getParameters(),
                    dateFrom, dateTo, DateRange.WEEK, true)
            }
            rangeBarStartValue = rangeBarEndValue - 7
            activity.binding.timePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
            activity.binding.toolbarTimePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
            // The next arrows stay dimmed while `dateTo` is in the current week, so no later week
            // is offered.
            if (!activity.dateUtil.isCurrentWeek(dateTo)) {
                activity.binding.timePeriodNext.alpha = 1.0f
                activity.binding.toolbarTimePeriodNext.alpha = 1.0f
            } else {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
            }
            // 604800 is 7 × 86400, a week in the same unit as the day axis, with one step per day.
            activity.xAxisMaximum = 604800.0f
            activity.granularity = 86400.0f
            activity.xValueFormatter = WeekValueFormatter(dateFrom)
            activity.resetHandler()
        } else if (adapterView.getItemAtPosition(position) as String ==
            activity.getString(R.string.charts_year)
        ) {
            activity.binding.timePeriodNext.visibility = View.VISIBLE
            activity.binding.timePeriodPrev.visibility = View.VISIBLE
            activity.binding.timeExpandButton.isEnabled = false
            if (isOrientationLandscape(activity.resources.configuration.orientation)) {
                activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
            }
            activity.clearChartData()
            activity.setGridLoadingView()
            activity.setupGridView()
            rotateIndicator(activity.binding.timeExpandButton)
            activity.binding.tvTimeView.text =
                activity.getString(R.string.charts_year)
            activity.binding.chartTimeListView.visibility = View.GONE
            dateFrom = activity.dateUtil.checkValidDate(
                dateFrom,
                activity.accessManager.isHistorySubscription.value!!
            )
            if (dateTo.isEmpty()) {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                activity.binding.timePeriodPrev.alpha = 1.0f
                activity.binding.toolbarTimePeriodPrev.alpha = 1.0f
                // The first year load uses `initialTimeForYear`. Its end comes from
                // `getLastAndFirstDateOfYear` with true, passed the same pattern as the other date
                // strings.
                dateFrom = activity.dateUtil.initialTimeForYear
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfYear(
                        dateFrom,
                        "yyyy-MM-dd'T'HH:mm:ssZZ", true
                    ),
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ),
                    false
                )
                activity.viewModel.onYearClick(dateFrom, dateTo)
            } else {
                // Later year loads normalize `dateFrom` with false and derive `dateTo` from that
                // new `dateFrom` with true, so both ends lie in one year.
                dateFrom = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfYear(
                        dateFrom,
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        false
                    )
                    , SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), true
                )
                dateTo = activity.dateUtil.getGmtForSpecificDate(
                    activity.dateUtil.getLastAndFirstDateOfYear(
                        dateFrom,
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        true
                    ), SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ), false
                )
                activity.viewModel.onCustomClick(
                    activity.parameterManager.getParameters(),
                    dateFrom, dateTo, DateRange.YEAR, true
                )
            }
            rangeBarStartValue = rangeBarEndValue - 365
            activity.binding.timePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
            activity.binding.toolbarTimePeriodTextView.text =
                activity.historyView.getFormattedTimeToDisplay(
                    dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
            activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
            // 525600 is 365 × 1440, so a granularity of 1440 gives 365 steps across the year.
            activity.xAxisMaximum = 525600.0f
            activity.granularity = 1440.0f
            activity.xValueFormatter = YearValueFormatter(dateFrom)
            activity.resetHandler()
        } else if (adapterView.getItemAtPosition(position) as String ==
            activity.getString(R.string.custom)
        ) {
            // The custom branch leaves the arrow visibility and the expand button as they are, and
            // sends no data request itself.
            activity.clearChartData()
            activity.setGridLoadingView()
            activity.setupGridView()
            rotateIndicator(activity.binding.timeExpandButton)
            activity.binding.tvTimeView.text =
                activity.getString(R.string.custom)
            activity.binding.chartTimeListView.visibility = View.GONE
            dateFrom = activity.dateUtil.checkValidDate(
                dateFrom,
                activity.accessManager.isHistorySubscription.value!!
            )
            // With no end date yet, the range collapses to the single date in `dateFrom`.
            if (dateTo.isEmpty()) {
                dateTo = dateFrom
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                activity.binding.timePeriodPrev.alpha = 1.0f
                activity.binding.toolbarTimePeriodPrev.alpha = 1.0f
            }
            // Both labels show the two formatted bounds joined by a dash.
            activity.binding.timePeriodTextView.text =
                String.format(
                    activity.historyView.getFormattedTimeToDisplay(
                        dateFrom,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    ) +
                            " - " + activity.historyView.getFormattedTimeToDisplay(
                        dateTo,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    )
                )
            activity.binding.toolbarTimePeriodTextView.text =
                String.format(
                    activity.historyView.getFormattedTimeToDisplay(
                        dateFrom,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    ) +
                            " - " + activity.historyView.getFormattedTimeToDisplay(
                        dateTo,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    )
                )
            // The next arrow state is chosen by `isCurrentWeek` on `dateTo`, just as in the week
            // branch.
            if (!activity.dateUtil.isCurrentWeek(dateTo)) {
                activity.binding.timePeriodNext.alpha = 1.0f
                activity.binding.toolbarTimePeriodNext.alpha = 1.0f
            } else {
                activity.binding.timePeriodNext.alpha = 0.5f
                activity.binding.toolbarTimePeriodNext.alpha = 0.5f
            }

            // The custom range and values are applied from the shared dates set above, before
            // `resetHandler` runs.
            activity.setCustomRange()
            activity.setCustomValues()
            activity.resetHandler()
        }
    }
}
