/*
 * Kodein factory that returns a new HaystackManager on each call and needs nothing from the
 * container.
 */
package com.welmevik.pro

import com.welmevik.haystackparser.utils.HaystackManager


import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object HaystackManagerBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Any {
        return HaystackManager()
    }
}
