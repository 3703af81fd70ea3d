/*
 * Dialog listener for error alerts that runs its callback on any button, ignoring the dialog and
 * button index.
 */
package com.welmevik.core.utils

import android.content.DialogInterface

/** Alert click listener. */
class ErrorClickListener(private val clickCommand: (() -> Unit)) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickCommand()
    }
}
