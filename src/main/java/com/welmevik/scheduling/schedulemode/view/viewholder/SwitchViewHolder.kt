/*
 * Binds one override row: a switch that turns the override on or off, a label showing the chosen
 * mode, and a NumberPicker listing the mode names. Tapping the label toggles the picker. When the
 * picker stops scrolling, the chosen mode is written into the item and reported through the
 * listener. Turning the switch off greys the row and reports the item. The item props are changed
 * in place, so the listener always receives the same object that was bound.
 */
package com.welmevik.scheduling.schedulemode.view.viewholder

import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemScheduleModeSwitchBinding
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener

class SwitchViewHolder(
    val binding: ItemScheduleModeSwitchBinding,
    val viewModel: IScheduleModeViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts true, so the first checked event reported while it is still true does not call the
     * listener. A bind of a disabled item clears it at once.
     */
    var isCheckedForFirstTime: Boolean = true

    fun performBinding(
        item: ScheduleSwitchItemProps, listener: IScheduleModeListener
    ) {
        // Names are collected in availableModes order, so a picker index maps straight back to
        // availableModes.
        val modes = ArrayList<String?>()
        item.availableModes?.forEach { modes.add(it.name) }

        binding.props = item
        binding.viewModel = viewModel
        val title = item.title
        binding.awayTextView.text = title

        // A disabled item is shown at half opacity.
        if (!item.isEnabled) {
            isCheckedForFirstTime = false
            binding.modeTextView.alpha = 0.5f
            binding.awayTextView.alpha = 0.5f
        }

        binding.awayTextView.setOnClickListener {
            if (binding.modePicker.visibility == View.VISIBLE) {
                binding.modePicker.visibility = View.GONE
            } else {
                binding.modePicker.visibility = View.VISIBLE

                // "-" means no mode is chosen yet, so the first available one is preselected
                if (!item.availableModes.isNullOrEmpty() && binding.awayTextView.text == "-") {
                    item.modeId = item.availableModes!!.first().modeId
                    binding.modePicker.value = 0
                    binding.awayTextView.text = item.availableModes!![0].name
                    listener.onOverrideModeSelected(item)
                }
            }
        }

        if (modes.isNotEmpty()) {
            binding.modePicker.apply {
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                displayedValues = null
                val newValues = modes.toTypedArray<String?>()
                if (modes.isNotEmpty()) {
                    minValue = 0
                    maxValue = modes.size - 1
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    displayedValues = newValues
                    wrapSelectorWheel = false
                    // Picks the row whose name equals the title. With wrapping off, NumberPicker
                    // clamps out-of-range values: for ["Home","Away"] a title of "Away" gives 1,
                    // while "-" gives -1 and is clamped to 0.
                    value = modes.indexOf(title)
                }

                @Suppress("NullableProblems")
                setOnScrollListener { view, scrollState ->
                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Reads the mode only once scrolling is idle, so intermediate positions
                        // passed while flinging are never reported.
                        val modeList = item.availableModes!!
                        item.modeId = modeList[view.value].modeId
                        binding.awayTextView.text = modeList[view.value].name
                        listener.onOverrideModeSelected(item)
                    }
                }
            }
        }

        // Keeps the item's isEnabled in sync with the switch, so the listener sees the new state.
        binding.overrideSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.awayTextView.isEnabled = isChecked
            item.isEnabled = isChecked
            if (!isChecked) {
                binding.modePicker.visibility = View.GONE
                // Turning the override off is reported right away, with whatever modeId the item
                // still holds.
                listener.onOverrideModeSelected(item)
                binding.awayTextView.alpha = 0.5f
                binding.modeTextView.alpha = 0.5f
            } else {
                if (!isCheckedForFirstTime) {
                    listener.onOverrideModeSelected(item)
                }
                isCheckedForFirstTime = false
                binding.awayTextView.alpha = 1.0f
                binding.modeTextView.alpha = 1.0f
            }
        }
        // Applies the props and viewModel bindings now, after the listeners are attached, so any
        // state these bindings push into the views passes through the handlers above.
        binding.executePendingBindings()
    }
}
