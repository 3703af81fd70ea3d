/*
 * Builds a WifiConfigurationRepository for a Kodein binding from the local service, device Wi-Fi
 * manager and device database provider, each resolved from the container by its interface type.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.wificonfiguration.repository.WifiConfigurationRepository
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal val wifiConfigurationRepositoryProvider: NoArgBindingKodein<Any?>.() -> WifiConfigurationRepository = {
    val localService: ILocalService = instance()
    val deviceWifiManager: IDeviceWifiManager = instance()
    val deviceDatabaseProvider: IDeviceDatabaseProvider = instance()
    WifiConfigurationRepository(localService, deviceWifiManager, deviceDatabaseProvider)
}
