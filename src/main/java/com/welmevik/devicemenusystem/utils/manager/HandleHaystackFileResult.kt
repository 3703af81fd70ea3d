/*
 * Turns a fetched haystack file into the manager's menu state. On success the body is read as
 * UTF-8 text, parsed for the device and narrowed to menu entities. A non-empty result is mapped to
 * menu items and marks the menu available and simplified. An empty result or an error marks the
 * menu unavailable, and other result kinds change nothing.
 */
package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.TagType
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.FirmwareTextIdResponse
import okhttp3.ResponseBody
import kotlin.text.Charsets

internal suspend fun LocalDeviceMenuSystemManager.handleHaystackFileResult(
    result: NetworkRequestResult<ResponseBody?>,
    deviceId: String,
    menuId: Long,
    firmwareTextIds: List<FirmwareTextIdResponse>
) {
    when (result) {
        is NetworkRequestResult.Success -> {
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Success:: ",
                "result.data:: " + result.data
            )
            val haystackFileContent = result.data
            // A null body becomes an empty array, so the text is empty and the blank branch below
            // clears the list.
            val haystackString = String(haystackFileContent?.bytes() ?: ByteArray(0), Charsets.UTF_8).trim()
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::parseHaystackForMenus():: ",
                "haystackString:: $haystackString"
            )
            if (haystackString.isNotBlank())
                mHayStackEntityList.value =
                    haystackManager.parseHaystackFile(haystackString, deviceId)
                        .orEmpty()
                        .filter {
                            // Keeps only entities that are a menu root or that point to a menu
                            // through the menu reference tag; a null parse result becomes an empty
                            // list first.
                            it.hasMarker(EntityType.MENU_ROOT.value) || it.tags.containsKey(
                                TagType.MENU_REF.value
                            )
                        }
            else
                mHayStackEntityList.value = emptyList()
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::parseHaystackForMenus():: ",
                "mHayStackEntityList.value:: ${mHayStackEntityList.value}"
            )
            if (mHayStackEntityList.value.isNullOrEmpty())
                mIsMenuAvailable.value = false
            else {
                // Only this branch sets the simplified flag; an empty list leaves that flag as it
                // was.
                mapEntityToMenuItem(menuId, firmwareTextIds)
                mHasSimplifiedMenuSystem.value = true
                mIsMenuAvailable.value = true
            }
        }
        is NetworkRequestResult.Error -> {
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Error:: ",
                "result.errorCode:: " + result.errorCode
            )
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Error:: ",
                "result.errorMessage:: " + result.errorMessage
            )
            mIsMenuAvailable.value = false
        }
        else -> {
            //No Handling
        }
    }
}
