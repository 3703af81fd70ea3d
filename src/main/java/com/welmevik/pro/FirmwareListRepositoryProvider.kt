/*
 * Kodein binding function that wraps the container's INetworkService in a new
 * FirmwareListRepository on each call.
 */
package com.welmevik.pro

import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.firmware.firmwarelist.repository.FirmwareListRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FirmwareListRepositoryProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        // Resolution fails at call time if no INetworkService binding is present.
        return FirmwareListRepository(bindingKodein.dkodein.instance<INetworkService>())
    }
}
