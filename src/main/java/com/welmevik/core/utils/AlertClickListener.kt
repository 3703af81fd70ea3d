/*
 * Adapts a callback to a dialog listener, running it on every click.
 */
package com.welmevik.core.utils

import android.content.DialogInterface

class AlertClickListener(private val clickCommand: (() -> Unit)) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickCommand()
    }

}
