/*
 * Builds a LocalService around whichever ILocalApiProvider the Kodein container supplies. The
 * provider is looked up by its interface type, not by a concrete class.
 */
package com.welmevik.pro

import com.welmevik.network.impl.ILocalApiProvider
import com.welmevik.network.impl.LocalService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for LocalService
 */
internal object LocalServiceBinding : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Any {
        val localApiProvider: ILocalApiProvider = binding.dkodein.instance()
        return LocalService(localApiProvider)
    }
}
