/*
 * Exposes the current environment type and index, accepts a new type and registers change
 * listeners.
 */
package com.welmevik.network

interface INetworkSettingsProvider {

    val environmentType: Int

    val environmentIndex: Int

    fun updateEnvironmentType(type: Int)

    fun registerListener(listener: INetworkSettingsListener)

}
