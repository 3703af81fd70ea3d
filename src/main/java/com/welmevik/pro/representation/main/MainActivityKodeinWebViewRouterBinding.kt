/*
 * Kodein binding body that resolves IWebViewRouter to the activity's webViewRouter property at
 * call time, without using the binding context.
 */
package com.welmevik.pro.representation.main

import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import webview.utils.navigation.IWebViewRouter

class MainActivityKodeinWebViewRouterBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IWebViewRouter> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): IWebViewRouter {
        return activity.webViewRouter
    }
}
