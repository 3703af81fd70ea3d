/*
 * Commits a wheel choice only once scrolling settles. At idle, the picker's index selects an entry
 * of props.list and stores its value in props. The matching entry's name is then shown, and the
 * view model gets the updated props.
 */
package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.widget.NumberPicker
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps

class OptionGroupScrollListener(
    private val props: SettingDetailOptionGroupProps,
    private val holder: ModeSettingsViewHolder
) : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker, scrollState: Int) {
        when (scrollState) {
            NumberPicker.OnScrollListener.SCROLL_STATE_IDLE -> {
                props.value = props.list[picker.value].value
                // The search goes by value, so if two entries share a value, the first entry's
                // name is shown.
                holder.binding.currentValue.text = props.list.firstOrNull {
                    it.value == props.value
                }?.name
                holder.viewModel.updateConfigList(props)
            }
        }
    }
}
