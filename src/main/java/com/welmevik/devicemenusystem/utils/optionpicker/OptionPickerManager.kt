/*
 * Fills an Android NumberPicker with the visible options of an OptionGroupProps and reports a
 * change through IChangeOption once the wheel stops on another option. configurePicker must run
 * first: it stores the picker, listener, full option list and access flags that prepareDefaultData
 * uses to find the default option and attach click and scroll listeners. Those listeners read
 * mOptionList, canEdit and hasSubscription when they fire, while the listener object is captured
 * when they are attached.
 */
package com.welmevik.devicemenusystem.utils.optionpicker

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.feature.demouser.checkFeaturePermission
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IChangeOption
import common.resources.R

class OptionPickerManager(private val groupManager: IGroupPrefManager) : IOptionPickerManager {

    /**
     * Titles of the visible options, in the same order as mOptionList, so one picker index selects
     * matching entries in both.
     */
    private val mListString = ArrayList<String>()

    private lateinit var mListener: IChangeOption

    private var mOptionList = ArrayList<OptionProps>()

    /**
     * Full list including hidden options, set only when a listener is passed; while null,
     * prepareDefaultData returns null.
     */
    private var defaultOptionList: List<OptionProps>? = null

    private var mSelectedIndex: Int = 0

    private lateinit var optionPicker: NumberPicker

    private var canEdit = false

    var hasSubscription = false

    override fun configurePicker(picker: NumberPicker, listener: IChangeOption?, optionProps: OptionGroupProps, canEdit: Boolean, hasSubscription: Boolean) {
        this.canEdit = canEdit
        mListString.clear()
        mOptionList.clear()
        this.hasSubscription = hasSubscription
        optionPicker = picker
        if (listener != null) {
            mListener = listener
            defaultOptionList = optionProps.list
        }
        for (optionData in optionProps.list) {
            if (optionData.visible) {
                mListString.add(optionData.title)
                mOptionList.add(optionData)
            }
        }
        // The last visible option whose changeValue equals its defaultValue becomes the initial
        // position; only this side effect of mapIndexed is used.
        mOptionList.mapIndexed { index, item ->
            if (item.changeValue == item.defaultValue) {
                mSelectedIndex = index
            }
        }
        val arrayData = mListString.toArray(arrayOfNulls<String>(mListString.size))
        // Clearing displayedValues before maxValue changes keeps the picker from indexing the old
        // titles array with the new range.
        optionPicker.displayedValues = null
        // With no visible options the picker keeps its previous range and shows no titles.
        if (mListString.isNotEmpty()) {
            optionPicker.maxValue = mListString.lastIndex
            optionPicker.minValue = 0
            optionPicker.displayedValues = arrayData
            optionPicker.wrapSelectorWheel = false
            optionPicker.value = mSelectedIndex
        }
    }

    /**
     * Takes the first option of the full list, hidden ones included, whose changeValue equals
     * defaultValue, and returns it, or null when none matches.
     */
    override fun prepareDefaultData(demoAccessChecker: IAccessChecker, context: Context): OptionProps? {
        defaultOptionList?.forEach {
            if (it.changeValue == it.defaultValue) {
                val listener = mListener
                optionPicker.rootView.setOnClickListener {
                    if (optionPicker.visibility == View.VISIBLE) {
                        optionPicker.visibility = View.GONE
                    } else {
                        optionPicker.visibility = View.VISIBLE
                    }
                }
                // While online.value is false, every scroll state change shows an error; the
                // change path runs only at state 0, the idle state.
                optionPicker.setOnScrollListener { _, scrollState ->
                    if (groupManager.online.value == false) {
                        context.showError(
                            context.getStringFromSelectedLocale(
                                R.string.common_device_offline_error
                            )
                        )
                    } else if (scrollState == 0) {
                        checkFeaturePermission(
                            demoAccessChecker,
                            DemoUserFeatureAccess.DEVICE_SETTINGS,
                            FeatureAccessType.ACCESS_FULL
                        ) {
                            // A null online state also sends nothing.
                            if (groupManager.online.value == true) {
                                if (!canEdit) {
                                    listener.showNoAccess()
                                } else if (!hasSubscription && listener.isNibeBrand()) {
                                    listener.showNoSubscription()
                                } else {
                                    // optionPicker.value indexes the visible list from
                                    // configurePicker; getOrNull ends the callback without sending
                                    // when the index is out of range.
                                    val optionData = mOptionList.getOrNull(optionPicker.value)
                                        ?: return@checkFeaturePermission
                                    val value = optionData.changeValue
                                    // Stopping on an option whose changeValue equals
                                    // it.defaultValue sends nothing.
                                    if (value != it.defaultValue) {
                                        listener.onOptionsSelected(
                                            optionData.parameterId,
                                            value,
                                            "",
                                            it.haystackRefresh
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return it
            }
        }
        return null
    }
}
