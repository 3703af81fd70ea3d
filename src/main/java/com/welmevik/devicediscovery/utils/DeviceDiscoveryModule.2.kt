package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Every binding uses provider, so each lookup builds a fresh instance; nothing here is shared
 * between callers.
 */
val deviceDiscoveryModule = Kodein.Module(name = "DeviceDiscoveryModule") {
    bind() from provider(deviceDiscoveryViewModelProvider)
    bind() from provider(devicePairingRepositoryProvider)
    bind() from provider(wifiConfigurationViewModelProvider)
    // Bound explicitly to the interface so the wifi view model's
    // instance<IWifiConfigurationRepository>() resolves; other bindings key on concrete types.
    bind<IWifiConfigurationRepository>() with provider(wifiConfigurationRepositoryProvider)
    bind() from provider(connectionInfoViewModelProvider)
}
