/*
 * Stores the touched row's props in the view model on every touch. A finger lift over the field's
 * right drawable opens the scanner with the helper text and consumes the touch.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.MotionEvent
import android.view.View
import com.welmevik.devicemenusystem.props.TextSettingsProps

class TextSettingsViewHolderTouchListener(
    private val holder: TextSettingsViewHolder,
    private val props: TextSettingsProps
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        with(holder) {
            viewModel.currentTextProps.value = props
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right drawable. With right at 500 and a 48-wide
                // icon, a rawX of 452 or more counts as a scanner tap.
                if (event.rawX >= (binding.inputViewEditText.right - binding.inputViewEditText.compoundDrawables[2].bounds.width())) {
                    listener.onScannerClick(props.textHelper.orEmpty())
                    return true
                }
            }
            return false
        }
    }
}
