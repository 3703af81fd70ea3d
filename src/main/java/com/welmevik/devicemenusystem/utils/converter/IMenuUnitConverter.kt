/*
 * Declares unit-aware adjustments of menu values, step sizes and unit labels, each keyed by the
 * units string.
 */
package com.welmevik.devicemenusystem.utils.converter

interface IMenuUnitConverter {
    fun handleDecimal(value: Long, units: String): Long
    fun handleStepValue(value: Int, units: String): Int
    fun handleSystemDataConversion(value: Long, units: String, toConvert: Boolean): Long
    fun handleSystemUnitConversion(units: String): String
}
