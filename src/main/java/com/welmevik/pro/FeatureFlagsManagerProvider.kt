/*
 * Binding lambda that returns the feature flags manager held by the given application rather than
 * constructing a new one.
 */
package com.welmevik.pro

import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("FunctionName")
internal fun FeatureFlagsManagerProvider(application: ProfessionalApplication): NoArgSimpleBindingKodein<Any?>.() -> IFeatureFlagsManager = { application.featureFlagsManager }
