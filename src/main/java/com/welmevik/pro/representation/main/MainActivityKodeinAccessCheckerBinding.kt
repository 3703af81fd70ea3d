/*
 * Kodein binding body that resolves IAccessChecker to the activity itself, which therefore
 * implements that interface; the binding context is not used.
 */
package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinAccessCheckerBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IAccessChecker> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): IAccessChecker {
        return activity
    }
}
