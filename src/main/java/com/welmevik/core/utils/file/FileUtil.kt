/*
 * Finds firmware update files (.swu) in the app's external "Jpi" folder by name matching, and
 * caches firmware text entries as JSON files in an internal folder named after the system brand.
 * fetchFirmwareTextId uses the stored update time, locale and brand in shared preferences to
 * decide whether to refresh. When it does, it requests the firmware type ids and writes one JSON
 * file per distinct id. getFirmwareTextId reads those files back. Downloads and writes run in
 * GlobalScope IO coroutines, so files appear on disk after the call that starts them returns.
 */
package com.welmevik.core.utils.file

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.FirmwareTypeIdResponse
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileUtil(
    private val context: Context,
    private val networkService: INetworkService,
    private val localeManager: ILocaleManager,
    private val userManager: IUserManager
) : IFileUtil {

    override val latestFirmwareDownloaded = MutableLiveData<String>()
    /**
     * Last non-empty id passed to getFirmwareTextId, used as the fallback when that method gets an
     * empty id; starts as "".
     */
    private val firmwareId = MutableLiveData("")

    /**
     * Targets <external files>/Jpi/<fileName>.swu. Returns true whether or not a file existed or
     * the delete succeeded; false only when an IOException is caught.
     */
    override fun deleteFirmwareFileIfExist(fileName: String): Boolean {
        try {
            val path = context.getExternalFilesDir(null)!!.absolutePath + "/Jpi/" + fileName + FIRMWARE_EXTENSION
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Ensures the brand folder exists, then downloads text entries in the background. Only a
     * Success with a non-empty list writes <firmwareTypeId>.json, replacing any earlier file;
     * other results leave the cache as it was.
     */
    private fun fetchFirmwareTextFilesData(firmwareTypeId: String, langId: String) {
        val file = File(context.filesDir, userManager.getSystemBrand())
        file.mkdir()
        GlobalScope.launch(Dispatchers.IO) {
            val firmwareTextFileResponse = networkService.fetchFirmwareTextFilesAsync(
                firmwareTypeId, langId
            )
            withContext(Dispatchers.IO) {
                when {
                    firmwareTextFileResponse is NetworkRequestResult.Success -> {
                        if (firmwareTextFileResponse.data.isNotEmpty()) {
                            val gson = Gson()
                            // Gson writes the list on one line, which getFirmwareTextId depends on
                            // because it reads only the first line.
                            val json = gson.toJson(firmwareTextFileResponse.data)
                            val fileName = firmwareTypeId + FIRMWARE_JSON_EXTENSION
                            val myFile = File(file, fileName)
                            try {
                                file.mkdirs()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                            val bufferedWriter = BufferedWriter(
                                FileWriter(myFile)
                            )
                            bufferedWriter.write(json)
                            bufferedWriter.close()
                        }
                    }
                }

            }
        }
    }

    /**
     * Refreshes when the stored time plus one day has passed, when forced, or when the stored
     * locale or brand differs from the arguments. If no time is stored, the default is now, giving
     * now + 86,400,000 > now, so the time check alone does not trigger. Example: stored 1,000,000
     * ms refreshes once the clock reaches 87,400,000.
     */
    override fun fetchFirmwareTextId(locale: String, brandId: String, force: Boolean) {
        val dirName = PreferenceManager.getDefaultSharedPreferences(context).getLong(
            PREFS_KEY_FIRMWARE_TEXT_ID_UPDATED_TIME,
            System.currentTimeMillis()
        ) + MILLI_SECONDS_IN_MILLI_DAY
        val currentDate = System.currentTimeMillis()
        if (dirName <= currentDate || force || PreferenceManager.getDefaultSharedPreferences(
                context
            ).getString(PREFS_KEY_LOCALE, localeManager.getCurrentLocale(context)) != locale ||
            PreferenceManager.getDefaultSharedPreferences(context).getString(PREFS_KEY_BRAND_ID, userManager.getSystemBrand()) != brandId
        ) {
            // On a brand change, the previous brand's folder is deleted recursively before the new
            // brand is stored.
            if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PREFS_KEY_BRAND_ID, userManager.getSystemBrand()) != brandId) {
                val dir = PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PREFS_KEY_BRAND_ID,
                    userManager.getSystemBrand()
                )?.let { File(context.filesDir, it) }
                dir?.let { deleteFirmwareTextIdIfExist(it) }
            }
            // The preferences are saved before the request, so a failed fetch is not retried for a
            // day unless forced or the locale or brand changes.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(PREFS_KEY_FIRMWARE_TEXT_ID_UPDATED_TIME, System.currentTimeMillis())
                .apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREFS_KEY_LOCALE, locale).apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREFS_KEY_BRAND_ID, brandId).apply()
            GlobalScope.launch(Dispatchers.IO) {
                val firmwareTypeIdResponse = networkService.fetchFirmwareIdAsync(brandId)
                withContext(Dispatchers.Main) {
                    when {
                        firmwareTypeIdResponse is NetworkRequestResult.Success -> {
                            // Keep only the first entry for each firmware type id, in order
                            val tempArray: ArrayList<FirmwareTypeIdResponse> = ArrayList()
                            var tempHashSet = HashSet<String>()
                            for (obj in firmwareTypeIdResponse.data) {
                                if (tempHashSet.add(obj.firmwareTypeId)) tempArray.add(obj)
                            }
                            // Texts are requested in localeManager's current locale; the locale
                            // argument is only stored for the next comparison.
                            val firmwareTypeIds = tempArray.map { it.firmwareTypeId }
                            for (i in firmwareTypeIds)
                                fetchFirmwareTextFilesData(i, localeManager.getCurrentLocale(context))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the parsed <filesDir>/<brand>/<id>.json. If the file is missing, it starts a
     * download for that id and returns null, so callers must ask again later. An empty id with
     * nothing stored resolves to the file ".json".
     */
    override fun getFirmwareTextId(id: String): List<FirmwareTextIdResponse>? {
        if (id.isNotEmpty())
            // postValue applies later on the main thread, so firmwareId.value may still hold the
            // previous id on this call; a non-empty id argument is used directly below.
            firmwareId.postValue(id)
        val currentId = if (id.isNotEmpty()) id else firmwareId.value
        val dirName = File(context.filesDir, userManager.getSystemBrand()).toString()
        val fileName = currentId + FIRMWARE_JSON_EXTENSION
        val myfile = File(dirName, fileName)
        if (!myfile.exists()) {
            currentId?.let {
                fetchFirmwareTextFilesData(it, localeManager.getCurrentLocale(context))
            }
            return null
        } else {
            val fileReader = FileReader(myfile)
            val br = BufferedReader(fileReader)
            val data: String = br.readLine()
            br.close()
            val gson = Gson()
            return gson.fromJson(data, Array<FirmwareTextIdResponse>::class.java).asList()
        }
    }

    /**
     * True when getFirmwareForManufacturer finds any matching .swu file.
     */
    override fun isFirmwareFileAvailable(manufacturerId: String) =
        getFirmwareForManufacturer(manufacturerId) != null

    /**
     * First finds a file matching the id, then refines the match by that file's name and the id.
     * Returns the name without its last extension, e.g. "fw_1.2.swu" → "fw_1.2", or "" when
     * nothing matches.
     */
    override fun getFirmwareFileNameIfExist(firmwareTypeId: String): String {
        Log.d("localCommunication::FileUtil::getFirmwareFileNameIfExist():: ", "firmwareTypeId:: $firmwareTypeId")
        val firmware = getFirmwareForManufacturer(firmwareTypeId)
        val filePath = firmware?.name
        return filePath?.let {
            if (firmware != null) {
                val file = getFirmwareFileIfAvailable(it, firmwareTypeId)
                file?.name?.substringBeforeLast(".") ?: ""
            } else ""
        } ?: ""
    }

    /**
     * Keeps .swu files whose name appears inside fileName, or that contain firmwareTypeId, both
     * compared ignoring case. Returns the first in listFiles order, which is unspecified. Returns
     * null if nothing matches or the folder can't be listed.
     */
    override fun getFirmwareFileIfAvailable(fileName: String, firmwareTypeId: String): File? {
        var files: ArrayList<File?> = arrayListOf()
        File(context.getExternalFilesDir(null)!!.absolutePath + "/Jpi")
            .listFiles()
            ?.filterTo(files) {
                if (it.name.contains(FIRMWARE_EXTENSION)
                    && (fileName.contains(it.name, true)
                            || it.name.contains(firmwareTypeId, true))
                ) {
                    return@filterTo true
                }
                false
            }
        return files.getOrNull(0)
    }

    /**
     * The id is lowercased but compared case-sensitively with file names. For example, "ABC"
     * becomes "abc", which matches "fw_abc.swu" but not "fw_ABC.swu".
     */
    override fun getFirmwareForManufacturer(manufacturerId: String): File? {
        var files: ArrayList<File?> = arrayListOf()
        File(context.getExternalFilesDir(null)!!.absolutePath + "/Jpi")
            .listFiles()
            ?.filterTo(files) {
                if (it.name.contains(FIRMWARE_EXTENSION)
                    && manufacturerId.lowercase(Locale.getDefault()).let { manufacturerId ->
                        it.name.contains(
                            manufacturerId
                        )
                    }
                ) {
                    return@filterTo true
                }
                false
            }
        return files.getOrNull(0)
    }

    companion object {

        private const val FIRMWARE_EXTENSION = ".swu"
        private const val FIRMWARE_JSON_EXTENSION = ".json"
        private const val PREFS_KEY_FIRMWARE_TEXT_ID_UPDATED_TIME = "firmware_text_id_updated_time"
        private const val PREFS_KEY_LOCALE = "locale"
        private const val PREFS_KEY_BRAND_ID = "brand_id"
        /**
         * One day: 24 × 60 × 60 × 1000 ms.
         */
        private const val MILLI_SECONDS_IN_MILLI_DAY = 86400000L

        /**
         * Depth-first: it deletes children before their folder, since File.delete fails on a
         * non-empty directory.
         */
        private tailrec fun deleteFirmwareTextIdIfExist(dir: File) {
            if (dir.isDirectory) {
                for (file in dir.listFiles() as Array<*>) {
                    deleteFirmwareTextIdIfExist(
                        file as File
                    )
                }
            }
            dir.delete()
        }
    }
}
