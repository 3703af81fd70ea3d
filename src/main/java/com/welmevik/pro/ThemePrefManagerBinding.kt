/*
 * Produces a ThemePrefManager from the bound Context and the custom coroutine scope, both taken
 * from Kodein.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import theme.preference.ThemePrefManager

/**
 * Kodein binding for ThemePrefManager
 */
internal object ThemePrefManagerBinding : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Any {
        val context: Context = binding.dkodein.instance()
        // The coroutine scope comes from the container rather than being created here, so its
        // lifetime is governed by that binding.
        val customCoroutineScope: ICustomCoroutineScope = binding.dkodein.instance()
        return ThemePrefManager(context, customCoroutineScope)
    }
}
