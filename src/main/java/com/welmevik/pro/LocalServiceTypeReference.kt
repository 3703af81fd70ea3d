package com.welmevik.pro

import com.welmevik.network.impl.LocalService

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [LocalService] for Kodein DI Manager
 */
internal class LocalServiceTypeReference : TypeReference<LocalService>()
