/*
 * Contract for locating downloaded firmware update files and for fetching and reading cached
 * firmware text entries by firmware type id. It also exposes a LiveData for the latest downloaded
 * firmware.
 */
package com.welmevik.core.utils.file

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.FirmwareTextIdResponse
import java.io.File

interface IFileUtil {
    fun deleteFirmwareFileIfExist(fileName: String): Boolean
    fun fetchFirmwareTextId(locale: String, brandId: String, force: Boolean)
    fun getFirmwareTextId(id: String): List<FirmwareTextIdResponse>?
    fun isFirmwareFileAvailable(manufacturerId:String): Boolean
    fun getFirmwareFileNameIfExist(firmwareTypeId:String):String
    fun getFirmwareForManufacturer(manufacturerId:String):File?
    fun getFirmwareFileIfAvailable(fileName:String,firmwareTypeId:String): File?
    val latestFirmwareDownloaded: MutableLiveData<String>
}
