/*
 * Assembles a DevicePairingRepository for a Kodein binding by resolving eleven collaborators from
 * the container: local and remote network services, phone, user, scanning and Wi-Fi managers,
 * device storage, country lookup, a connection service, a coroutine scope and feature flags.
 */
package com.welmevik.devicediscovery.utils

import address.selectcountry.utils.ICountryUtil
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.pairing.repository.DevicePairingRepository
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Each explicit variable type is what lets the generic instance() infer which binding to fetch; a
 * missing binding makes Kodein throw when this lambda runs, not when the module is declared.
 */
internal val devicePairingRepositoryProvider: NoArgBindingKodein<Any?>.() -> DevicePairingRepository = {
    val localService: ILocalService = instance()
    val networkService: INetworkService = instance()
    val phoneManager: IPhoneManager = instance()
    val bleManager: IDeviceScanningManager = instance()
    val userManager: IUserManager = instance()
    val deviceDatabaseProvider: IDeviceDatabaseProvider = instance()
    val iCountryUtil: ICountryUtil = instance()
    val deviceWifiManager: IDeviceWifiManager = instance()
    val connectionService: IConnectionService = instance()
    val customCoroutineScope: ICustomCoroutineScope = instance()
    val featureFlagsManager: IFeatureFlagsManager = instance()
    DevicePairingRepository(
        localService,
        networkService,
        phoneManager,
        bleManager,
        userManager,
        deviceDatabaseProvider,
        iCountryUtil,
        deviceWifiManager,
        connectionService,
        customCoroutineScope,
        featureFlagsManager
    )
}
