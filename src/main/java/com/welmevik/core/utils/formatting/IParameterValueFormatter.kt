package com.welmevik.core.utils.formatting

/**
 * An interface for parameter value formatter.
 */
interface IParameterValueFormatter {
    /**
     * Format given parameter value.
     */
    fun formatInfoParameterValue(value: Double, divisor: Int): String

    /**
     * Format given parameter value.
     */
    fun formatParameterValue(value: String?): String
}
