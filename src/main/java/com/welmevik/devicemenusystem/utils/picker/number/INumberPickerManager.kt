/*
 * Declares how a numerical menu parameter is bound to an Android NumberPicker and how a raw
 * parameter value becomes display text; the formatting function supplies the label for each wheel
 * step.
 */
package com.welmevik.devicemenusystem.utils.picker.number

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.common.ParameterEnumValues

interface INumberPickerManager {

    /**
     * Binds the picker to one parameter: labels, the initial selection, and listeners that report
     * a chosen value through listener, gated by checker, canEdit and hasSubscription.
     */
    fun configurePicker(
        context: Context,
        numPicker: NumberPicker,
        listener: IClickListener?,
        props: NumericalProps,
        checker: IAccessChecker,
        canEdit: Boolean,
        hasSubscription: Boolean,
        model: DeviceMenuViewModel?,
        menuId: Long?
    )

    /**
     * Produces text for one raw value, preferring an enum label over numeric formatting; isDecimal
     * defaults to false.
     */
    fun calculateStringValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean = false,
        enumValues: List<ParameterEnumValues>?,
        scaleValue: Float?,
        decimalValue : Int
    ): String
}
