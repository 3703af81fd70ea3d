package com.welmevik.pro

import com.welmevik.pro.utils.navigation.ExternalActivityNavigation
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Creates ExternalActivityNavigation without any lookups, so the binding key is ignored.
 */
internal object ExternalActivityNavigationBinding :
    (NoArgBindingKodein<*>) -> ExternalActivityNavigation {
    override fun invoke(key: NoArgBindingKodein<*>): ExternalActivityNavigation {
        return ExternalActivityNavigation()
    }
}
