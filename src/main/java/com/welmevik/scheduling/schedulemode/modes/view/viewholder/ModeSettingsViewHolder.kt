/*
 * Applies plus/minus edits to one settings row. setPlusMinusAction moves the props' mValue by the
 * given amount, raises a seekValue change and refreshes the display text, then writes the value
 * and unit into currentValue. It does not clamp the amount; the plus and minus click listeners in
 * this package limit it to the room left before min or max.
 */
package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemModeSettingsBinding
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.view.ScheduleModeSettingAdapter
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel

@SuppressLint("SetTextI18n")
class ModeSettingsViewHolder(
    val binding: ItemModeSettingsBinding,
    parentLayout: RecyclerView,
    val viewModel: IScheduleModeViewModel,
    adapter: ScheduleModeSettingAdapter
) : RecyclerView.ViewHolder(binding.root) {
    val parentLayout = parentLayout as ViewGroup


    /**
     * iValue is subtracted when isAdding is false, so callers pass a positive amount: mValue 5,
     * iValue 2 and false give 3.
     */
    fun setPlusMinusAction(
        props: SettingDetailPlusMinusProps,
        iValue: Int,
        isAdding: Boolean
    ) {
        if (isAdding) {
            props.mValue += iValue
            props.notifyPropertyChanged(BR.seekValue)
            props.setDisplayValue(props.mValue.toString())
        } else {
            props.mValue -= iValue
            props.notifyPropertyChanged(BR.seekValue)
            props.setDisplayValue(props.mValue.toString())
        }
        props.setDisplayValue(props.mValue.toString())
        // Joins mPlusMinusDisplay and unit with one space, so a display of "4" and unit "kg" shows
        // "4 kg".
        binding.currentValue.text = props.mPlusMinusDisplay + " " + props.unit
    }
}
