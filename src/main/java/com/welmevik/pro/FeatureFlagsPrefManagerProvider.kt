/*
 * Binding lambda that builds a FeatureFlagsPrefManager from the container's Context and
 * IJSONConverter.
 */
package com.welmevik.pro

import android.content.Context
import featureflags.manager.prefs.FeatureFlagsPrefManager
import jsonconverter.IJSONConverter
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Each run creates a new manager, and both types must be bound or resolution fails.
 */
internal val FeatureFlagsPrefManagerProvider: NoArgSimpleBindingKodein<Any?>.() -> FeatureFlagsPrefManager = {
    FeatureFlagsPrefManager(
        instance<Context>(),
        instance<IJSONConverter>()
    )
}
