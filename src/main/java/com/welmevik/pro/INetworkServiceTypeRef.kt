/*
 * Subclass of TypeReference that lets TT capture INetworkService as a generic type token.
 */
package com.welmevik.pro

import com.welmevik.network.api.INetworkService

import org.kodein.di.TypeReference

class INetworkServiceTypeRef : TypeReference<INetworkService>()
