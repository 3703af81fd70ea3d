/*
 * Kodein binding body that answers IMainRouter with the activity's router property, read when
 * invoked; the binding context is unused.
 */
package com.welmevik.pro.representation.main

import com.welmevik.pro.utils.navigation.main.IMainRouter
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinMainRouterBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IMainRouter> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): IMainRouter {
        return activity.router
    }
}
