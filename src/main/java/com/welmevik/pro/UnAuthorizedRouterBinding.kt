/*
 * Builds an UnAuthorizedRouter for a Kodein no-argument binding from the
 * IExternalActivityNavigation bound in the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.navigation.UnAuthorizedRouter
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object UnAuthorizedRouterBinding :
    (NoArgBindingKodein<*>) -> UnAuthorizedRouter {
    override fun invoke(key: NoArgBindingKodein<*>): UnAuthorizedRouter {
        // Navigation is looked up by its interface type, so the container must bind
        // IExternalActivityNavigation.
        return UnAuthorizedRouter(
            key.dkodein.Instance(TT(object : TypeReference<IExternalActivityNavigation>() {}))
        )
    }
}
