package com.welmevik.pro

import featureflags.manager.IFeatureFlagsManager

import org.kodein.di.TypeReference

/**
 * [IFeatureFlagsManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class IFeatureFlagsManagerTypeReference : TypeReference<IFeatureFlagsManager>()
