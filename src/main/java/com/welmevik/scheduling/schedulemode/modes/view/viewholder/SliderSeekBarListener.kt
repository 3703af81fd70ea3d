/*
 * Maps seek bar progress to a setting value. Each progress change updates props and its display
 * text. Only the end of a drag writes the label and sends the props to the view model.
 */
package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.widget.SeekBar
import androidx.databinding.library.baseAdapters.BR
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps

class SliderSeekBarListener(
    private val holder: ModeSettingsViewHolder,
    private val props: SettingDetailSliderProps,
    private val step: Int,
    private val min: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        holder.binding.currentValue.text = props.mSeekDisplay + " " + props.unit
        holder.viewModel.updateConfigList(props)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress counts steps above min: progress 4, step 5 and min 10 give 30.
        props.mSeekValue = progress * step + min
        props.notifyPropertyChanged(BR.seekValue)
        props.setDisplayValue(props.mSeekValue.toString())
    }
}
