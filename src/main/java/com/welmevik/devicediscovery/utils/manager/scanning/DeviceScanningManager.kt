/*
 * Runs a timed DNS-SD scan through Android's NsdManager and publishes its progress and resolved
 * services as LiveData. discoverService clears earlier results, starts discovery only from an idle
 * state, and schedules stopDiscovering three seconds later. Found services of the requested type
 * go into a shared queue, and extractFromQueue drains it one entry at a time, with each resolve
 * callback relaunching it after 100 ms. mIsResolving marks a running chain, so onServiceFound
 * starts a new one only when none is running. The discovery listener maps start, stop, loss and
 * failure callbacks to DeviceScanningManagerState values.
 */
package com.welmevik.devicediscovery.utils.manager.scanning

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

import androidx.lifecycle.MutableLiveData

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceScanningManager(context: Context) : IDeviceScanningManager {

    /**
     * Services found but not yet resolved; synchronized because discovery callbacks add to it
     * while coroutines on Dispatchers.Default remove from it.
     */
    private val mServiceQueue = Collections.synchronizedList(ArrayList<NsdServiceInfo>())

    /**
     * Set by extractFromQueue and cleared only when it finds the queue empty; volatile so a value
     * written on a coroutine thread is seen by the discovery callback.
     */
    @Volatile
    private var mIsResolving = false

    private val mNsdManager: NsdManager =
        context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager

    /**
     * Starts as UNDEFINED from init; callbacks update it with postValue since they can run off the
     * main thread.
     */
    override val deviceScanningState = MutableLiveData<DeviceScanningManagerState>()

    /**
     * The same list instance is appended to and reposted on each resolve, and cleared in place by
     * discoverService.
     */
    override val servicesList = MutableLiveData<CopyOnWriteArrayList<NsdServiceInfo>>()

    override val scanForMyDevices = MutableLiveData(false)

    private val mDeviceScanningListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String?) {
            Log.d(
                TAG,
                "onDiscoveryStarted()::serviceType:: " + serviceType
            )
            deviceScanningState.postValue(DeviceScanningManagerState.DISCOVERING)
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            Log.d(
                TAG,
                "onServiceFound()::serviceInfo:: " + serviceInfo
            )
            // Services of any other type are dropped. If a chain is already running, it reaches
            // the new entry on its own.
            if (serviceInfo.serviceType == mServiceDiscoverType) {
                mServiceQueue.add(serviceInfo)
                if (!mIsResolving) {
                    extractFromQueue()
                }
            }
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
            Log.d(
                TAG,
                "onServiceLost()::serviceInfo::" + serviceInfo
            )
            // Losing any service is reported as ERROR.
            deviceScanningState.postValue(DeviceScanningManagerState.ERROR)
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            Log.d(
                TAG,
                "onDiscoveryStopped()::serviceType:: " + serviceType
            )
            Log.d(
                TAG,
                "onDiscoveryStopped()::mServicesList::" + servicesList.value
            )
            // NO_DEVICES when the list is null or empty, otherwise FINISH; for example, two
            // resolved services give FINISH.
            deviceScanningState.postValue(
                if (servicesList.value.isNullOrEmpty())
                    DeviceScanningManagerState.NO_DEVICES
                else
                    DeviceScanningManagerState.FINISH
            )
        }

        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Log.d(
                TAG,
                "onStartDiscoveryFailed()::serviceType:: " + serviceType
            )
            Log.d(
                TAG,
                "onStartDiscoveryFailed()::errorCode:: " + errorCode
            )
            // ERROR is one of the states discoverService accepts, so a new scan can start after a
            // failure.
            deviceScanningState.postValue(DeviceScanningManagerState.ERROR)
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Log.d(
                TAG,
                "onStopDiscoveryFailed()::serviceType:: " + serviceType
            )
            Log.d(
                TAG,
                "onStopDiscoveryFailed()::errorCode:: " + errorCode
            )
            deviceScanningState.postValue(DeviceScanningManagerState.ERROR)
        }
    }

    // Resolves queued services one at a time, continuing with the next after a short delay
    private fun extractFromQueue() {
        // An empty queue ends the chain by clearing mIsResolving, so the next onServiceFound
        // starts a fresh one.
        if (mServiceQueue.isNotEmpty()) {
            mIsResolving = true

            // Taking the head resolves services in the order they were found.
            val serviceInfo = mServiceQueue[0]
            mServiceQueue.removeAt(0)

            mNsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo?,
                                             errorCode: Int) {
                    // A failed resolve drops that service and moves to the next after 100 ms,
                    // keeping the chain going.
                    GlobalScope.launch(Dispatchers.Default) {
                        delay(100)
                        extractFromQueue()
                    }
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    var list = servicesList.value

                    // A null or empty value gets a fresh list; otherwise the existing list is
                    // appended to.
                    if (list.isNullOrEmpty()) {
                        list = CopyOnWriteArrayList()
                    }

                    list.add(serviceInfo)
                    servicesList.postValue(list)

                    GlobalScope.launch(Dispatchers.Default) {
                        delay(100)
                        extractFromQueue()
                    }
                }
            })
        } else {
            mIsResolving = false
        }
    }

    /**
     * Set by discoverService before discovery starts; onServiceFound filters against it.
     */
    private var mServiceDiscoverType: String = ""

    init {
        // setValue makes the state UNDEFINED at once, and LiveData requires that call on the main
        // thread.
        deviceScanningState.value = DeviceScanningManagerState.UNDEFINED
    }

    override fun discoverService() {
        // The queue is emptied too, so entries from an earlier scan are not resolved.
        servicesList.value?.clear()
        mServiceQueue.clear()
        mServiceDiscoverType = "_nibejpi-restapi._tcp."
        // While DISCOVERING, the call only resets the lists and returns without a second discovery
        // or timer.
        if (deviceScanningState.value == DeviceScanningManagerState.FINISH
            || deviceScanningState.value == DeviceScanningManagerState.UNDEFINED
            || deviceScanningState.value == DeviceScanningManagerState.ERROR
            || deviceScanningState.value == DeviceScanningManagerState.NO_DEVICES
        ) {
            // An IllegalArgumentException, such as for a listener already in use, is ignored, and
            // the stop timer is still scheduled.
            try {
                mNsdManager.discoverServices(
                    mServiceDiscoverType, NsdManager.PROTOCOL_DNS_SD,
                    mDeviceScanningListener
                )
            } catch (ignore: IllegalArgumentException) {
            }
            // Each scan lasts about three seconds; the stop leads to onDiscoveryStopped, which
            // posts the final state.
            GlobalScope.launch(Dispatchers.Default) {
                delay(3000)
                stopDiscovering()
            }
        }
    }

    override fun stopDiscovering() {
        // Stopping with an unregistered listener throws IllegalArgumentException, which is
        // ignored, so a repeated call does nothing further.
        try {
            mNsdManager.stopServiceDiscovery(mDeviceScanningListener)
        } catch (ignore: IllegalArgumentException) {
        }

    }

    companion object {
        private const val TAG = "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::"
    }
}
