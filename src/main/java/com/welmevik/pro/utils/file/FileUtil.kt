/*
 * Finds and removes firmware files in the Jpi folder under the app's external files directory.
 * Each lookup lists that folder and returns the first match, either by .swu extension or name, or
 * by manufacturer id. The name and availability queries build on those lookups, and
 * latestFirmwareDownloaded is not written here.
 */
package com.welmevik.pro.utils.file

import android.content.Context

import androidx.lifecycle.MutableLiveData

import java.io.File
import java.io.IOException
import java.util.Locale

class FileUtil(private val context: Context) : IFileUtil {

    override val latestFirmwareDownloaded: MutableLiveData<String> = MutableLiveData()

    override fun deleteFirmwareFileIfExist(
        fileName: String
    ): Boolean {
        try {
            val filePath = context.getExternalFilesDir(null)!!.absolutePath + "/Jpi/" + fileName
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            // Returns true even when the file was absent, whatever delete itself returned.
            return true

        } catch (e: IOException) {
            return false
        }
    }

    override fun getFirmwareFileIfAvailable(
        fileName: String
    ): File? {
        var filePath = ""
        filePath = context.getExternalFilesDir(null)!!.absolutePath + "/Jpi"
        val directory = File(filePath)
        val fileList = directory.listFiles()
        if (fileList != null) {
            // Any .swu file matches whatever fileName is, so the empty name from
            // getFirmwareFileNameIfExist still finds one; with several, listFiles order decides.
            val filteredList = fileList.filter { swuFile ->
                swuFile.name.contains(".swu") || fileName.equals(swuFile.name, true)
            }
            return if (filteredList.isEmpty()) {
                null
            } else {
                filteredList[0]
            }
        } else {
            return null
        }
    }

    override fun getFirmwareFileNameIfExist(): String {
        var fileName = ""
        val firmwareFile = getFirmwareFileIfAvailable("")
        if (firmwareFile != null) {
            // Drops the last extension, so "fw_abc.swu" gives "fw_abc"; a name with no dot is kept
            // whole.
            fileName = firmwareFile.name.substringBeforeLast(".", firmwareFile.name)
        }
        return fileName
    }

    override fun getFirmwareForManufacturer(
        manufacturerId: String
    ): File? {
        var filePath = ""
        filePath = context.getExternalFilesDir(null)!!.absolutePath + "/Jpi"
        val directory = File(filePath)
        val fileList = directory.listFiles()
        if (fileList != null) {
            // Both conditions must hold. The id is lowercased with the default locale but the file
            // name is not, so id "ABC" matches "fw-abc.swu" and not "fw-ABC.swu".
            val filteredList = fileList.filter { swuFile ->
                swuFile.name.contains(".swu") && swuFile.name.contains(
                    manufacturerId.lowercase(
                        Locale.getDefault()
                    )
                )
            }
            return if (filteredList.isEmpty()) {
                null
            } else {
                filteredList[0]
            }
        } else {
            return null
        }
    }

    override fun isFirmwareFileAvailable(firmwareTypeId: String): Boolean {
        return getFirmwareForManufacturer(firmwareTypeId) != null
    }
}
