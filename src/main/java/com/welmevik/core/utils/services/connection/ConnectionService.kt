/*
 * Answers connection questions by asking the system on every read, so the results follow network
 * changes with no listener and no cached state. Every missing piece along the way, such as no
 * service or no active network, yields false.
 */
package com.welmevik.core.utils.services.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * [IConnectionService] backed by the system ConnectivityManager; each read asks for the active
 * network's current capabilities.
 */
class ConnectionService(private val context: Context) : IConnectionService {

    /**
     * A null service, or one that is not a ConnectivityManager, makes every check below false.
     */
    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val activeCapabilities: NetworkCapabilities?
        get() = connectivityManager?.let { manager ->
            manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        }

    override val isNetworkAvailable: Boolean
        get() = activeCapabilities?.let {
            // Only Wi-Fi, cellular or Ethernet transports count, so an active network with any
            // other transport alone reads as unavailable.
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

    override val isWifiAvailable: Boolean
        get() = activeCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
}
