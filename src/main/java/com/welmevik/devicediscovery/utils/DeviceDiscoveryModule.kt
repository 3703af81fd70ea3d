package com.welmevik.devicediscovery.utils

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.eagerSingleton
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Device Discovery DI module.
 * Creates the instance of view models, repositories, providers.
 */
val deviceDiscoveryModule = Kodein.Module("DeviceDiscoveryModule") {
    // Bound with a tag, so a lookup must pass the same tag string; a provider builds a new view
    // model on every retrieval.
    bind<DeviceDiscoveryViewModel>(tag = "DeviceDiscoveryViewModel") with provider {
        DeviceDiscoveryViewModel(
            instance(),
            instance(),
            instance()
        )
    }
    // Eager singleton: built as soon as the container starts, not on first request, and shared by
    // all dependents.
    bind<ParentContextRepository>() with eagerSingleton {
        ParentContextRepositoryImpl(
            instance(),
            instance()
        )
    }
    // Each instance() argument is resolved by the constructor's parameter type, so every type must
    // be bound in this or an imported module.
    bind<ParentContextProvider>() with provider {
        ParentContextProviderImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Singleton: created lazily on first request and then reused, unlike the provider bindings
    // around it.
    bind<DeviceDiscoveryProvider>() with singleton {
        DeviceDiscoveryProviderImpl(
            instance(),
            instance()
        )
    }
    bind<DeviceScanningViewModel>(tag = "DeviceScanningViewModel") with provider {
        DeviceScanningViewModel(
            instance(),
            instance()
        )
    }
    bind<BluetoothProvider>() with provider {
        BluetoothProviderImpl(
            instance()
        )
    }
    bind<WifiSelectionViewModel>(tag = "WifiSelectionViewModel") with provider {
        WifiSelectionViewModel(
            instance()
        )
    }
    bind<WifiProvider>() with provider {
        WifiProviderImpl(
            instance(),
            instance(),
            instance()
        )
    }
    bind<DevicePairingViewModel>(tag = "DevicePairingViewModel") with provider {
        DevicePairingViewModel(
            instance()
        )
    }
    bind<DevicePairingProvider>() with provider {
        DevicePairingProviderImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<WifiConfigurationViewModel>(tag = "WifiConfigurationViewModel") with provider {
        WifiConfigurationViewModel(
            instance(),
            instance(),
            instance()
        )
    }
    bind<WifiConfigurationProvider>() with provider {
        WifiConfigurationProviderImpl(
            instance(),
            instance(),
            instance()
        )
    }
    bind<ConnectionInfoViewModel>(tag = "ConnectionInfoViewModel") with provider {
        // No dependencies, yet still a provider, so each request gets a fresh instance.
        ConnectionInfoViewModel()
    }
}
