/*
 * Predicate that accepts a ChartParameterPreference only when its parameterId equals the
 * parameterId of the HistoryChartData captured at construction.
 */
package com.welmevik.history.chart

import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData

internal class ChartAreaParameterFilter(private val data: HistoryChartData) :
    (ChartParameterPreference) -> Boolean {

    override fun invoke(cache: ChartParameterPreference) =
        cache.parameterId == data.parameterId
}
