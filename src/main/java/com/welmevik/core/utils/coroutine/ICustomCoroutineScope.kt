/*
 * Declares three shared scopes plus alias accessors that forward to them; JvmName gives the alias
 * functions distinct JVM names so they don't clash with the generated property getters.
 */
package com.welmevik.core.utils.coroutine

import kotlinx.coroutines.CoroutineScope

interface ICustomCoroutineScope {
    val defaultScope: CoroutineScope
    val mainScope: CoroutineScope
    val IOScope: CoroutineScope

    /**
     * Other spellings of the scopes above.
     */
    val ioScope: CoroutineScope get() = IOScope
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getIOScopeFun")
    fun getIOScope(): CoroutineScope = IOScope
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getDefaultScopeFun")
    fun getDefaultScope(): CoroutineScope = defaultScope
}
