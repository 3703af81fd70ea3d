/*
 * Kodein binding body returning the activity's faqRouter for IFAQRouter lookups, reading the
 * property at call time and ignoring the binding context.
 */
package com.welmevik.pro.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinFaqRouterBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IFAQRouter> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): IFAQRouter {
        return activity.faqRouter
    }
}
