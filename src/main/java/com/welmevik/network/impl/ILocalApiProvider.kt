/*
 * Supplies a device API client for a given local IP address.
 */
package com.welmevik.network.impl

import com.welmevik.network.impl.api.ILocalDeviceApi

interface ILocalApiProvider {
    fun getLocalApi(ipAddress: String): ILocalDeviceApi
}
