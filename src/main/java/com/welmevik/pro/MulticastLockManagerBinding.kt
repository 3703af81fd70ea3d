/*
 * Kodein factory that looks up the Context binding and builds a new MulticastLockManager around it
 * on each call.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.multicastlock.MulticastLockManager


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MulticastLockManagerBinding : Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef()))
        return MulticastLockManager(context)
    }
}
