package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Device Discovery DI module.
 * Creates the instance of view models, repositories, providers. View models are bound with a tag
 * (their simple class name), so the view model factory finds them; a provider builds a new one on
 * every retrieval.
 */
val deviceDiscoveryModule = Kodein.Module(name = "DeviceDiscoveryModule") {
    bind<DeviceDiscoveryViewModel>(tag = "DeviceDiscoveryViewModel") with provider(deviceDiscoveryViewModelProvider)
    // One Room database and one Wi-Fi manager, created lazily on first request and then shared.
    bind<IDeviceDatabaseProvider>() with singleton(creator = DeviceDatabaseProviderFactory)
    bind<IDeviceWifiManager>() with singleton(creator = DeviceWifiManagerFactory)
    bind<IDeviceScanningManager>() with provider(DeviceScanningManagerFactory)
    bind<IDeviceScanningRepository>() with provider(DeviceScanningRepositoryFactory)
    bind<DeviceScanningViewModel>(tag = "DeviceScanningViewModel") with provider(DeviceScanningViewModelFactory)
    bind<IWifiSelectionRepository>() with provider(WifiSelectionRepositoryProvider)
    bind<WifiSelectionViewModel>(tag = "WifiSelectionViewModel") with provider(WifiSelectionViewModelProvider)
    bind<IDevicePairingRepository>() with provider(devicePairingRepositoryProvider)
    bind<DevicePairingViewModel>(tag = "DevicePairingViewModel") with provider(DevicePairingViewModelProvider)
    bind<WifiConfigurationViewModel>(tag = "WifiConfigurationViewModel") with provider(wifiConfigurationViewModelProvider)
    // Bound explicitly to the interface so the wifi view model's
    // instance<IWifiConfigurationRepository>() resolves.
    bind<IWifiConfigurationRepository>() with provider(wifiConfigurationRepositoryProvider)
    bind<ConnectionInfoViewModel>(tag = "ConnectionInfoViewModel") with provider(connectionInfoViewModelProvider)
}
