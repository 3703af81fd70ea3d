package com.welmevik.pro.representation.main

import com.welmevik.network.INetworkSettingsProvider

import org.kodein.di.TypeReference

/**
 * Kodein type of [INetworkSettingsProvider].
 */
internal class NetworkSettingsProviderTypeRef : TypeReference<INetworkSettingsProvider>()
