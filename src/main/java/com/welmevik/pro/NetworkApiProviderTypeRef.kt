/*
 * Concrete TypeReference subclass so Kodein can key bindings on INetworkApiProvider.
 */
package com.welmevik.pro

import com.welmevik.network.impl.INetworkApiProvider
import org.kodein.di.TypeReference

class NetworkApiProviderTypeRef : TypeReference<INetworkApiProvider>()
