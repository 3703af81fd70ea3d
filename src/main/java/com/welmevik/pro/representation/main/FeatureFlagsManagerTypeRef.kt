package com.welmevik.pro.representation.main

import featureflags.manager.IFeatureFlagsManager

import org.kodein.di.TypeReference

/**
 * Kodein type of [IFeatureFlagsManager].
 */
internal class FeatureFlagsManagerTypeRef : TypeReference<IFeatureFlagsManager>()
