/*
 * Holds one parameter's chart choice, with its system, chart type and unit.
 */
package com.welmevik.history.props

data class ChartParameterPreference(
    val systemId: String,
    val parameterId: String,
    val parameterName: String,
    val chartType: String,
    val parameterUnit: String
)
