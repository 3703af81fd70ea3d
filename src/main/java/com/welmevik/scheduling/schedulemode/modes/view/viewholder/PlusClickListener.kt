package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.view.View
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import kotlin.jvm.internal.Ref

class PlusClickListener(
    private val props: SettingDetailPlusMinusProps,
    private val max: Int,
    private val toAdd: Ref.BooleanRef,
    private val holder: ModeSettingsViewHolder,
    private val step: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Checks mValue < max before adding and limits the step to the remaining room, so with
        // step 3, max 10 and mValue 9 the result is 10.
        if (props.mValue < max) {
            toAdd.element = true
            holder.setPlusMinusAction(props, minOf(step, max - props.mValue), toAdd.element)
            // Pushes the changed props to the view model after the view is updated.
            holder.viewModel.updateConfigList(props)
        }
    }
}
