/*
 * Kodein factory that builds an AppVersionService from three lookups in the container, one per
 * constructor argument.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.appversion.AppVersionService


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppVersionServiceBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgSimpleBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef()))
        val networkService = aware.dkodein.Instance(TT(INetworkServiceTypeRef()))
        val userManager = aware.dkodein.Instance(TT(IUserManagerTypeRef()))
        // The arguments are passed by position as context, network service and user manager, so
        // their order must match the AppVersionService constructor. Each lookup needs its binding
        // to exist before this runs.
        return AppVersionService(context, networkService, userManager)
    }
}
