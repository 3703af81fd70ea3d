/*
 * Handles the keyboard's Done action by hiding the keyboard and validating the field. Returning
 * true consumes the action, while any other action returns false and is left to default handling.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welmevik.devicemenusystem.props.TextSettingsProps

class TextSettingsViewHolderEditorActionListener(
    private val holder: TextSettingsViewHolder,
    private val props: TextSettingsProps
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.listener.hideKeyboard()
            holder.handleValidations(props)
            true
        } else false
    }
}
