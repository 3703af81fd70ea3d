package com.welmevik.devicemenusystem.utils

/**
 * Conversion for unit values for Menu Rows
 */
interface IMenuUnitConverter {
    /**
     * Handle system unit conversion
     *
     * @param unit
     */
    fun handleSystemUnitConversion(unit: String, isReversingRequired: Boolean): String?

    /**
     * Handle system data conversion
     */
    fun handleSystemDataConversion(value: Long, unit: String, isReversingRequired: Boolean): Long
    /**
     * Takes the same unit and isReversingRequired flag as the conversions above, so decimals
     * follow the value's unit.
     */
    fun handleDecimal(unit: String, decimal: Long, isReversingRequired: Boolean): Long
    /**
     * Returns the step for the given unit.
     */
    fun handleStepValue(unit: String, change: Int): Int
}
