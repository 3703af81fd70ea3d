/*
 * Kodein factory that resolves Context from the container and builds a new UserDataStore with it
 * on each call.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.user.UserDataStore


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UserDataStoreBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(aware: NoArgSimpleBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef()))
        return UserDataStore(context)
    }
}
