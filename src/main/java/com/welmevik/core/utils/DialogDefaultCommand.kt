/*
 * No-op callback used as the default action for a dialog.
 */
package com.welmevik.core.utils

object DialogDefaultCommand : (() -> Unit) {
    override fun invoke() {
    }

}
