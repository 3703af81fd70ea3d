/*
 * Applies the picked value once a picker scroll ends, writing it into the props, passing it to the
 * settings listener and for units asking the adapter to rebind. While a scroll runs it sets the
 * flag it shares with the value-change listener, so the values passed during the scroll are not
 * applied one by one.
 */
package com.welmevik.appsettings.view.viewholder

import android.widget.NumberPicker

import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps

import kotlin.jvm.internal.Ref

class SettingViewHolderScrollListener(
    private val isScrolling: Ref.BooleanRef,
    private val holder: SettingViewHolder,
    private val props: Any
) :
    NumberPicker.OnScrollListener {

    override fun onScrollStateChange(picker: NumberPicker, scrollState: Int) {
        // True for touch scrolls and flings, false only at idle.
        isScrolling.element = scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            // At idle the picker value is the final choice; every branch reads the holder's list
            // at this index.
            holder.mSelectedIndex = picker.value
            if (props is LanguageProps) {
                props.defaultValue = holder.mListString[picker.value]
                val language =
                    props.valueList.firstOrNull { it.languageName == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateLocale(language.code)
            } else if (props is SystemUnitProps) {
                props.currentUnitSystem = holder.mListString[picker.value]
                val systemUnit =
                    props.availableUnitSystem.firstOrNull { it == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateSystemUnit(systemUnit)
                // Makes the adapter rebind its rows after the unit system changes.
                holder.adapter.notifyDataSetChanged()
            } else if (props is ThemeModeProps) {
                props.currentMode = holder.mListString[picker.value]
                val theme =
                    props.availableModes.firstOrNull { it == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateThemeMode(theme)
            }
        }
    }
}
