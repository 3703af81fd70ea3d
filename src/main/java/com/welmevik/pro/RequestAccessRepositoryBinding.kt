/*
 * Builds a RequestAccessRepository for a Kodein no-argument binding from the network service and
 * custom coroutine scope registered in the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.requestaccess.repository.RequestAccessRepository
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object RequestAccessRepositoryBinding :
    (NoArgBindingKodein<*>) -> RequestAccessRepository {
    override fun invoke(key: NoArgBindingKodein<*>): RequestAccessRepository {
        // Both dependencies are resolved through the direct Kodein view and passed by position, so
        // the constructor must take them in this order.
        return RequestAccessRepository(
            key.dkodein.Instance(TT(object : TypeReference<INetworkService>() {})),
            key.dkodein.Instance(TT(object : TypeReference<ICustomCoroutineScope>() {}))
        )
    }
}
