/*
 * A callback that receives an environment value when the network settings change.
 */
package com.welmevik.network

interface INetworkSettingsListener {
    fun onSettingsChanged(environment: Int)
}
