/*
 * Provides a Kodein no-argument binding function that builds ExternalActivityNavigation from the
 * Context bound in the container.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.pro.utils.navigation.ExternalActivityNavigation
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Creates ExternalActivityNavigation with the application context from the container.
 */
internal object ExternalActivityNavigationBinding :
    (NoArgBindingKodein<*>) -> ExternalActivityNavigation {
    override fun invoke(key: NoArgBindingKodein<*>): ExternalActivityNavigation {
        // Context is resolved each time invoke runs, so whether instances are shared depends on
        // the binding that uses this function.
        return ExternalActivityNavigation(key.instance<Context>())
    }
}
