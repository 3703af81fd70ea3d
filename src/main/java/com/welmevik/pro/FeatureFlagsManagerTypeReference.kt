/*
 * Captures the generic type IFeatureFlagsManager as a Kodein TypeReference subclass.
 */
package com.welmevik.pro

import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.TypeReference

class FeatureFlagsManagerTypeReference : TypeReference<IFeatureFlagsManager>()
