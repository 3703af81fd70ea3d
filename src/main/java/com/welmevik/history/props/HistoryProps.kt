/*
 * Holds device and parameter details for history; isActivated is the only field that can change
 * after construction.
 */
package com.welmevik.history.props

data class HistoryProps(
        val deviceName: String,
        val deviceId: String,
        val parameterName: String,
        val parameterUnit: String,
        val parameterId: String,
        val category: String,
        val curveStyle: String,
        var isActivated: Boolean
)
