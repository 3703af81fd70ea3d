/*
 * Handles point selection on a LineChart: a selected entry shows its date and time, and matching
 * datasets get legend labels that include the selected value, while clearing the selection hides
 * the timestamp. It reads and changes lists held by ChartActivity (chartList, labelIds,
 * labelsList, labelsNameList, labelsUnitList), which are addressed by the same index and so must
 * stay aligned. Both callbacks finish by rebuilding the legend and redrawing the chart.
 */
package com.welmevik.history.chart

import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Date

class ChartValueSelectedListener(private val activity: ChartActivity, private val chart: LineChart):
    OnChartValueSelectedListener {

    /**
     * Labels rewritten by an earlier selection are not restored here; the legend is rebuilt from
     * the datasets' current labels.
     */
    override fun onNothingSelected() {
        activity.binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
        chart.legendRenderer.computeLegend(chart.data)
        chart.invalidate()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val entry = e
        activity.binding.selectedTimestampLayout.txvCurrentTimestamp.visibility =  View.VISIBLE
        activity.setTimeStampLabelPosition()
        val dateFormat = activity.dateUtil.dateFormatter
        val timeFormat = activity.dateUtil.timeFormatter

        for(instance in activity.chartList){
            val chartEntry = instance
            // Only datasets that contain the selected entry are relabeled and supply the
            // timestamp.
            if(chartEntry.contains(entry)) {
                for ((index, datasetElement) in activity.labelIds.withIndex()){
                    val datasetID = datasetElement
                    for(item in (chartEntry as DataSet<*>).values){
                        // Each entry's data is a Triple whose second field is a dataset id; name
                        // "Flow", selected y 3.5 and unit "l" give the label "Flow (3.5l)".
                        if(datasetID == ((item.data) as Triple<*, *, *>).second) {
                            activity.labelsList.removeAt(index)
                            val datasetNames : Any = activity.labelsNameList[index]
                            val entryValue : Float? = entry?.y
                            val datasetUnit : Any = activity.labelsUnitList[index]
                            val labelString = "$datasetNames ($entryValue$datasetUnit)"
                            chartEntry.label = labelString
                            activity.labelsList.add(index, chartEntry.label) //update label to the value on selected position
                        }
                    }
                }
                // The Triple's first field is read as epoch milliseconds and shown as date, then
                // time.
                if (entry != null) {
                    activity.binding.selectedTimestampLayout.txvCurrentTimestamp.text = String.format("%s , %s",
                        dateFormat.format(Date((entry.data as Triple<Long, String, Float>).first)),
                        timeFormat.format(Date((entry.data as Triple<Long, String, Float>).first)))
                }
            }
        }
        chart.legendRenderer.computeLegend(chart.data)
        activity.setupGridView()
        chart.invalidate()
    }
}
