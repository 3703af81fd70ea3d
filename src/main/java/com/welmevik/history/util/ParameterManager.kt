/*
 * Process-wide singleton that keeps a copy of the uploaded parameter list and answers unit lookups
 * against it.
 */
package com.welmevik.history.util

import com.welmevik.history.props.HistoryChartData

object ParameterManager : IParameterManager {

    private var parameterList: ArrayList<HistoryChartData> = arrayListOf()

    /**
     * Returns the live list, so a caller's edits change the stored state.
     */
    override fun getParameters() = parameterList

    override fun uploadParameters(parameterList: ArrayList<HistoryChartData>) {
        // Copies the argument, so later edits to the caller's list don't reach the stored one.
        this.parameterList = ArrayList(parameterList)
    }

    override fun getParameterUnit(parameterId: String): String {
        val parameterData: HistoryChartData? =
            parameterList.find { HistoryChartData -> parameterId == HistoryChartData.parameterId }


        // An unknown id yields an empty string; with duplicate ids the first match wins.
        return parameterData?.parameterUnit ?: ""
    }

    override fun clearParameters() {
        parameterList.clear()
    }
}
