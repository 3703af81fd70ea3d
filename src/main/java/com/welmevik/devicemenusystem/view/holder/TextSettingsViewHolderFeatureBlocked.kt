/*
 * Runs when the feature is blocked: it clears the input's focus so editing stops, then shows an
 * alert built from strings taken from the row's context.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.pro.R

class TextSettingsViewHolderFeatureBlocked(
    private val inputView: View,
    private val holder: TextSettingsViewHolder
) : () -> Unit {

    override fun invoke() {
        inputView.clearFocus()
        with(holder) {
            binding.root.context.showAlert(binding.root.context.getString(R.string.alert), binding.root.context.getString(R.string.message_feature_block))
        }
    }
}
