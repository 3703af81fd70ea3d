/*
 * Kodein binding function that returns the ParameterManager object itself rather than constructing
 * one, so every call yields the same instance.
 */
package com.welmevik.pro

import com.welmevik.history.util.ParameterManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ParameterManagerProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Any {
        return ParameterManager
    }
}
