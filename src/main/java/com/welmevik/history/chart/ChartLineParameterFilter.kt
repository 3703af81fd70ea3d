/*
 * Predicate true for a ChartParameterPreference whose parameterId matches the captured
 * HistoryChartData's parameterId; other preference fields are ignored.
 */
package com.welmevik.history.chart

import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData

internal class ChartLineParameterFilter(private val data: HistoryChartData) :
    (ChartParameterPreference) -> Boolean {

    override fun invoke(cache: ChartParameterPreference) =
        cache.parameterId == data.parameterId
}
