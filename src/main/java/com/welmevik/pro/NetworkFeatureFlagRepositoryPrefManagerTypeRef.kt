/*
 * Concrete TypeReference subclass so Kodein can key bindings on IFeatureFlagsPrefManager.
 */
package com.welmevik.pro

import featureflags.manager.prefs.IFeatureFlagsPrefManager
import org.kodein.di.TypeReference

class NetworkFeatureFlagRepositoryPrefManagerTypeRef : TypeReference<IFeatureFlagsPrefManager>()
