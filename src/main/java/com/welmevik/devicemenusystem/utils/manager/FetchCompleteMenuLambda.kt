/*
 * Takes a menu response that is already known to be a success and rewrites its rows in place
 * before publishing the item as the manager's current menu item. For each row it converts the
 * value and the metadata through the manager's unit converter. It also swaps panel text ids for
 * the matching firmware texts. Once every row is done, it flags the menu as available and not
 * simplified.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.local.MenuItemResponse

class FetchCompleteMenuLambda(
    private val manager: LocalDeviceMenuSystemManager,
    private val result: NetworkRequestResult<MenuItemResponse>,
    private val firmwareTextIds: List<FirmwareTextIdResponse>?
) {
    suspend operator fun invoke() {
        // Callers must pass a Success, because any other result makes this cast throw before
        // anything is published.
        manager.mCurrentMenuItem.value = (result as NetworkRequestResult.Success<MenuItemResponse>).data.apply {
            rows.forEach { row ->
                row.value?.let {
                    if (row.metadata != null) {
                        // A row with an empty unit skips value conversion. A missing integer value
                        // is converted as 0, so the row ends up holding the converted zero rather
                        // than null.
                        val unit = row.metadata!!.unit
                        // Temperature values with a step above 10 keep their raw value
                        if (unit.isNotEmpty() && (!manager.isTemperatureUnit(unit) || row.metadata!!.change <= 10)) {
                            it.integerValue = manager.menuUnitConverter.handleSystemDataConversion(
                                it.integerValue ?: 0,
                                row.metadata!!.unit,
                                false
                            )
                        }
                    }
                }
                firmwareTextIds?.let {
                    // The item's help and name are checked again for every row and every text id,
                    // so the last matching firmware entry sets their text.
                    it.forEach { textId ->
                        if (textId.id == row.text?.panelNbr.toString()) {
                            row.text?.text = textId.text
                        }
                        if (textId.id == help?.panelNbr.toString()) {
                            help?.text = textId.text
                        }
                        if (textId.id == name?.panelNbr.toString()) {
                            name?.text = textId.text
                        }
                        row.options?.forEach { option ->
                            if (textId.id == option.text?.panelNbr.toString()) {
                                option.text?.text = textId.text
                            }
                        }
                    }
                }
                // Rows whose value stayed raw (a temperature with a step above 10) keep their
                // unit, short unit and decimals too.
                if (row.metadata != null && (!manager.isTemperatureUnit(row.metadata!!.unit) || row.metadata!!.change <= 10)) {
                    // Limits, default and step are converted unless the range is a 0..1 switch.
                    if (row.metadata!!.minValue != 0 || row.metadata!!.maxValue != 1) {
                        // Each converted limit goes through Float to Int, which drops any fraction
                        // toward zero.
                        row.metadata?.maxValue = manager.menuUnitConverter
                            .handleSystemDataConversion(
                                row.metadata!!.maxValue.toLong(),
                                row.metadata!!.unit,
                                false
                            ).toFloat().toInt()

                        row.metadata?.minValue = manager.menuUnitConverter
                            .handleSystemDataConversion(
                                row.metadata!!.minValue.toLong(),
                                row.metadata!!.unit,
                                false
                            ).toFloat().toInt()

                        // The default value is passed and stored as the converter returns it, with
                        // no Float or Int step like the limits above.
                        row.metadata?.intDefaultValue = manager.menuUnitConverter
                            .handleSystemDataConversion(
                                row.metadata!!.intDefaultValue,
                                row.metadata!!.unit,
                                false
                            )

                        row.metadata?.change = manager.menuUnitConverter
                            .handleStepValue(row.metadata!!.change, row.metadata!!.unit)
                    }

                    // The unit is saved here because the next steps still need it. Decimals are
                    // worked out from the unconverted unit, and the unit itself is overwritten
                    // just below.
                    row.metadata?.originalUnit = row.metadata!!.unit
                    row.metadata?.decimal = manager.menuUnitConverter
                        .handleDecimal(row.metadata?.decimal ?: 0, row.metadata!!.unit)

                    row.metadata?.unit =
                        manager.menuUnitConverter.handleSystemUnitConversion(row.metadata!!.unit)

                    row.metadata?.shortUnit =
                        manager.menuUnitConverter.handleSystemUnitConversion(row.metadata!!.shortUnit)
                }
            }
        }

        // These flags are posted only after every row has been rewritten and the current menu item
        // assigned.
        manager.mIsMenuAvailable.postValue(true)
        manager.mHasSimplifiedMenuSystem.postValue(false)
    }

}
