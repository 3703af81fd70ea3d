/*
 * Sort key that negates a network's strength, so an ascending sort puts the strongest first.
 */
package com.welmevik.devicediscovery.wifiselection.view

import com.welmevik.network.model.response.local.WifiNetwork

internal object WifiSignalStrengthKey : (Any?) -> Any?
{
    override operator fun invoke(network: Any?): Any? = -(network as WifiNetwork).strength
}
