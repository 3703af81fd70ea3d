/*
 * Identifies one charted parameter on a device; curveStyle may be null.
 */
package com.welmevik.history.props

data class HistoryChartData(
    val deviceId: String,
    val parameterId: String,
    val parameterName : String,
    val parameterUnit:String,
    val curveStyle: String?
)
