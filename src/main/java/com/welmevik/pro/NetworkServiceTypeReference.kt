/*
 * Captures the generic type INetworkService as a Kodein TypeReference subclass.
 */
package com.welmevik.pro

import com.welmevik.network.api.INetworkService
import org.kodein.di.TypeReference

class NetworkServiceTypeReference : TypeReference<INetworkService>()
