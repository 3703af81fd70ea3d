/*
 * Waits two seconds, then starts service discovery through deviceScanningManager.
 */
package com.welmevik.devicediscovery.pairing.repository

import kotlinx.coroutines.delay

internal suspend fun DevicePairingRepository.scanDevicesCoroutine() {
    delay(2000L)
    deviceScanningManager.discoverService()
}
