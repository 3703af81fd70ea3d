package com.welmevik.appsettings.view.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.common.features.databinding.ItemSettingPickerBinding

import java.util.ArrayList

/**
 * Holds one picker row; the listeners read mListString and mSelectedIndex from here, so the
 * picker's indices must match positions in mListString.
 */
class SettingViewHolder(
    val context: Context?,
    val binding: ItemSettingPickerBinding,
    val callback: ISettingsListener,
    val adapter: AppSettingsAdapter,
    val appearanceManager: IAppearanceManager
) : RecyclerView.ViewHolder(binding.root) {

    var mListString = ArrayList<String>()
    var mSelectedIndex = 0

    fun setDataToNumberPicker(valueList: ArrayList<String>, currentValue: Int) {
        val data = arrayOfNulls<String>(valueList.size)
        binding.apply {
            // The array is sized to the list, so toArray fills it instead of allocating; displayed
            // values are set before the range so the index range always has labels.
            picker.displayedValues = valueList.toArray(data)
            picker.minValue = 0
            // An empty list gives maxValue -1, below minValue 0; callers must pass at least one
            // value.
            picker.maxValue = valueList.size - 1
            // currentValue must lie within 0..size-1 of valueList.
            picker.value = currentValue
        }
    }
}
