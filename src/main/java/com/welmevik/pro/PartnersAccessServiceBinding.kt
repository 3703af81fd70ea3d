/*
 * Connects a PartnersAccessService to the network service and the access manager. The access
 * manager is looked up by its IAccessManager interface, not the concrete AccessManager, so the
 * service gets whatever the container maps to that interface.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.accessservice.PartnersAccessService
import com.welmevik.network.api.INetworkService

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PartnersAccessServiceBinding :
    (NoArgSimpleBindingKodein<*>) -> PartnersAccessService {
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): PartnersAccessService =
        PartnersAccessService(
            networkService = p1.instance<INetworkService>(),
            accessManager = p1.instance<IAccessManager>()
        )
}
