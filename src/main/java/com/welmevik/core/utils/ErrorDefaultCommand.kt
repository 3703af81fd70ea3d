/*
 * No-op callback for error dialog buttons that need no extra action.
 */
package com.welmevik.core.utils

object ErrorDefaultCommand : (() -> Unit) {
    override fun invoke() {
    }
}
