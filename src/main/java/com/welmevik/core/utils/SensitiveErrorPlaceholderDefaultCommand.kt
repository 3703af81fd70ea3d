/*
 * No-op callback for sensitive-error placeholder buttons needing no action.
 */
package com.welmevik.core.utils

object SensitiveErrorPlaceholderDefaultCommand : (() -> Unit) {
    override fun invoke() {
    }
}
