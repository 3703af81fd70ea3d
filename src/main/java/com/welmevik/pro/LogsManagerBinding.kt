/*
 * Kodein factory that builds a new LogsManager on each call without resolving any dependencies.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.logs.LogsManager


import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object LogsManagerBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Any {
        return LogsManager()
    }
}
