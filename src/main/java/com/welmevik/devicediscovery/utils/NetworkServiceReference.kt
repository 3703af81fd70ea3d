/*
 * Captures INetworkService as a generic supertype so the repository factory can build its type
 * token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.network.api.INetworkService
import org.kodein.di.TypeReference

internal class NetworkServiceReference : TypeReference<INetworkService>()
