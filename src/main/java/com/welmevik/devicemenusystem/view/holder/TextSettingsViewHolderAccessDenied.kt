/*
 * Runs when the access check denies the row. Each failing condition clears focus and shows its own
 * notice, so a row lacking both edit rights and a subscription shows both.
 */
package com.welmevik.devicemenusystem.view.holder

class TextSettingsViewHolderAccessDenied(
    private val holder: TextSettingsViewHolder
) : () -> Unit {

    override fun invoke() {
        with(holder) {
            if (!canEdit) {
                binding.inputViewEditText.clearFocus()
                listener.showNoAccess()
            }
            if (!hasSubscription && listener.isNibeBrand()) {
                binding.inputViewEditText.clearFocus()
                listener.showNoSubscription()
            }
        }
    }
}
