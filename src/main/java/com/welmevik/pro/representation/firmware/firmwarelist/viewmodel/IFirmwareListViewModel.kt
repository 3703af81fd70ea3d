/*
 * Declares what a firmware list screen calls: request an item's download or deletion, and observe
 * a loading flag.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmevik.pro.representation.firmware.FirmwareItemProps

interface IFirmwareListViewModel {
    fun downloadFirmware(firmwareItem: FirmwareItemProps)
    fun deleteFirmware(firmwareItem: FirmwareItemProps)
    val loadingProcess: MutableLiveData<Boolean>
}
