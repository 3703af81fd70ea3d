/*
 * Converts numeric menu values and their unit labels between metric and imperial, choosing the
 * direction from the current user's unit system, which is read through userManager on every call.
 * The two companion functions hold the per-unit arithmetic. They match units by exact string
 * equality against AvailableSystemUnits and return the input unchanged for any other unit.
 * handleSystemDataConversion decides which of them to apply, and handleSystemUnitConversion
 * returns the matching label. handleStepValue and handleDecimal apply fixed adjustments for
 * temperature and flow units, and since nothing but userManager is held, calls may come in any
 * order.
 */
package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.core.utils.manager.user.IUserManager
import kotlin.math.roundToLong

class MenuUnitConverter(val userManager: IUserManager) : IMenuUnitConverter {

    companion object {
        /**
         * Converts an imperial value to metric for the unit named. The branch is picked by the
         * unit, so a metric or unknown unit passes through unchanged. Results are rounded half up
         * to a whole number, e.g. 100 mph gives 160, and 5 for the delta unit gives 2.5, rounded
         * to 3.
         */
        @JvmStatic
        fun convertDataToMetric(unit: String, data: Long): Long {
            var convertedData = data
            if (unit == AvailableSystemUnits.ENERGY.imperialUnits) {
                convertedData = (data * 1.055).roundToLong() //Btu to kJ
            } else if (unit == AvailableSystemUnits.PRESSURE.imperialUnits) {
                convertedData = (data * 6.895).roundToLong() //psi to kPa
            } else if (unit == AvailableSystemUnits.VELOCITY.imperialUnits) {
                convertedData = (data * 1.6).roundToLong() // mph to km/h
            } else if (unit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
                // Example: 1000 gives (1000 - 320) * 0.555 = 377.4, rounded to 377.
                convertedData = ((data - 320) * 0.555).roundToLong() //Fahrenheit to Celsius
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
                convertedData = (data / 35.315).roundToLong() //cubic feet to m 3
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits) {
                convertedData = (data * 3.785).roundToLong() // gallons per minute to litre per minute
            } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
                convertedData = (data * 0.5).roundToLong() //value to scale value in shorter range
            }
            return convertedData
        }

