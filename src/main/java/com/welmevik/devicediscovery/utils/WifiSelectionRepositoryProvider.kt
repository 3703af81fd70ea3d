/*
 * Builds a WifiSelectionRepository for Kodein, resolving its ILocalService, IGroupPrefManager and
 * IDeviceDatabaseProvider dependencies from the container that calls it.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicediscovery.wifiselection.repository.WifiSelectionRepository
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * As a function object, it can be handed directly to a binding as its factory instead of an inline
 * lambda.
 */
internal object WifiSelectionRepositoryProvider : (NoArgBindingKodein<*>) -> WifiSelectionRepository {

    /**
     * Each call constructs a new repository; all three lookups need registered bindings, or Kodein
     * fails resolution.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = WifiSelectionRepository(
        localService = provider.instance<ILocalService>(),
        groupManager = provider.instance<IGroupPrefManager>(),
        devicePersistence = provider.instance<IDeviceDatabaseProvider>()
    )
}
