/*
 * Loads the stored entity for the device and waits twenty seconds. Only if an entity was found
 * does it call fetchDeviceToVerify with 0 and the device id.
 */
package com.welmevik.devicediscovery.pairing.repository

import com.welmevik.devicediscovery.props.DeviceProps
import kotlinx.coroutines.delay

internal suspend fun DevicePairingRepository.verifyPairingCoroutine(device: DeviceProps) {
    deviceEntity = devicePersistence.getDeviceDao().getDevice(device.id, System.currentTimeMillis())

    delay(20000L)
    deviceEntity?.let { fetchDeviceToVerify(0, device.id) }
}
