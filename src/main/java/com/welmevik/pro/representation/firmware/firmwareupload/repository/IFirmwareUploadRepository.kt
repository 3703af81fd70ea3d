package com.welmevik.pro.representation.firmware.firmwareupload.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

/**
 * Starts a firmware upload and reports its progress through networkState.
 */
interface IFirmwareUploadRepository {

    /**
     * Moves through LOADING, then SUCCESS or ERROR_LOADING, as set by the implementation.
     */
    val networkState: MutableLiveData<NetworkState>

    /**
     * Method to upload the firmware to the device.
     *
     * @param deviceId      of the device to update the firmware
     * @param firmwareTypeId of the file to pass to the local service for upload
     */
    fun uploadFirmware(deviceId: String, firmwareTypeId: String)
}
