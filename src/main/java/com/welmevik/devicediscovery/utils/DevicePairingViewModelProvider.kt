/*
 * Builds a DevicePairingViewModel for a no-argument Kodein binding, taking its repository from the
 * same container that runs the binding.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DevicePairingViewModelProvider : (NoArgBindingKodein<*>) -> DevicePairingViewModel {

    /**
     * Each call constructs a new view model; an IDevicePairingRepository binding must exist in the
     * container, or Kodein's instance lookup fails.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = DevicePairingViewModel(
        repository = provider.instance<IDevicePairingRepository>()
    )
}
