/*
 * Binding lambda that constructs a NetworkFeatureFlagRepository around whichever
 * IFeatureFlagsPrefManager the container resolves at call time.
 */
package com.welmevik.pro

import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.repository.network.NetworkFeatureFlagRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val NetworkFeatureFlagRepositoryProvider: NoArgSimpleBindingKodein<Any?>.() -> NetworkFeatureFlagRepository = {
    NetworkFeatureFlagRepository(instance<IFeatureFlagsPrefManager>())
}
