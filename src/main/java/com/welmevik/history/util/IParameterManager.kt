/*
 * Contract for storing the chart parameter list and looking up a parameter's unit by its id.
 */
package com.welmevik.history.util

import com.welmevik.history.props.HistoryChartData

interface IParameterManager {
    fun getParameters(): ArrayList<HistoryChartData>
    fun uploadParameters(parameterList: ArrayList<HistoryChartData>)
    fun getParameterUnit(parameterId: String): String
    fun clearParameters()
}
