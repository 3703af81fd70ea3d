/*
 * Contract for showing an option group on an Android NumberPicker. configurePicker fills the wheel
 * and stores its state. prepareDefaultData, which relies on that stored state, returns the current
 * option and attaches the event handlers.
 */
package com.welmevik.devicemenusystem.utils.picker.option

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel

internal interface IOptionPickerManager {
    fun prepareDefaultData(
        mAccessChecker: IAccessChecker, context: Context,
        viewModel: DeviceMenuViewModel?,
        systemId: Long?
    ): OptionProps?

    fun configurePicker(
        picker: NumberPicker,
        listener: IClickListener?,
        data: OptionGroupProps,
        canEdit: Boolean,
        hasSubscription: Boolean
    )
}
