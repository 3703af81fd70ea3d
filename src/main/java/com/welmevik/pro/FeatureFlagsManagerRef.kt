/*
 * Kodein TypeReference subclass that keeps the IFeatureFlagsManager type available at runtime.
 */
package com.welmevik.pro

import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.TypeReference

internal class FeatureFlagsManagerRef : TypeReference<IFeatureFlagsManager>()
