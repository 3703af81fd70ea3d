package com.welmevik.pro

import com.welmevik.network.azure.IAzureAuthorizationManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [IAzureAuthorizationManager] for Kodein DI Manager
 */
internal class IAzureAuthorizationManagerTypeReference : TypeReference<IAzureAuthorizationManager>()
