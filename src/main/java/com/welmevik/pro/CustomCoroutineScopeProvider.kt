/*
 * Supplies a fresh CustomCoroutineScope each time the injection container invokes it, ignoring the
 * kodein argument.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.CustomCoroutineScope
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CustomCoroutineScopeProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Any = CustomCoroutineScope()
}
