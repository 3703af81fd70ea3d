package com.welmevik.core.utils.manager.multicastlock

import android.content.Context
import android.net.wifi.WifiManager

class MulticastLockManager(private val context: Context): IMulticastLockManager {

    /**
     * Calling acquireLock() will allow your application to receive packets addressed to a multicast address.
     */
    private var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Each call creates a new lock and replaces the stored one, so only the lock from the latest
     * call can be released.
     */
    override fun acquireLock() {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wm.createMulticastLock("multicastLock")
        // With reference counting on, release must be called once for every acquire on the same
        // lock before it lets go.
        multicastLock!!.setReferenceCounted(true)
        multicastLock!!.acquire()
    }

    /**
     * Does nothing if acquireLock was never called.
     */
    override fun releaseLock() {
        multicastLock?.release()
    }

}
