/*
 * Updates stored devices with network addresses found by service discovery. For each discovered
 * service, it reads the serialNumber attribute, turns it into a string and looks up the matching
 * device entity. When an entity exists and the serial is non-empty, it stores an https URL built
 * from the service's host and port. It then hands the service to parseServiceInfoUpdate on the
 * main dispatcher.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.net.nsd.NsdServiceInfo
import android.util.Log
import com.welmevik.core.utils.formatting.getStringFromByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DevicePairingRepository.parseServiceInfoCoroutine(nsdServiceInfos: List<NsdServiceInfo>) {
    for (nsdServiceInfo in nsdServiceInfos) {
        val serviceInfoAttributes = nsdServiceInfo.attributes
        // A service without a serialNumber attribute gives null here.
        val serialNumberInBytes = serviceInfoAttributes["serialNumber"] as ByteArray?
        val serialNumber = getStringFromByteArray(serialNumberInBytes)

        val deviceEntity = devicePersistence.getDeviceDao().getDevice(serialNumber, System.currentTimeMillis())
        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "serialNumber:: $serialNumber")
        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "DeviceEntity (before update):: $deviceEntity")

        if (deviceEntity != null &&
            serialNumber.isNotEmpty()
        ) {
            val url = "https://${nsdServiceInfo.host.hostAddress}:${nsdServiceInfo.port}"
            deviceEntity.url = url

            devicePersistence.getDeviceDao().insertDevice(deviceEntity)
            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "DeviceEntity (after update):: $deviceEntity")

            // Only parseServiceInfoUpdate runs on the main thread; the lookup and insert stay on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) {
                parseServiceInfoUpdate(context, localService, nsdServiceInfo, device)
            }
        }
    }
}
