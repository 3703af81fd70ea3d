package com.welmevik.devicemenusystem.utils.numberpicker

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IChangeOption
import com.welmevik.devicemenusystem.utils.IMenuUnitConverter
import com.welmevik.network.model.common.ParameterEnumValues
import common.resources.R

/**
 * @Description: Manager class to set the data to the number picker layout.
 */
class NumberPickerManager(
    private val menuUnitConverter: IMenuUnitConverter,
    private val userManager: IUserManager,
    private val groupManager: IGroupPrefManager
) : INumberPickerManager {
    private var selectedIndex: Int = 0
    private val listString: ArrayList<String> = ArrayList()
    private lateinit var numPicker: NumberPicker
    private val valuesList: ArrayList<Int> = ArrayList()
    private val tumblerValues: HashMap<Int, Int> = HashMap()
    private var isValuePresentInTumbler: Boolean = false
    private var canEdit: Boolean = false
    private var hasSubscription: Boolean = false
    private var haystackRefresh: Boolean = false

    override fun calculateStringValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean,
        enumValues: List<ParameterEnumValues>?,
        scaleValue: Float?,
        decimalValue: Int,
    ): String {
        enumValues?.forEach {
            if (it.value == value.toString()) {
                // A matching enum entry without text falls back to the formatted number, so enum
                // lookups never yield an empty label.
                return it.text ?: getValue(divisor, value, shortUnit, isDecimal, scaleValue, decimalValue)
            }
        }
        return getValue(divisor, value, shortUnit, isDecimal, scaleValue, decimalValue)
    }

    override fun configurePicker(
        context: Context,
        picker: NumberPicker,
        listener: IChangeOption?,
        props: NumericalProps,
        demoAccessChecker: IAccessChecker,
        canEdit: Boolean,
        hasSubscription: Boolean
    ) {
        numPicker = picker
        listString.clear()
        valuesList.clear()
        tumblerValues.clear()
        isValuePresentInTumbler = false
        // loop to calculate nearest step value from current value
        var index = 0
        // An empty range (min above max) leaves both lists empty, and the picker is then left
        // untouched; a change of zero or less makes the progression throw.
        for (i in props.minValue..props.maxValue step props.change) {
            valuesList.add(i)
            val stringValue =
                calculateStringValue(props.divisor, i, props.unit, props.isDecimal, props.enumValues, props.scaleValue, props.decimalValue)
            listString.add(stringValue)
            if (props.currentValue == i) {
                selectedIndex = index
                isValuePresentInTumbler = true
            } else {
                // Stores the signed distance from the current value for each step that is not an
                // exact match, keyed by list index; entries are cleared at the start of each call.
                tumblerValues[index] = i - props.currentValue
            }
            index++
        }
        // The flag is reset at the start of each call, so only an exact match in this call skips
        // the nearest-step search and keeps its selectedIndex.
        if (!isValuePresentInTumbler) {
            selectedIndex = tumblerValues.entries.minByOrNull { kotlin.math.abs(it.value) }?.key ?: 0
            run loop@{
                var min = 0
                tumblerValues.values.forEach {
                    if (min <= 0) {
                        min = it
                    } else {
                        // Only reached on the second positive distance, so the chosen index is
                        // that entry's index minus one, i.e. the step just above the current
                        // value. Example: min 0, step 5, current 7 gives distances -7,-2,3,8, and
                        // index 2 (value 10) is selected.
                        selectedIndex = tumblerValues.filterValues { value -> it == value }.keys.firstOrNull()
                            ?.let { key -> key - 1 } ?: 0
                        return@loop
                    }
                }
            }
        }
        // set the values to tumbler
        setDataToNumberPicker()
        if (props.enabled) {
            // Stored on the instance and read inside the scroll callback, so a later
            // configurePicker call changes the checks for listeners set up earlier.
            this.canEdit = canEdit
            this.hasSubscription = hasSubscription
            this.haystackRefresh = props.haystackRefresh
            listener?.let { changeOption ->
                // on click root view
                numPicker.rootView.setOnClickListener {
                    // Only an explicit false blocks toggling; a null online state still lets the
                    // picker open.
                    if (groupManager.getOnline().value == false) {
                        context.showError(context.getStringFromSelectedLocale(R.string.common_device_offline_error))
                        return@setOnClickListener
                    }
                    if (numPicker.visibility == View.VISIBLE) {
                        numPicker.visibility = View.GONE
                    } else {
                        numPicker.visibility = View.VISIBLE
                    }
                }

                // set the tumbler value to our data model
                numPicker.setOnScrollListener { _, scrollState ->
                    if (scrollState == SCROLL_STATE_IDLE) {
                        demoAccessChecker.checkFeaturePermission(
                            DemoUserFeatureAccess.DEVICE_SETTINGS,
                            FeatureAccessType.ACCESS_FULL,
                            {
                                val currentSystemUnit = userManager.getCurrentSystemUnit()
                                // Matches when the original unit belongs to the unit system the
                                // user has selected; the result is passed negated to the converter
                                // so no conversion is applied in that case.
                                var isSystemUnitMatched = currentSystemUnit == UnitSystemType.IMPERIAL.unit &&
                                        AvailableSystemUnits.getImperialUnits().contains(props.originalUnit)
                                if (isSystemUnitMatched.not()) {
                                    isSystemUnitMatched =
                                        currentSystemUnit == UnitSystemType.METRIC.unit &&
                                                AvailableSystemUnits.getMetricUnits().contains(props.originalUnit)
                                }
                                if (this.canEdit.not()) {
                                    changeOption.showNoAccess()
                                    // Resets the wheel to selectedIndex so the rejected scroll is
                                    // undone on screen.
                                    setDataToNumberPicker()
                                } else if (this.hasSubscription.not() && changeOption.isNibeBrand()) {
                                    changeOption.showNoSubscription()
                                    setDataToNumberPicker()
                                } else {
                                    // The picker value is an index into valuesList, since the
                                    // picker range is 0 to listString.size - 1 and both lists are
                                    // filled in the same loop.
                                    val index = numPicker.value
                                    // Sends a change only when the picked step differs from the
                                    // current value, so an idle scroll that ends on the same step
                                    // is ignored.
                                    if (valuesList[index] != props.currentValue) {
                                        // Cloud systems send the raw step value without unit
                                        // conversion.
                                        if (props.systemType == SystemType.CLOUD) {
                                            changeOption.onOptionsSelected(
                                                props.parameterId, valuesList[index], props.unit, haystackRefresh
                                            )
                                        } else {
                                            // unit conversion is skipped when the original unit already belongs to the selected unit system
                                            changeOption.onOptionsSelected(
                                                props.parameterId,
                                                menuUnitConverter.handleSystemDataConversion(
                                                    valuesList[index].toLong(), props.unit, isSystemUnitMatched.not()
                                                ).toInt(), props.unit, haystackRefresh
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Calculates the formatted value based on the provided parameters.
     *
     * @param divisor                 The divisor used to calculate the value.
     * @param value                   The value to be formatted.
     * @param shortUnit               The short unit to be appended to the formatted value.
     * @param isDecimal               Indicates if the value is decimal or not.
     * @param scaleValue              The scale value to multiply the value by.
     * @param decimalValue              The round off value.
     * @return The formatted value.
     */
    fun getValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean,
        scaleValue: Float?,
        decimalValue: Int,
    ): String {
        // A scale value overrides the divisor. Example: value 25 with scale 0.1 and isDecimal
        // gives about 2.5, without isDecimal it truncates to 2.
        val calculatedValue = if (scaleValue != null) {
            if (isDecimal) {
                roundOffDecimal(
                    decimalValue,
                    (value.toDouble() * scaleValue).toString()
                )
            } else {
                (scaleValue * value).toInt().toString()
            }
        } else {
            if (isDecimal) {
                roundOffDecimal(
                    decimalValue,
                    (value.toDouble() / divisor).toString()
                )
            } else {
                    "${value / divisor}"
                }
        }
        // A space always separates number and unit, even when the unit is empty.
        return "$calculatedValue $shortUnit"
    }

    /**
     * Sets the collected values to the number picker with the selector wheel wrapping turned off
     * and selects the current index.
     */
    fun setDataToNumberPicker() {
        val myArrayString: Array<String?> = arrayOfNulls(listString.size)
        // displayedValues is cleared before maxValue changes, because NumberPicker rejects a new
        // range that is longer than an existing displayedValues array.
        numPicker.displayedValues = null
        if (listString.isNotEmpty()) {
            numPicker.maxValue = listString.size - 1
            numPicker.minValue = 0
            numPicker.displayedValues = listString.toArray(myArrayString)
            // Wrapping is turned off so the wheel stops at the minimum and maximum steps instead
            // of cycling.
            numPicker.wrapSelectorWheel = false
            numPicker.value = selectedIndex
        }
    }
}
