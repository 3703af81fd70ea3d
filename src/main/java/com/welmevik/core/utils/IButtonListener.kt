/*
 * Declares callbacks for positive and cancel clicks and for notification-system item selection
 * with flags.
 */
package com.welmevik.core.utils

interface IButtonListener {
    fun onPositiveClick()
    fun onCancelClick()
    fun onNotificationSystemItemSelected(
        text: String,
        isPrimarySelected: Boolean,
        isTimePicker: Boolean,
        isNotificationSystemSelected: Boolean
    )
}
