/*
 * Keeps the device's available features and a firmware-update flag as LiveData, and mirrors three
 * feature flags into the shared DeviceFeatureAccess entries. setAvailableFeature replaces those
 * entries at once but posts the response, so observers receive it later on the main thread.
 * setAvailableDevice derives the update flag from the firmware versions of the device and its
 * slaves.
 */
package com.welmevik.core.utils.manager.featuremanager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.demouser.FeatureAccessType
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

class FeatureManager(private val context: Context) : IFeatureManager {
    private var mAvailableFeature = MutableLiveData<AvailableFeatureResponse>()
    private var mIsFirmwareUpdateAvailable = MutableLiveData<Boolean>()

    override val availableFeature: LiveData<AvailableFeatureResponse> = mAvailableFeature
    override val isFirmwareUpdateAvailable: LiveData<Boolean> = mIsFirmwareUpdateAvailable

    /**
     * Seeds defaults at construction so the DeviceFeatureAccess entries are set before any caller
     * reads them; availableFeature.value stays null until the post is dispatched.
     */
    init {
        setAvailableFeature(AvailableFeatureResponse())
    }

    /**
     * Null until the first posted response arrives, or when that response has no menu.
     */
    override val menuName: String?
        get() = availableFeature.value?.menu?.name

    /**
     * Read from default shared preferences on each access; false when the key is unset.
     */
    override val isLocalIpEnabled: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("local_ip", false)

    /**
     * Posts its result, so isFirmwareUpdateAvailable lags the call. Example: device current 2 and
     * desired 2 with one slave at 1 pending 2 skips the first block, then fails the slave check in
     * the second, so true is posted.
     */
    override fun setAvailableDevice(data: CloudDevice) {
        if (data.currentFwVersion.isNullOrEmpty() || data.desiredFwVersion.isNullOrEmpty()) {
            val result =
                data.slaves?.any { !it.deviceFirmware?.currentFwVersion.isNullOrEmpty() && !it.deviceFirmware?.pendingFwVersion.isNullOrEmpty() }
            // Only an explicit false stops here; with slaves null the result is null and the next
            // check decides.
            if (result == false) {
                mIsFirmwareUpdateAvailable.postValue(false)
                return
            }
        }
        // Matching versions alone are not enough; a null slave list counts as matching, so it
        // reports no update.
        if (data.currentFwVersion == data.desiredFwVersion && data.slaves?.all { it.deviceFirmware?.currentFwVersion == it.deviceFirmware?.pendingFwVersion } != false) {
            mIsFirmwareUpdateAvailable.postValue(false)
            return
        }
        mIsFirmwareUpdateAvailable.postValue(true)
    }

    /**
     * Replaces the DeviceFeatureAccess lists immediately, while availableFeature changes only once
     * the posted value is dispatched.
     */
    override fun setAvailableFeature(feature: AvailableFeatureResponse) {
        DeviceFeatureAccess.AID_MODE.accessType = when (feature.aidMode) {
            true -> arrayListOf(FeatureAccessType.ACCESS_FULL)
            false -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
        }
        DeviceFeatureAccess.RESET_ALARM.accessType = when (feature.resetAlarm) {
            true -> arrayListOf(FeatureAccessType.ACCESS_FULL)
            false -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
        }
        // The first menu system state disables the menu, the other two give full access
        DeviceFeatureAccess.MENU_SYSTEM.accessType = when (feature.menuSystem.ordinal) {
            0 -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
            1, 2 -> arrayListOf(FeatureAccessType.ACCESS_FULL)
            else -> throw NoWhenBranchMatchedException()
        }
        mAvailableFeature.postValue(feature)
    }
}
