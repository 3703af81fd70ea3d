/*
 * Turns raw parameter readings into display text, showing a placeholder for readings below -32760
 * or for empty input.
 */
package com.welmevik.core.utils.formatting

/**
 * Class for formatting parameter values.
 */
class ParameterValueFormatter : IParameterValueFormatter {

    override fun formatInfoParameterValue(value: Double, divisor: Int): String = try {
        val fValue = value / divisor
        // Integer division: divisor 10 gives threshold -3276, so -32770 (-3277.0) shows the
        // placeholder; divisor 0 throws here and lands in the catch.
        if (fValue < -32760 / divisor) {
            STRING_EMPTY_VALUE
        } else {
            fValue.toString()
        }
    } catch (e: ArithmeticException) {
        STRING_EMPTY_VALUE
    }

    override fun formatParameterValue(value: String?): String = if (!value.isNullOrEmpty()) {
        try {
            val fValue = value.toDouble()
            if (fValue < -32760) {
                STRING_EMPTY_VALUE
            } else {
                value
            }
        } catch (e: NumberFormatException) {
            value
        }
    } else {
        STRING_EMPTY_VALUE
    }

    companion object {
        private const val STRING_EMPTY_VALUE = "\u2013"
    }
}
