package com.welmevik.devicemenusystem.utils.optionpicker

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IChangeOption

/**
 * Interface for option picker manager
 */
interface IOptionPickerManager {
    /**
     * Method to configure picker properties such as min,max,default values, listener and data to be shown in Picker
     */
    fun configurePicker(
        picker: NumberPicker,
        listener: IChangeOption?,
        optionProps: OptionGroupProps,
        canEdit: Boolean,
        hasSubscription: Boolean,
    )

    /**
     * Finds the default option, attaches the click and scroll listeners to the Picker and returns that option
     */
    fun prepareDefaultData(demoAccessChecker: IAccessChecker, context: Context): OptionProps?
}
