package com.welmevik.pro

import featureflags.repository.local.LocalFeatureFlagRepository

import org.kodein.di.TypeReference

/**
 * [LocalFeatureFlagRepositoryTypeReference] is internally used in Kodein DI manager
 * */
internal class LocalFeatureFlagRepositoryTypeReference : TypeReference<LocalFeatureFlagRepository>()
