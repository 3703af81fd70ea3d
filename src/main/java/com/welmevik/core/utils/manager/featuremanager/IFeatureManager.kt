/*
 * Contract for publishing a device's features and firmware-update state as LiveData, and exposing
 * the menu name and a local-IP flag.
 */
package com.welmevik.core.utils.manager.featuremanager

import androidx.lifecycle.LiveData
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

interface IFeatureManager {
    val availableFeature: LiveData<AvailableFeatureResponse>
    val menuName: String?
    val isFirmwareUpdateAvailable: LiveData<Boolean>
    val isLocalIpEnabled: Boolean

    fun setAvailableDevice(data: CloudDevice)

    fun setAvailableFeature(feature: AvailableFeatureResponse)
}
