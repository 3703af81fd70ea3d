/*
 * Kodein binding body that resolves IAppSettingsRouter to the activity's appSettingsRouter
 * property, read again on every call; the context argument is ignored.
 */
package com.welmevik.pro.representation.main

import com.welmevik.appsettings.utils.IAppSettingsRouter
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinAppSettingsRouterBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IAppSettingsRouter> {
    override fun invoke(
        
            it: NoArgSimpleBindingKodein<*>,
        ): IAppSettingsRouter {
        return activity.appSettingsRouter
    }
}
