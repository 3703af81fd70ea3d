/*
 * Constructs a SystemsRepository wired to the network service and the device database provider,
 * both resolved from the container on each call of this function.
 */
package com.welmevik.pro

import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.systems.repository.SystemsRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object SystemsRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) =
        SystemsRepository(
            kodein.dkodein.instance<INetworkService>(),
            kodein.dkodein.instance<IDeviceDatabaseProvider>()
        )
}
