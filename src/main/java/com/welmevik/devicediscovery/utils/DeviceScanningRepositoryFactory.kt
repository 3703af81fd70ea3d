/*
 * Assembles a DeviceScanningRepository by resolving its four collaborators from the container: the
 * scanning manager, the database provider, the network service and the group preference manager.
 * Each lookup builds a type token from a reference class's captured supertype and casts it to the
 * matching interface type.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicediscovery.scanning.repository.DeviceScanningRepository
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.INetworkService
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal val DeviceScanningRepositoryFactory: NoArgBindingKodein<Any?>.() -> DeviceScanningRepository = {
    val deviceScanningManager = dkodein.Instance(TT(ScanningManagerReference().superType) as TypeToken<IDeviceScanningManager>)
    val deviceDatabaseProvider = dkodein.Instance(TT(DatabaseProviderReference().superType) as TypeToken<IDeviceDatabaseProvider>)
    val networkService = dkodein.Instance(TT(NetworkServiceReference().superType) as TypeToken<INetworkService>)
    DeviceScanningRepository(
        deviceScanningManager,
        deviceDatabaseProvider,
        networkService,
        dkodein.Instance(TT(GroupPrefManagerReference().superType) as TypeToken<IGroupPrefManager>)
    )
}
