/*
 * Builds SystemDetailsRepository from five container dependencies: a device database provider,
 * group preferences, remote and local services, and feature flags.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.systemdetails.repository.SystemDetailsRepository
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for system details repository
 */
internal object SystemDetailsRepositoryBinding : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(binding: NoArgBindingKodein<*>): Any {
        // Every lookup is keyed by its declared interface type. INetworkService and ILocalService
        // are separate keys, so the container needs a binding for each before this repository can
        // be built.
        val deviceDatabaseProvider: IDeviceDatabaseProvider = binding.dkodein.instance()
        val groupPrefManager: IGroupPrefManager = binding.dkodein.instance()
        val networkService: INetworkService = binding.dkodein.instance()
        val localService: ILocalService = binding.dkodein.instance()
        val featureFlagsManager: IFeatureFlagsManager = binding.dkodein.instance()
        // The five dependencies are passed positionally, in the same order they are resolved
        // above.
        return SystemDetailsRepository(
            deviceDatabaseProvider,
            groupPrefManager,
            networkService,
            localService,
            featureFlagsManager
        )
    }

}
