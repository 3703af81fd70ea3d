/*
 * Binds one expandable picker row for language, unit system or theme mode, filling a NumberPicker
 * with the row's values and selecting the current one. bind fills mListString and mSelectedIndex,
 * which the listener classes read back by picker index. The scroll and value-change listeners
 * share one BooleanRef made per bind: a value change is applied at once only while no scroll runs,
 * otherwise the scroll listener applies it when scrolling stops. The click listener toggles the
 * picker and stores that state in the appearance manager, which bind reads on the next bind.
 */
package com.welmevik.appsettings.view.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.common.features.databinding.ItemSettingPickerBinding

import com.welmevik.pro.R

import java.util.ArrayList
import kotlin.jvm.internal.Ref

class SettingViewHolder(
    val context: Context?,
    val binding: ItemSettingPickerBinding,
    val callback: ISettingsListener,
    val adapter: AppSettingsAdapter,
    val appearanceManager: IAppearanceManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Values in picker order: picker value i stands for mListString[i], so listeners map indices
     * back to values through this list.
     */
    var mListString = ArrayList<String>()
    /**
     * Picker index of the current value, kept at 0 or above even when the value is not in the
     * list.
     */
    var mSelectedIndex = 0

    /**
     * Shows one picker row: the section title, the current value, and the sorted values in the
     * picker, which is expanded as the appearance manager last stored it.
     */
    fun bind(props: Any) {
        // A new flag per bind, so the listeners set below share scroll state only with each other.
        val isScrolling = Ref.BooleanRef()
        val currentValue: String
        val isExpanded: Boolean
        when (props) {
            is LanguageProps -> {
                binding.title = context?.getString(R.string.app_settings_language)
                mListString = ArrayList(
                    props.valueList.map { it.languageName }.sortedWith(SettingViewHolderBindComparator())
                )
                // The stored value is a language code; the row and the picker show language names.
                currentValue = props.valueList.firstOrNull { it.code == props.defaultValue }?.languageName ?: props.defaultValue
                isExpanded = appearanceManager.languageExpanded
            }
            is SystemUnitProps -> {
                binding.title = context?.getString(R.string.app_settings_units)
                mListString = ArrayList(props.availableUnitSystem)
                currentValue = props.currentUnitSystem
                isExpanded = appearanceManager.unitsExpanded
            }
            else -> {
                // bind accepts only these three props types; any other type fails this cast.
                props as ThemeModeProps
                binding.title = context?.getString(R.string.app_settings_appearance_theme)
                mListString = ArrayList(props.availableModes)
                currentValue = props.currentMode
                isExpanded = appearanceManager.themeExpanded
            }
        }
        binding.txvTitle.text = currentValue
        // indexOf gives -1 when the current value is not in the list; the coerce then starts the
        // picker at index 0.
        mSelectedIndex = mListString.indexOf(currentValue).coerceAtLeast(0)
        // setDataToNumberPicker needs at least one value (e.g. no server language matched the
        // app's languages): without values the row shows only its current value.
        if (mListString.isNotEmpty()) setDataToNumberPicker(mListString, mSelectedIndex)
        // Hidden when collapsed or when there is nothing to pick.
        binding.picker.visibility = if (isExpanded && mListString.isNotEmpty()) View.VISIBLE else View.GONE
        binding.picker.setOnValueChangedListener(SettingViewHolderValueChangeListener(isScrolling, this, props))
        binding.picker.setOnScrollListener(SettingViewHolderScrollListener(isScrolling, this, props))
        binding.rootLayout.setOnClickListener(SettingViewHolderVisibilityClickListener(this, props))
        binding.executePendingBindings()
    }

    /**
     * Shows valueList in the picker and selects the index currentValue, which must lie in the
     * list's range.
     */
    fun setDataToNumberPicker(valueList: ArrayList<String>, currentValue: Int) {
        val data = arrayOfNulls<String>(valueList.size)
        binding.apply {
            picker.displayedValues = valueList.toArray(data)
            picker.minValue = 0
            // For example, three values give the range 0..2, one index per displayed string.
            picker.maxValue = valueList.size - 1
            picker.value = currentValue
        }
    }
}
