/*
 * Declares how to request chart data for a list of parameters and observe the result. Callers
 * invoke getCustomParameterChart, then watch statusObservable for progress and
 * parameterDetailsObservable for the point lists. isHourEnable reflects the last request's flag.
 */
package com.welmevik.history.chart

import androidx.lifecycle.MutableLiveData
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.model.response.ParameterPointsResponse

interface IChartRepository {

    fun getCustomParameterChart(
        parameterList: ArrayList<HistoryChartData>,
        dateFrom: String?,
        dateTo: String?,
        dateRangeType: DateRange,
        isHourEnable: Boolean
    )

    val parameterDetailsObservable: MutableLiveData<List<List<ParameterPointsResponse>>>
    val statusObservable: MutableLiveData<ChartRepositoryStatus>

    val isHourEnable: Boolean
}
