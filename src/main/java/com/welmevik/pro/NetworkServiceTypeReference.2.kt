package com.welmevik.pro

import com.welmevik.network.impl.NetworkService

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [NetworkService] for Kodein DI Manager
 */
internal class NetworkServiceTypeReference : TypeReference<NetworkService>()
