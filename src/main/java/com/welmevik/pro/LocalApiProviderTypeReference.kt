package com.welmevik.pro

import com.welmevik.network.impl.LocalApiProvider

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [LocalApiProvider] for Kodein DI Manager
 */
internal class LocalApiProviderTypeReference : TypeReference<LocalApiProvider>()
