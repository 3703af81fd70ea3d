/*
 * Wraps the platform Wi-Fi multicast lock so the device can receive multicast packets; acquireLock
 * creates and holds a new lock, and releaseLock releases whichever lock was created last.
 */
package com.welmevik.devicediscovery.utils.manager.multicastlock

import android.content.Context
import android.net.wifi.WifiManager

class MulticastLockManager(val context: Context) : IMulticastLockManager {

    var multicastLock: WifiManager.MulticastLock? = null

    override fun acquireLock() {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wifiManager.createMulticastLock(MULTICAST_LOCK_TAG).apply {
            // Reference counted, so each acquire needs its own matching release before the lock is
            // freed.
            setReferenceCounted(true)
            acquire()
        }
    }

    override fun releaseLock() {
        // Does nothing if acquireLock was never called.
        multicastLock?.run {
            release()
        }
    }

    companion object {
        private const val MULTICAST_LOCK_TAG = "multicastLock"
    }
}
