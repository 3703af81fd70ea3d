/*
 * Kodein binding body that hands back the same MainActivity it was built with, ignoring the
 * binding context.
 */
package com.welmevik.pro.representation.main

import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinSelfBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, MainActivity> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): MainActivity {
        return activity
    }
}
