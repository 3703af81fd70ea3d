package com.welmevik.devicediscovery.utils.manager.multicastlock

/**
 * Contract for taking and giving back a Wi-Fi multicast lock.
 */
interface IMulticastLockManager {
    fun acquireLock()
    fun releaseLock()
}
