/*
 * Converts every row of a successful menu response from system units to display units, then stores
 * the menu and flags it as available. A row's value, limits, default, step, decimals and unit
 * labels all go through menuUnitConverter with the flag false. Temperature rows whose step is
 * above 10 are left entirely unconverted.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.MenuItemResponse

private fun LocalDeviceMenuSystemManager.completeMenu(result: NetworkRequestResult<*>) {
    // The caller must pass a Success whose data is a MenuItemResponse; any other result throws on
    // these casts.
    val menu = (result as NetworkRequestResult.Success).data as MenuItemResponse
    menu.rows.forEach {
        if (it.value != null && null != it.metadata && it.metadata.unit.isNotEmpty()) {
            // This check reads the original step, because the step is only replaced further down;
            // a null integerValue is converted as 0.
            if (!isTemperatureUnit(it.metadata.unit) || it.metadata.change <= 10) {
                it.value.integerValue = menuUnitConverter.handleSystemDataConversion(
                    it.value.integerValue ?: 0L,
                    it.metadata.unit, false
                )
            }
        }
        // Temperature limits with a step above 10 are left unconverted
        if (it.metadata != null &&
            !(isTemperatureUnit(it.metadata.unit) && it.metadata.change > 10)
        ) {
            // A row whose limits are exactly min 0 and max 1 keeps its raw limits, default and
            // step, but its decimals and unit labels are still converted.
            if (it.metadata.minValue != 0 || it.metadata.maxValue != 1) {
                // Going through Float to Int truncates a fractional converted limit toward zero,
                // so 12.7 becomes 12.
                it.metadata.maxValue = menuUnitConverter.handleSystemDataConversion(
                    it.metadata.maxValue, it.metadata.unit, false
                ).toFloat().toInt()
                it.metadata.minValue = menuUnitConverter.handleSystemDataConversion(
                    it.metadata.minValue, it.metadata.unit, false
                ).toFloat().toInt()
                it.metadata.intDefaultValue = menuUnitConverter.handleSystemDataConversion(
                    it.metadata.intDefaultValue,
                    it.metadata.unit, false
                )
                it.metadata.change =
                    menuUnitConverter.handleStepValue(it.metadata.unit, it.metadata.change)
            }
            // The system unit is saved before it is overwritten below; the conversions above also
            // need unit to still hold it.
            it.metadata.originalUnit = it.metadata.unit
            it.metadata.decimal = menuUnitConverter.handleDecimal(
                it.metadata.unit, it.metadata.decimal, false
            )
            it.metadata.unit =
                menuUnitConverter.handleSystemUnitConversion(
                    it.metadata.unit, false
                )
            it.metadata.shortUnit =
                menuUnitConverter.handleSystemUnitConversion(
                    it.metadata.shortUnit, false
                )
        }
    }
    // The menu is stored before availability is posted.
    mCurrentMenuItem.value = menu
    mIsMenuAvailable.postValue(true)
}
