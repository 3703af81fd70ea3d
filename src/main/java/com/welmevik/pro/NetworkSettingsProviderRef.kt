/*
 * Kodein TypeReference subclass that keeps the INetworkSettingsProvider type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.network.INetworkSettingsProvider
import org.kodein.di.TypeReference

internal class NetworkSettingsProviderRef : TypeReference<INetworkSettingsProvider>()
