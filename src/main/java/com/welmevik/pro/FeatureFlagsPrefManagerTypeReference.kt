package com.welmevik.pro

import featureflags.manager.prefs.FeatureFlagsPrefManager

import org.kodein.di.TypeReference

/**
 * [FeatureFlagsPrefManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class FeatureFlagsPrefManagerTypeReference : TypeReference<FeatureFlagsPrefManager>()
