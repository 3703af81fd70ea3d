/*
 * No-op callback for info dialog buttons that need no action.
 */
package com.welmevik.core.utils

object InfoDefaultCommand : (() -> Unit) {
    override fun invoke() {
    }
}
