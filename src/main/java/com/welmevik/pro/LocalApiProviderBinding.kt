/*
 * Creates a LocalApiProvider from a Context, a locale manager and a user manager, all resolved
 * from the enclosing Kodein container.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.impl.LocalApiProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for Local Api provider
 */
internal object LocalApiProviderBinding : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Any {
        // Each instance() call resolves by the declared local type, so these annotations choose
        // which bindings are used. A missing binding makes resolution fail here, when the provider
        // is built.
        val context: Context = binding.dkodein.instance()
        val localeManager: ILocaleManager = binding.dkodein.instance()
        val userManager: IUserManager = binding.dkodein.instance()
        return LocalApiProvider(context, localeManager, userManager)
    }
}
