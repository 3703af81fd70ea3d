/*
 * Creates a DeviceDiscoveryViewModel for a Kodein binding without resolving anything from the
 * container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.bindings.NoArgBindingKodein

internal val deviceDiscoveryViewModelProvider: NoArgBindingKodein<Any?>.() -> DeviceDiscoveryViewModel = {
    DeviceDiscoveryViewModel()
}
