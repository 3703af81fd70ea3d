/*
 * Turns each unhandled Event carrying a list of ChartProps into a redrawn line chart and a saved
 * chart state on the ChartActivity it was built with. It rebuilds the activity's parallel label
 * lists from cacheChartList and converts every parameter's entries into x offsets from
 * ChartActivity.dateFrom. Each parameter's points are split into separate line data sets at marker
 * points and added to one LineData. The x axis and zoom limits are then set for the current time
 * view. Last, it derives the time type, writes it with the date range to SharedPreferences as
 * JSON, and saves the parameter cache.
 */
package com.welmevik.history.chart

import android.content.SharedPreferences
import android.icu.text.SimpleDateFormat
import android.view.View
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.gson.Gson
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.chart.props.ChartProps
import com.welmevik.history.chart.props.ChartTimeType
import com.welmevik.history.chart.views.HistoryView
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.ChartTimePreference
import com.welmevik.history.util.ChartParameterUnits
import com.welmevik.pro.R
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class ChartDataObserver(private val activity: ChartActivity) : Observer<Event<*>> {
    override fun onChanged(event: Event<*>) {
        // A null content skips the whole method, so neither the chart nor the stored preferences
        // change.
        val chartPropsList = event.contentIfNotHandled as List<ChartProps>?

        if (chartPropsList != null) {
            // The period navigation and expand buttons are re-enabled for any non-null list, empty
            // or not.
            activity.binding.timePeriodNext.isEnabled = true
            activity.binding.toolbarTimePeriodNext.isEnabled = true
            activity.binding.timePeriodPrev.isEnabled = true
            activity.binding.toolbarTimePeriodPrev.isEnabled = true
            activity.binding.timeExpandButton.isEnabled = true
            if (chartPropsList.isNotEmpty()) {
                // The four label lists are cleared and refilled in cacheChartList order, so index
                // i in each refers to the same cached parameter.
                activity.labelsList.clear()
                activity.labelIds.clear()
                activity.labelsNameList.clear()
                activity.labelsUnitList.clear()

                activity.chartList.clear()
                // A new LineData is created so data sets from an earlier event are not kept
                // alongside the new ones.
                activity.completeLineDataSet = LineData()
                activity.cacheChartList.forEachIndexed { _, chartParameterPreference ->
                    activity.labelsList.add("${chartParameterPreference.parameterName} (${chartParameterPreference.parameterUnit})")
                    activity.labelsNameList.add(chartParameterPreference.parameterName)
                    activity.labelIds.add(chartParameterPreference.parameterId)
                    activity.labelsUnitList.add(chartParameterPreference.parameterUnit)
                }
                chartPropsList.forEachIndexed { _, chartProps ->
                    val unit = activity.parameterManager.getParameterUnit(
                        chartProps.parameterList.parameterId
                    )
                    // This flag is overwritten for every parameter, so after the loop it reflects
                    // only the unit of the last ChartProps.
                    ChartActivity.isCurvedGraphRequired =
                        ChartParameterUnits.values().any { it.unit == unit }
                    val yDataList = ArrayList<Float>()
                    val xDataList = ArrayList<Float>()
                    val valuesTriple: ArrayList<Triple<Long, Float, Float>> = arrayListOf()

                    chartProps.parameterList.entryList.forEach { entry ->
                        entry?.let { yDataList.add(it.y) }
                        // Each entry's data must be a Triple<Long, Float, Float> whose first value
                        // is the sample time in milliseconds and whose third value is checked
                        // below for the split marker.
                        val data = entry?.data as Triple<Long, Float, Float>
                        val timeInMillis: Long = data.first
                        val startTime = activity.dateUtil.getTimeInMillis(ChartActivity.dateFrom)
                        if (
                            timeInMillis < startTime
                        ) {
                            // abs(timeInMillis - timeInMillis) is always 0, so samples earlier
                            // than the start are all placed at x = 0.
                            xDataList.add(abs(timeInMillis - timeInMillis).toFloat() / 1000f)
                        } else {
                            if (activity.binding.tvTimeView.text.equals(activity.getString(R.string.charts_year))) {
                                // In year view x is in minutes since the start; otherwise it is in
                                // seconds. For example, a sample 90,000 ms after the start gives x
                                // = 90 in the seconds case or x = 1.5 in year view.
                                xDataList.add(abs((timeInMillis - startTime)).toFloat() / 1000f / 60)
                            } else
                                xDataList.add(abs((timeInMillis - startTime)).toFloat() / 1000f)
                        }
                        entry.data?.let {
                            valuesTriple.add(it as Triple<Long, Float, Float>)
                        }
                    }
                    val paramPref =
                        activity.parameterPreference[chartProps.parameterList.parameterId]
                    // Every parameterId in the incoming props must have an entry in
                    // parameterPreference, or this throws.
                    val parameterPreference = paramPref!!
                    val cacheChartList = activity.cacheChartList
                    val curveStyle = chartProps.curveStyle
                    val lineDataSets = ArrayList<ILineDataSet>()
                    var groupEntries = ArrayList<Entry>()
                    // The loop pairs yDataList, xDataList and valuesTriple by index, so it relies
                    // on one element per entry in each list. With thirds [1, -32768, 2, 3], it
                    // emits a set holding entry 0 at the marker and a set holding entries 2 and 3
                    // at the last index. The marker point itself is never plotted.
                    for (index in 0 until yDataList.size) {
                        val yValue = yDataList[index]
                        val triple = valuesTriple[index]
                        // A third value at or below -32760 splits the line into separate data sets.
                        if (triple.third.toInt() <= -32760) {
                            // A marker at index 0, or two markers in a row, adds a data set with
                            // no entries.
                            lineDataSets.add(
                                HistoryView.getLineDataSet(
                                    groupEntries, parameterPreference, parameterPreference,
                                    curveStyle, yDataList, cacheChartList
                                )
                            )
                            groupEntries = ArrayList()
                        } else {
                            groupEntries.add(Entry(xDataList[index], yValue, triple))
                            // The last group is emitted here because no marker follows it.
                            if (index == yDataList.size - 1) {
                                lineDataSets.add(
                                    HistoryView.getLineDataSet(
                                        groupEntries, parameterPreference, parameterPreference,
                                        curveStyle, yDataList, cacheChartList
                                    )
                                )
                                groupEntries = ArrayList()
                                groupEntries.add(Entry(xDataList[index], yValue, triple))
                            }
                        }
                    }
                    // Each segment goes into the combined LineData that the chart draws and also
                    // into chartList.
                    lineDataSets.forEach { lineDataSet ->
                        activity.completeLineDataSet.addDataSet(lineDataSet)
                        activity.chartList.add(lineDataSet)
                    }
                }

                activity.setupGridView()
                activity.binding.lineChart.data = activity.completeLineDataSet
                // dateFrom is converted only after all x offsets have been computed. The period
                // checks and the saved preference below read the converted value.
                ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                    ChartActivity.dateFrom,
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ),
                    true
                )

                // The formatter must read x in the same unit chosen above: minutes for year view,
                // seconds otherwise.
                activity.binding.lineChart.xAxis.valueFormatter = activity.xValueFormatter

                activity.binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                activity.binding.lineChart.xAxis.setLabelCount(4, true)
                activity.binding.lineChart.xAxis.setAvoidFirstLastClipping(true)
                activity.dateUtil.dateTTimeFormatter.timeZone = TimeZone.getDefault()
                // The axis spans 0 up to the activity's xAxisMaximum, matching x offsets measured
                // from the start time.
                activity.binding.lineChart.xAxis.axisMinimum = 0f
                activity.binding.lineChart.xAxis.axisMaximum = activity.xAxisMaximum
                activity.binding.lineChart.xAxis.granularity = activity.granularity

                activity.binding.lineChart.legend.isEnabled = false
                // Day view allows zooming up to 30x, and every other view allows 3x. The same
                // limit is applied to both axes.
                val maxScale = if (activity.binding.tvTimeView.text.equals(activity.getString(R.string.charts_day)))
                    30f
                else 3f
                val viewPortHandler: ViewPortHandler =
                    activity.binding.lineChart.viewPortHandler
                viewPortHandler.setMaximumScaleX(maxScale)

                activity.binding.lineChart.viewPortHandler.setMaximumScaleY(maxScale)

                activity.binding.lineChart.invalidate()
                activity.binding.gridView.visibility = View.VISIBLE
            } else {
                // With an empty list, the labels are rebuilt in the same way but no chart data is
                // assigned, so the chart shows its no-data text instead.
                activity.labelsList.clear()
                activity.labelIds.clear()
                activity.labelsNameList.clear()
                activity.labelsUnitList.clear()

                activity.cacheChartList.forEach { chartParameterPreference ->
                    activity.labelsList.add("${chartParameterPreference.parameterName} (${chartParameterPreference.parameterUnit})")
                    activity.labelsNameList.add(chartParameterPreference.parameterName)
                    activity.labelIds.add(chartParameterPreference.parameterId)
                    activity.labelsUnitList.add(chartParameterPreference.parameterUnit)
                }
                // The unit of every known parameter is appended after the cached units, so
                // labelsUnitList can end up longer than the other label lists.
                activity.parameterManager.getParameters().forEach {
                    val unit = activity.parameterManager.getParameterUnit(it.parameterId)
                    activity.labelsUnitList.add(unit)
                    ChartActivity.isCurvedGraphRequired = ChartParameterUnits.values().any { it.unit == unit }
                }
                activity.setupGridView()
                activity.binding.gridView.invalidate()
                activity.binding.lineChart.setNoDataText(activity.getString(R.string.warning_data_is_not_available))
                activity.setupGridView()
            }

            // Each cached preference is replaced with a new ChartParameterPreference built from
            // these five fields before the list is saved.
            activity.cacheChartList.forEachIndexed { index, chartParameterPreference ->
                val id = chartParameterPreference.systemId
                val parameterId = chartParameterPreference.parameterId
                val name = chartParameterPreference.parameterName
                val chartType = chartParameterPreference.chartType
                val parameterUnit = chartParameterPreference.parameterUnit
                activity.cacheChartList[index] =
                    ChartParameterPreference(id, parameterId, name, chartType, parameterUnit)
            }
            // The time type is chosen by comparing the displayed label text with the localized
            // strings. Any text that matches none of them gives 0.
            val timeType =
                when (activity.binding.tvTimeView.text.toString()) {
                    activity.getString(R.string.charts_day) -> {
                        ChartTimeType.DAY.timeTypeIndex
                    }

                    activity.getString(R.string.charts_week) -> {
                        ChartTimeType.WEEK.timeTypeIndex
                    }

                    activity.getString(R.string.charts_month) -> {
                        ChartTimeType.MONTH.timeTypeIndex
                    }

                    activity.getString(R.string.charts_year) -> {
                        ChartTimeType.YEAR.timeTypeIndex
                    }

                    activity.getString(R.string.custom) -> {
                        ChartTimeType.CUSTOM.timeTypeIndex
                    }

                    else -> {
                        0
                    }
                }
            // The period check uses saveHeaderTime rather than the tvTimeView text used above. If
            // it matches none of the four periods, isDayToday stays false.
            val headerTime = activity.saveHeaderTime
            val dateUtil = activity.dateUtil
            var isDayToday = false
            if (headerTime == activity.getString(R.string.charts_day)) {
                isDayToday = dateUtil.isDayToday(
                    ChartActivity.dateFrom,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                )
            } else if (headerTime == activity.getString(R.string.charts_week)) {
                isDayToday = dateUtil.isDateInCurrentWeek(
                    ChartActivity.dateFrom
                )
            } else if (headerTime == activity.getString(R.string.charts_month)) {
                isDayToday = dateUtil.isCurrentMonth(ChartActivity.dateFrom)
            } else if (headerTime == activity.getString(R.string.charts_year)) {
                // The year check receives the display-formatted dateFrom rather than the raw date
                // string.
                isDayToday = dateUtil.isCurrentYear(
                    HistoryView.getFormattedTimeToDisplay(
                        ChartActivity.dateFrom, activity.getString(R.string.charts_year), activity, activity.countryCode
                    )
                )
            }

            // When dateFrom falls in the current period, only the time type is stored, with no
            // date range.
            if (isDayToday) {
                activity.cacheChartTime = ChartTimePreference(timeType)
                val gson = Gson()
                val json = gson.toJson(activity.cacheChartTime)
                val preferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                // Both branches write the same key, so each event replaces the previously stored
                // time preference. apply() writes it asynchronously.
                preferences.edit()
                    .putString("chart_time_preference_key", json)
                    .apply()
            } else {
                // An empty customDateTo counts as not today.
                val isCustomToDayToday = if (activity.customDateTo.isNotEmpty()) {
                    activity.dateUtil.isDayToday(
                        activity.customDateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    )
                } else {
                    false
                }
                // Outside the current period, the stored preference holds both the period range
                // and the custom range.
                activity.cacheChartTime = ChartTimePreference(
                    timeType, ChartActivity.dateTo, ChartActivity.dateFrom,
                    activity.customDateFrom, activity.customDateTo, isCustomToDayToday
                )
                val gson = Gson()
                val json = gson.toJson(activity.cacheChartTime)
                val preferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                preferences.edit()
                    .putString("chart_time_preference_key", json)
                    .apply()
            }
            // The rebuilt parameter list is saved after the time preference.
            activity.saveListInLocal(activity.cacheChartList)
        }
    }
}
