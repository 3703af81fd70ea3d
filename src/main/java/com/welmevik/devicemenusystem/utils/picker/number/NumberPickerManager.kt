/*
 * Fills an Android NumberPicker with a formatted label for each step between a parameter's minimum
 * and maximum, selects the wheel index that matches or is nearest the current value, and wires
 * click and scroll listeners. configurePicker builds valuesList, listString and tumblerValues
 * together, so one wheel index addresses the same step in all of them, and setDataToNumberPicker
 * then pushes listString and selectedIndex into the picker. When the wheel stops, the chosen step
 * value passes access and subscription checks, is unit-converted for non-cloud systems, and goes
 * to the IClickListener. Picker, lists and flags are instance fields, so one instance serves one
 * picker at a time and each configurePicker call replaces what earlier listeners read.
 */
package com.welmevik.devicemenusystem.utils.picker.number

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import androidx.preference.PreferenceManager
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.ParameterEnumValues
import com.welmevik.network.model.menu.RowType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import kotlin.math.abs

/**
 * The injected dependencies are used only inside the listeners: unit conversion, the user's unit
 * system and brand, online state, and analytics settings and reporting.
 */
class NumberPickerManager(
    private val menuUnitConverter: IMenuUnitConverter,
    private val userManager: IUserManager,
    private val groupManager: IGroupPrefManager,
    private val appAnalyticManager: IAppAnalyticsManager,
    private val localeManager: ILocaleManager,
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler
) : INumberPickerManager {

    /**
     * Assigned at the start of configurePicker before anything reads it; the listeners read this
     * field rather than their own picker argument.
     */
    private lateinit var numPicker: NumberPicker
    /**
     * Display labels, one per step, in the same index order as valuesList.
     */
    private val listString = arrayListOf<String>()
    /**
     * Maps wheel index to step value minus current value, only for steps that differ from the
     * current value; steps 0, 5, 10 with current 7 give {0:-7, 1:-2, 2:3}.
     */
    private val tumblerValues = hashMapOf<Int, Int>()
    /**
     * Wheel index applied by setDataToNumberPicker, both on setup and when a refused change is
     * reverted.
     */
    private var selectedIndex = 0
    /**
     * Copied from props when the picker is enabled and passed unchanged to onOptionsSelected.
     */
    private var haystackRefresh = false
    /**
     * Raw step values; the wheel's value is used directly as an index into this list.
     */
    private val valuesList = arrayListOf<Int>()
    private var isValuePresentInTumbler = false
    /**
     * Read by the scroll callback when the wheel stops, so they hold the values from the last
     * enabled configurePicker call.
     */
    private var canEdit: Boolean = false
    private var hasSubscription: Boolean = false

    override fun calculateStringValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean,
        enumValues: List<ParameterEnumValues>?,
        scaleValue: Float?,
        decimalValue: Int
    ): String {
        // Matches an enum entry whose value string equals the decimal text of value, so value 2
        // matches an entry with value "2".
        val cmpValue = enumValues?.firstOrNull { it.value == value.toString() }
        return if (cmpValue != null) {
            // A matching entry with null text falls back to the same numeric formatting as no
            // match.
            cmpValue.text ?: getValue(divisor, value, shortUnit, isDecimal, scaleValue, decimalValue)
        } else {
            getValue(divisor, value, shortUnit, isDecimal, scaleValue,decimalValue)
        }
    }

    override fun configurePicker(
        context: Context,
        numPicker: NumberPicker,
        listener: IClickListener?,
        props: NumericalProps,
        checker: IAccessChecker,
        canEdit: Boolean,
        hasSubscription: Boolean,
        model: DeviceMenuViewModel?,
        menuId: Long?
    ) {
        // Clears the state of any earlier call so indices restart at zero.
        this.numPicker = numPicker
        listString.clear()
        valuesList.clear()
        tumblerValues.clear()
        isValuePresentInTumbler = false
        var counter = 0
        // Kotlin's step needs a positive change or the range throws IllegalArgumentException; if
        // minValue exceeds maxValue the loop runs zero times. Example: min 0, max 10, change 5
        // gives values 0, 5, 10.
        for (value in props.minValue..props.maxValue step props.change) {
            valuesList.add(value)
            listString += calculateStringValue(
                props.divisor,
                value,
                props.unit,
                props.isDecimal,
                props.enumValues,
                props.scaleValue,
                props.decimalValue
            )
            // An exact match selects that index; every other step stores its signed distance from
            // the current value instead.
            if (props.currentValue == value) {
                this.selectedIndex = counter
                isValuePresentInTumbler = true
            } else {
                tumblerValues[counter] = value - props.currentValue
            }
            counter++
        }

        // Current value is not one of the steps: choose an index from the stored offsets
        if (!isValuePresentInTumbler) {
            // tumblerValues and isValuePresentInTumbler are reset at the start of each call.
            this.selectedIndex = tumblerValues.entries.minByOrNull { abs(it.value) }?.key ?: 0
            var minVal = 0
            for (curVal in tumblerValues.values) {
                if (minVal <= 0) {
                    minVal = curVal
                } else {
                    this.selectedIndex =
                        tumblerValues.entries.firstOrNull { it.value == curVal }?.key
                            ?.minus(1) ?: 0
                    break
                }
            }
        }

        // Runs whether or not the picker is enabled, so a disabled picker still shows its labels
        // and selection.
        setDataToNumberPicker()
        if (props.enabled) {
            this.canEdit = canEdit
            this.hasSubscription = hasSubscription
            haystackRefresh = props.haystackRefresh
            listener?.let { clickListener ->
                model!!
                this.numPicker.rootView.setOnClickListener {
                    // Only an explicit false counts as offline; a null online value lets the tap
                    // toggle the wheel.
                    if (groupManager.online.value == false) {
                        context.showError(
                            context.getStringFromSelectedLocale(R.string.common_device_offline_error)
                        )
                    } else {
                        // Tapping the row shows or hides the wheel.
                        this.numPicker.visibility =
                            if (this.numPicker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }

                // Acts only once scrolling settles, so a fling yields one selection rather than
                // one per passing step.
                this.numPicker.setOnScrollListener { _, state ->
                    if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        // With onDenied null nothing happens here when access is denied; the
                        // analytics below run either way because they sit outside this callback.
                        checker.checkFeaturePermission(
                            featureAccess = DemoUserFeatureAccess.DEVICE_SETTINGS,
                            accessType = FeatureAccessType.ACCESS_FULL,
                            onDenied = null,
                            onAllowed = {
                                if (!this.canEdit) {
                                    // Re-applying the data moves the wheel back to selectedIndex,
                                    // which still points at the configured current value.
                                    clickListener.showNoAccess()
                                    // revert to current value
                                    setDataToNumberPicker()
                                } else if (!this.hasSubscription && clickListener.isNibeBrand()) {
                                    // A missing subscription blocks the change only when the
                                    // listener's brand check returns true.
                                    clickListener.showNoSubscription()
                                    // revert to current value
                                    setDataToNumberPicker()
                                } else {
                                    // The wheel runs from 0 to listString.size - 1, the same range
                                    // as valuesList indices.
                                    val index = this.numPicker.value
                                    // Compares the step value at the wheel index against the raw
                                    // current value.
                                    if (valuesList[index] != props.currentValue) {
                                        // Cloud systems receive the raw step value; all other
                                        // systems receive it after conversion.
                                        if (props.systemType == SystemType.CLOUD) {
                                            clickListener.onOptionsSelected(
                                                props.parameterId,
                                                valuesList[index],
                                                props.unit,
                                                haystackRefresh
                                            )
                                        } else {
                                            val mValue = valuesList[index].toLong()
                                            // Metric fallback is false only when the user's unit
                                            // system is imperial and originalUnit is in the
                                            // imperial list, or metric and in the metric list; any
                                            // other pairing, including an unlisted unit, falls
                                            // back.
                                            val shouldFallbackToMetric =
                                                !(
                                                    (userManager.currentSystemUnit == UnitSystemType.IMPERIAL.unit &&
                                                        AvailableSystemUnits.getImperialUnits().isNotEmpty() &&
                                                        AvailableSystemUnits.getImperialUnits().contains(
                                                            props.originalUnit
                                                        )) ||
                                                        (
                                                            userManager.currentSystemUnit == UnitSystemType.METRIC.unit &&
                                                                AvailableSystemUnits.getMetricUnits().isNotEmpty() &&
                                                                AvailableSystemUnits.getMetricUnits().contains(
                                                                    props.originalUnit
                                                                )
                                                            )
                                                    )
                                            // The converted Long is narrowed with toInt below,
                                            // which keeps only the low 32 bits if it leaves the
                                            // Int range.
                                            val haystackValue = menuUnitConverter.handleSystemDataConversion(
                                                mValue,
                                                props.unit,
                                                shouldFallbackToMetric
                                            )
                                            // haystackRefresh is the value captured when the
                                            // picker was last configured as enabled.
                                            clickListener.onOptionsSelected(
                                                props.parameterId,
                                                haystackValue.toInt(),
                                                props.unit,
                                                haystackRefresh
                                            )
                                        }
                                    }
                                }
                            }
                        )

                        // Analytics are sent on every settled scroll, including scrolls that were
                        // refused or left the value unchanged.
                        val analyticType = appAnalyticManager.getAnalyticType()
                        val pref = PreferenceManager.getDefaultSharedPreferences(context)
                        // A missing key reads as the given default, which never equals the
                        // production name and so counts as non-production.
                        val environment = pref.getString(
                            "environment_type_key",
                            ""
                        )!!

                        // Logs only when the analytics type is automatic in production or enabled
                        // outside production; every other combination logs nothing.
                        if ((analyticType == AppAnalyticsType.AUTOMATIC.index && environment == EnvironmentType.PRODUCTION.environmentName) || (analyticType == AppAnalyticsType.ENABLE.index && environment != EnvironmentType.PRODUCTION.environmentName)
                        ) {
                            val logData = hashMapOf<String, Any>()
                            logData["Language"] = localeManager.getCurrentLocale(context)
                            logData["Environment"] = environment
                            logData["Brand ID"] = userManager.getSystemBrand()
                            // A null menuId or menu number is logged as the text "null" by
                            // toString.
                            logData["Menu ID"] = menuId.toString()
                            logData["Menu Number"] =
                                model?.menuNumber?.value.toString()
                            logData["Parameter ID"] = props.parameterId.toString()
                            logData["Parameter Name"] = props.text
                            logData["Parameter Type"] =
                                RowType.NUMERICAL.value
                            appCenterAnalyticsActionHandler.handleAppCenterEvent(
                                "Device Menu Setting",
                                logData
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing displayedValues first keeps the old label array, which may be shorter than the new
     * range, from being paired with the new bounds; an empty list leaves the picker's bounds and
     * value untouched.
     */
    private fun setDataToNumberPicker() {
        val displayedValues = arrayOfNulls<String>(listString.size)
        numPicker.displayedValues = null
        if (listString.isNotEmpty()) {
            numPicker.maxValue = listString.size - 1
            numPicker.minValue = 0
            numPicker.displayedValues = listString.toArray(displayedValues)
            // Wrapping is turned off so the wheel stops at the first and last step instead of
            // cycling.
            numPicker.wrapSelectorWheel = false
            numPicker.value = selectedIndex
        }
    }

    companion object {
        /**
         * Without scaleValue the value is divided by divisor; with it the value is multiplied and
         * divisor is ignored. Value 215 with divisor 10 gives "21" by integer division, or 21.5
         * handed to roundOffDecimal with decimalValue when isDecimal. With scaleValue 0.5 and
         * value 7 the non-decimal branch truncates 3.5 to 3. A zero divisor throws
         * ArithmeticException in the integer branch and yields infinity in the decimal one.
         */
        private fun getValue(
            divisor: Int,
            value: Int,
            shortUnit: String,
            isDecimal: Boolean = false,
            scaleValue: Float?,
            decimalValue: Int
        ): String {
            var readValue = if (scaleValue == null) {
                if (isDecimal) {
                    roundOffDecimal(decimalValue, (value.toDouble() / divisor).toString())
                } else {
                    (value / divisor).toString()
                }
            } else {
                if (isDecimal) {
                    roundOffDecimal(decimalValue, (value.toDouble() * scaleValue).toString())
                } else {
                    (value * scaleValue).toInt().toString()
                }
            }
            // The unit is appended after a single space in every branch.
            readValue += (" $shortUnit")
            return readValue
        }
    }
}
