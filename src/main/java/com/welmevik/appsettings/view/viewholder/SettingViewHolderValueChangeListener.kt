/*
 * Applies a picker value change at once when the shared flag shows no scroll in progress. Changes
 * that arrive during a scroll are skipped here and applied by the scroll listener when the picker
 * goes idle, so each kind of setting reaches its settings callback once per settled choice.
 */
package com.welmevik.appsettings.view.viewholder

import android.widget.NumberPicker

import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps

import kotlin.jvm.internal.Ref

class SettingViewHolderValueChangeListener(
    private val isScrolling: Ref.BooleanRef,
    private val holder: SettingViewHolder,
    private val props: Any
) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldValue: Int, newValue: Int) {
        // The flag is set by the scroll listener; it is false before any scroll and again after
        // one ends.
        if (isScrolling.element.not()) {
            holder.mSelectedIndex = newValue
            if (props is LanguageProps) {
                props.defaultValue = holder.mListString[newValue]
                // Looks up the entry by its shown name to get the code passed to updateLocale.
                val language =
                    props.valueList.firstOrNull { it.languageName == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateLocale(language.code)
            } else if (props is SystemUnitProps) {
                props.currentUnitSystem = holder.mListString[newValue]
                val systemUnit =
                    props.availableUnitSystem.firstOrNull { it == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateSystemUnit(systemUnit)
                // As in the scroll listener, the adapter rebinds its rows after a unit change.
                holder.adapter.notifyDataSetChanged()
            } else if (props is ThemeModeProps) {
                props.currentMode = holder.mListString[newValue]
                val theme =
                    props.availableModes.firstOrNull { it == holder.mListString[holder.mSelectedIndex] }!!
                holder.callback.updateThemeMode(theme)
            }
        }

    }
}
