package com.welmevik.pro

import com.welmevik.network.impl.NetworkApiProvider

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [NetworkApiProvider] for Kodein DI Manager
 */
internal class NetworkApiProviderTypeReference : TypeReference<NetworkApiProvider>()
