/*
 * Binding lambda that builds a LocalFeatureFlagRepository from the container's
 * IFeatureFlagsPrefManager and ICustomCoroutineScope.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.repository.local.LocalFeatureFlagRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Arguments pass positionally in constructor order, and both types need a binding when the lambda
 * runs.
 */
internal val LocalFeatureFlagRepositoryProvider: NoArgSimpleBindingKodein<Any?>.() -> LocalFeatureFlagRepository = {
    LocalFeatureFlagRepository(
        instance<IFeatureFlagsPrefManager>(),
        instance<ICustomCoroutineScope>()
    )
}
