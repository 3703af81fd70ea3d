/*
 * Converts unit labels, values, picker steps and decimal counts between the metric and imperial
 * entries of AvailableSystemUnits. Each public method reads userManager.currentSystemUnit when it
 * is called, so results follow a change of system without rebuilding the object. Units match only
 * by exact string equality with an entry's metricUnits or imperialUnits, and a unit that matches
 * no entry passes through unchanged.
 */
package com.welmevik.devicemenusystem.utils.optionpicker

import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.utils.IMenuUnitConverter
import kotlin.math.roundToLong

class MenuUnitConverter(private val userManager: IUserManager) :
    IMenuUnitConverter {

    /**
     * Returns the label of the same quantity in the user's current system: a unit already in that
     * system's list comes back as is, otherwise the matching entry from the other system is
     * swapped in.
     */
    override fun handleSystemUnitConversion(unitIn: String, isReversingRequired: Boolean): String {
        var unit = unitIn
        // Only an exact match with UnitSystemType.IMPERIAL.unit selects the imperial branch; any
        // other setting is handled as metric.
        if (userManager.currentSystemUnit == UnitSystemType.IMPERIAL.unit) {
            if (!AvailableSystemUnits.getImperialUnits().contains(unit)) {
                if (unit == AvailableSystemUnits.ENERGY.metricUnits) {
                    unit = AvailableSystemUnits.ENERGY.imperialUnits
                } else if (unit == AvailableSystemUnits.TEMPERATURE.metricUnits) {
                    unit = AvailableSystemUnits.TEMPERATURE.imperialUnits
                } else if (unit == AvailableSystemUnits.VELOCITY.metricUnits) {
                    unit = AvailableSystemUnits.VELOCITY.imperialUnits
                } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
                    unit = AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits
                } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits) {
                    unit = AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits
                } else if (unit == AvailableSystemUnits.PRESSURE.metricUnits) {
                    unit = AvailableSystemUnits.PRESSURE.imperialUnits
                } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits) {
                    unit = AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits
                }
            }
        } else {
            if (!AvailableSystemUnits.getMetricUnits().contains(unit)) {
                if (unit == AvailableSystemUnits.ENERGY.imperialUnits) {
                    unit = AvailableSystemUnits.ENERGY.metricUnits
                } else if (unit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
                    unit = AvailableSystemUnits.TEMPERATURE.metricUnits
                } else if (unit == AvailableSystemUnits.VELOCITY.imperialUnits) {
                    unit = AvailableSystemUnits.VELOCITY.metricUnits
                } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
                    unit = AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits
                } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits) {
                    unit = AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits
                } else if (unit == AvailableSystemUnits.PRESSURE.imperialUnits) {
                    unit = AvailableSystemUnits.PRESSURE.metricUnits
                } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
                    unit = AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits
                }
            }
        }
        return unit
    }

    /**
     * Converts toward the user's system when unit belongs to the other system. When unit already
     * belongs to the user's system, it converts to the opposite system only if isReversingRequired
     * is true, otherwise valueIn is returned unchanged. The unit must be the label the value is
     * currently in, since the private converters pick their factor from it. Example: imperial
     * user, metric temperature, 200 becomes 200 * 1.8 + 320 = 680.
     */
    override fun handleSystemDataConversion(valueIn: Long, unit: String, isReversingRequired: Boolean): Long {
        var value = valueIn
        if (userManager.currentSystemUnit == UnitSystemType.IMPERIAL.unit) {
            if (AvailableSystemUnits.getImperialUnits().contains(unit)) {
                if (isReversingRequired) {
                    value = convertDataToMetric(value,unit)
                }
            } else {
                value = convertDataToImperial(value,unit)
            }
        } else {
            if (AvailableSystemUnits.getMetricUnits().contains(unit)) {
                if (isReversingRequired) {
                    value = convertDataToImperial(value,unit)
                }
            } else {
                value = convertDataToMetric(value,unit)
            }
        }
        return value
    }

    /**
     * Returns 5 only for a step of exactly 10 on the imperial temperature or delta-temperature
     * label; any other step or unit comes back unchanged, and the user's system is not consulted.
     */
    override fun handleStepValue(unit: String, change: Int): Int {
        return if ((unit == AvailableSystemUnits.TEMPERATURE.imperialUnits || unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) && change == 10) {
            5
        } else
            change
    }

    /**
     * For an imperial user, a metric temperature or delta-temperature unit gains one place (1
     * becomes 2) and metric VOLUMETRIC_FLOW_1 gains two; for a metric user the matching imperial
     * units lose the same amounts.
     */
    override fun handleDecimal(unit: String, decimal: Long, isReversingRequired: Boolean): Long {
        var decimal = decimal
        if (userManager.currentSystemUnit == UnitSystemType.IMPERIAL.unit) {
            if (unit == AvailableSystemUnits.TEMPERATURE.metricUnits || unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits) {
                decimal += 1
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
                decimal += 2
            }
        } else {
            if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
                // Subtracts only above 1, so 3 becomes 1, 1 stays 1, and the count never goes
                // negative.
                if (decimal > 1) decimal -= 2
            } else if (unit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
                if (decimal > 0) decimal -= 1
            } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
                if (decimal > 0) decimal -= 1
            }
        }
        return decimal
    }

    /**
     * Each branch applies one factor and rounds with roundToLong, to the nearest whole number with
     * halves going up: ENERGY 100 / 1.055 = 94.79 becomes 95. DELTA_TEMPERATURE is doubled in
     * integer arithmetic without rounding.
     */
    private fun convertDataToImperial(valueIn: Long, unit: String): Long {
        var value = valueIn
        if (unit == AvailableSystemUnits.ENERGY.metricUnits) {
            value = (value / 1.055).roundToLong()
        } else if (unit == AvailableSystemUnits.PRESSURE.metricUnits) {
            value = (value / 6.895).roundToLong()
        } else if (unit == AvailableSystemUnits.VELOCITY.metricUnits) {
            value = (value * 0.625).roundToLong()
        } else if (unit == AvailableSystemUnits.TEMPERATURE.metricUnits) {
            value = (value * 1.8 + 320).roundToLong()
        } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
            value = (value * 35.315).roundToLong()
        } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits) {
            value = (value / 3.785).roundToLong()
        } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits) {
            value *= 2
        }
        return value
    }

    /**
     * Applies the reverse factors with the same rounding on each call, so a round trip can drift:
     * VELOCITY 100 * 0.625 = 62.5 becomes 63, and 63 * 1.6 = 100.8 becomes 101. Temperature
     * subtracts 320 before scaling: 680 gives 360 * 0.555 = 199.8, rounded to 200.
     */
    private fun convertDataToMetric(valueIn: Long, unit: String): Long {
        var value = valueIn
        if (unit == AvailableSystemUnits.ENERGY.imperialUnits) {
            value = (value * 1.055).roundToLong()
        } else if (unit == AvailableSystemUnits.PRESSURE.imperialUnits) {
            value = (value * 6.895).roundToLong()
        } else if (unit == AvailableSystemUnits.VELOCITY.imperialUnits) {
            value = (value * 1.6).roundToLong()
        } else if (unit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
            value = ((value - 320) * .555).roundToLong()
        } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
            value = (value / 35.315).roundToLong()
        } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits) {
            value = (value * 3.785).roundToLong()
        } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
            value = (value * .5).roundToLong()
        }
        return value
    }
}
