package com.welmevik.pro

import featureflags.repository.network.NetworkFeatureFlagRepository

import org.kodein.di.TypeReference

/**
 * [NetworkFeatureFlagRepositoryTypeReference] is internally used in Kodein DI manager
 * */
internal class NetworkFeatureFlagRepositoryTypeReference : TypeReference<NetworkFeatureFlagRepository>()
