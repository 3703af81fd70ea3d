package com.welmevik.devicemenusystem.utils.numberpicker

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IChangeOption
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * @Description: Interface functions for NumberPickerManager.
 */
interface INumberPickerManager {
    /**
     * @param divisor                 The divisor used to calculate the string value.
     * @param value                   The value to calculate the string value.
     * @param shortUnit               The short unit to be appended to the string value.
     * @param isDecimal               Indicates if the value is decimal or not.
     * @param enumValues              The list of enum values for the property.
     * @param scaleValue              The scale value to multiply the value by.
     * @param decimalValue              The round off value.
     * @return The calculated string value.
     */
    fun calculateStringValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean,
        enumValues: List<ParameterEnumValues>?,
        scaleValue: Float?,
        decimalValue: Int,
    ): String

    /**
     * Configures the number picker based on the provided parameters.
     *
     * @param context               The context.
     * @param picker                The number picker to be configured.
     * @param listener              The listener for selected item.
     * @param props                 The numerical properties for configuring the picker.
     * @param demoAccessChecker      demo user access check.
     * @param canEdit               Indicates whether the user is allowed to edit the value.
     * @param hasSubscription       Indicates whether the user has a subscription.
     */
    fun configurePicker(
        context: Context,
        picker: NumberPicker,
        listener: IChangeOption?,
        props: NumericalProps,
        demoAccessChecker: IAccessChecker,
        canEdit: Boolean,
        hasSubscription: Boolean
    )
}
