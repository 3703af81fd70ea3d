package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.view.View
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import kotlin.jvm.internal.Ref

class MinusClickListener(
    private val props: SettingDetailPlusMinusProps,
    private val min: Int,
    private val toAdd: Ref.BooleanRef,
    private val holder: ModeSettingsViewHolder,
    private val step: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Subtracts at most the distance to min, so with step 3, min 0 and mValue 1 the
        // result is 0.
        if (props.mValue > min) {
            toAdd.element = false
            holder.setPlusMinusAction(props, step.coerceAtMost(props.mValue - min), toAdd.element)
            // Reports the change only when a step was actually applied.
            holder.viewModel.updateConfigList(props)
        }
    }
}
