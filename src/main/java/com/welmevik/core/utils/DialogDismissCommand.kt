/*
 * No-op callback object; invoking it does no work of its own.
 */
package com.welmevik.core.utils

object DialogDismissCommand : (() -> Unit) {
    override fun invoke() {
    }
}
