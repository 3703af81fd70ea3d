/*
 * Contract for finding, naming and deleting stored firmware files, with an observable holder for
 * the latest downloaded firmware's string; FileUtil implements it.
 */
package com.welmevik.pro.utils.file

import androidx.lifecycle.MutableLiveData

import java.io.File

interface IFileUtil {

    val latestFirmwareDownloaded: MutableLiveData<String>
    fun isFirmwareFileAvailable(firmwareTypeId: String): Boolean

    fun getFirmwareForManufacturer(manufacturerId: String): File?

    fun getFirmwareFileIfAvailable(fileName: String): File?

    fun getFirmwareFileNameIfExist(): String

    fun deleteFirmwareFileIfExist(fileName: String): Boolean
}
