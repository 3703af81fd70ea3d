package com.welmevik.core.utils.services.connection

/**
 * Interface provide [isNetworkAvailable] and [isWifiAvailable] information.
 */
interface IConnectionService {
    /**
     * @return true if the device is connected to a network like wifi, mobile data network or ethernet.
     */
    val isNetworkAvailable: Boolean

    /**
     * @return true if the device is connected to a wifi network.
     */
    val isWifiAvailable: Boolean

    /**
     * Function forms of the properties above.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isNetworkAvailableFun")
    fun isNetworkAvailable(): Boolean = isNetworkAvailable
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isWifiAvailableFun")
    fun isWifiAvailable(): Boolean = isWifiAvailable
}
