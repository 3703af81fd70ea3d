/*
 * No-op callback for alert buttons that need no action.
 */
package com.welmevik.core.utils

object AlertDefaultCommand : (() -> Unit) {
    override fun invoke() {
    }

}
