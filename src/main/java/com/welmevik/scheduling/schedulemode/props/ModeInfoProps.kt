/*
 * Pairs a parameter name with the text shown for its value.
 */
package com.welmevik.scheduling.schedulemode.props

data class ModeInfoProps(
    val parameterName : String,
    val displayValue : String
)
