/*
 * Contract for acquiring and releasing a multicast lock.
 */
package com.welmevik.core.utils.manager.multicastlock

interface IMulticastLockManager {
    fun acquireLock()
    fun releaseLock()
}