        /**
         * Mirror of convertDataToMetric, keyed on metric unit names. A round trip need not return
         * the start value: 377 for temperature gives 377 * 1.8 + 320 = 998.6, rounded to 999, not
         * 1000.
         */
        @JvmStatic
        fun convertDataToImperial(unit: String, data: Long): Long {
            var convertedData = data
            if (unit == AvailableSystemUnits.ENERGY.metricUnits) {
                convertedData = (data / 1.055).roundToLong() //kJ to Btu
            } else if (unit == AvailableSystemUnits.PRESSURE.metricUnits) {
                convertedData = (data / 6.895).roundToLong() //kPa to psi
            } else if (unit == AvailableSystemUnits.VELOCITY.metricUnits) {
                convertedData = (data * 0.625).roundToLong() // km/h to mph
            } else if (unit == AvailableSystemUnits.TEMPERATURE.metricUnits) {
                convertedData = ((data * 1.8) + 320).roundToLong() //Celsius to Fahrenheit
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
                convertedData = (data * 35.315).roundToLong() //m 3 to cubic feet
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits) {
                convertedData = (data / 3.785).roundToLong() //litre per minute to gallons per minute
            } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits) {
                // This is plain Long multiplication, so no rounding happens here, unlike in the
                // other branches.
                convertedData = (data * 2) //value to scale value in a larger range
            }
            return convertedData
        }
    }

    /**
     * Returns the label to show for unit under the current system. A label already in that
     * system's list is returned as is, a label of the other system is swapped for its counterpart,
     * and an unrecognised label falls through unchanged.
     */
    override fun handleSystemUnitConversion(unit: String): String {
        var conversionUnit: String = unit
        // Only an exact match with the imperial system name takes this branch; every other value
        // takes the metric path below.
        if (userManager.getCurrentSystemUnit().equals(UnitSystemType.IMPERIAL.unit)) {
            if (AvailableSystemUnits.getImperialUnits().isNotEmpty()) {
                for (item in AvailableSystemUnits.getImperialUnits()) {
                    if (item == unit) {
                        return unit
                    }
                }
            }
            if (conversionUnit == AvailableSystemUnits.ENERGY.metricUnits) {
                conversionUnit = AvailableSystemUnits.ENERGY.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.TEMPERATURE.metricUnits) {
                conversionUnit = AvailableSystemUnits.TEMPERATURE.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.VELOCITY.metricUnits) {
                conversionUnit = AvailableSystemUnits.VELOCITY.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
                conversionUnit = AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits) {
                conversionUnit = AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.PRESSURE.metricUnits) {
                conversionUnit = AvailableSystemUnits.PRESSURE.imperialUnits
            } else if (conversionUnit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits) {
                conversionUnit = AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits
            }
        } else {
            if (AvailableSystemUnits.getMetricUnits().isNotEmpty()) {
                for (item in AvailableSystemUnits.getMetricUnits()) {
                    if (item == unit) {
                        return unit
                    }
                }
            }
            if (conversionUnit == AvailableSystemUnits.ENERGY.imperialUnits) {
                conversionUnit = AvailableSystemUnits.ENERGY.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
                conversionUnit = AvailableSystemUnits.TEMPERATURE.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.VELOCITY.imperialUnits) {
                conversionUnit = AvailableSystemUnits.VELOCITY.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
                conversionUnit = AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.VOLUMETRIC_FLOW_2.imperialUnits) {
                conversionUnit = AvailableSystemUnits.VOLUMETRIC_FLOW_2.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.PRESSURE.imperialUnits) {
                conversionUnit = AvailableSystemUnits.PRESSURE.metricUnits
            } else if (conversionUnit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
                conversionUnit = AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits
            }
        }
        return conversionUnit
    }

    /**
     * Chooses the conversion direction from the current system and the unit's family. Under
     * imperial, an imperial unit returns the raw value, unless isResponseData is set, when it is
     * turned into metric; a unit not in the imperial list is turned into imperial. The metric
     * branch mirrors this. Example: imperial system, metric pressure unit, 1000 gives 1000 / 6.895
     * = 145.03, so 145; with the imperial pressure unit and isResponseData, 145 gives 999.8, so
     * 1000.
     */
    override fun handleSystemDataConversion(
        rawData: Long,
        unit: String,
        isResponseData: Boolean
    ): Long {
        var conversionData: Long = rawData
        if (userManager.getCurrentSystemUnit().equals(UnitSystemType.IMPERIAL.unit)) {
            if (AvailableSystemUnits.getImperialUnits().isNotEmpty()) {
                for (item in AvailableSystemUnits.getImperialUnits()) {
                    if (item == unit) {
                        if (isResponseData) {
                            conversionData = convertDataToMetric(unit, rawData)
                        }
                        return conversionData
                    }
                }
            }
            // Reached for metric and unrecognised units alike; convertDataToImperial leaves the
            // latter unchanged.
            conversionData = convertDataToImperial(unit, rawData)
        } else {
            if (AvailableSystemUnits.getMetricUnits().isNotEmpty()) {
                for (item in AvailableSystemUnits.getMetricUnits()) {
                    if (item == unit) {
                        if (isResponseData) {
                            conversionData = convertDataToImperial(unit, rawData)
                        }
                        return conversionData
                    }
                }
            }
            conversionData = convertDataToMetric(unit, rawData)
        }
        return conversionData
    }

    /**
     * Turns a step of 10 into 5 for the two imperial temperature units only, whatever the current
     * system; any other step or unit is returned unchanged.
     */
    override fun handleStepValue(stepData: Int, unit: String): Int {
        var conversionData: Int = stepData
        if ((unit == AvailableSystemUnits.TEMPERATURE.imperialUnits || unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits)
            && stepData == 10
        ) {
            conversionData = 5
        }
        return conversionData
    }

    /**
     * Shifts rawData by a fixed amount when the unit label belongs to the other system. Under
     * imperial, it adds 1 for the metric temperature units and 2 for the first metric flow unit;
     * under metric, it subtracts the same amounts for their imperial counterparts.
     */
    override fun handleDecimal(rawData: Long, unit: String): Long {
        var decimalData: Long = rawData
        if (userManager.getCurrentSystemUnit().equals(UnitSystemType.IMPERIAL.unit)) {
            if (unit == AvailableSystemUnits.TEMPERATURE.metricUnits ||
                unit == AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits
            ) {
                decimalData = decimalData.plus(1)
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.metricUnits) {
                decimalData = decimalData.plus(2)
            }
        } else {
            if (unit == AvailableSystemUnits.TEMPERATURE.imperialUnits) {
                // The guards keep non-negative input from going below zero, so 0 stays 0 here.
                if (decimalData > 0) decimalData = decimalData.minus(1)
            } else if (unit == AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits) {
                if (decimalData > 0) decimalData = decimalData.minus(1)
            } else if (unit == AvailableSystemUnits.VOLUMETRIC_FLOW_1.imperialUnits) {
                // A value of 1 is left at 1 rather than becoming -1.
                if (decimalData > 1) decimalData = decimalData.minus(2)
            }
        }
        return decimalData
    }

}
