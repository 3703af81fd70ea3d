/*
 * Switches the new passphrase field and its confirmation field together between plain and masked
 * text, keeping the cursor where it was in the new passphrase field.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.welmevik.appsettings.profilesettings.changepassword.UpdatePasswordFragment

class PasswordVisibilityToggleListener(private val fragment: UpdatePasswordFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The selection end is taken before the transformation changes and reapplied after, so the
        // cursor stays in place; a null edit text gives 0.
        var cursorPosition = 0
        fragment.binding.newPassphraseEditText.editText.let {
            cursorPosition = it?.selectionEnd ?: 0
            // Only the new passphrase field's state is checked; the confirmation field is set to
            // match it, so both end in the same mode even if they differed.
            if (it?.transformationMethod is PasswordTransformationMethod) {
                it?.transformationMethod = null
                fragment.binding.newPassphraseConfirmationEditText.editText?.transformationMethod =
                    null
            } else {
                it?.transformationMethod = PasswordTransformationMethod.getInstance()
                fragment.binding.newPassphraseConfirmationEditText.editText?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            it?.setSelection(cursorPosition)
        }
    }
}
