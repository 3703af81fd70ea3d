/*
 * Sort key giving a network's SSID lowercased with the root locale, or null when the SSID is null.
 */
package com.welmevik.devicediscovery.wifiselection.view

import com.welmevik.network.model.response.local.WifiNetwork

import java.util.Locale

internal object WifiSsidLowerCaseKey : (Any?) -> Any?
{
    override operator fun invoke(network: Any?): Any? = (network as WifiNetwork).ssid?.lowercase(Locale.ROOT)
}
