/*
 * Turns a downloaded Haystack Trio file into the menu state of LocalDeviceMenuSystemManager. On
 * success the body is read as text, trimmed and parsed, and only menu-root entities and entities
 * carrying a menu reference are kept in mHayStackEntityList. A non-empty list is mapped to menu
 * items for menuId and marks the menu as available and simplified. A blank file, no matching
 * entities or an error result mark the menu unavailable, and other result kinds change nothing.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.HaystackTrioParser
import com.welmevik.haystackparser.TagType
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

fun LocalDeviceMenuSystemManager.handleHaystackFile(
    result: NetworkRequestResult<*>, menuId: Long
) {
    if (result is NetworkRequestResult.Success) {
        val bytes = (result.data as ResponseBody).bytes()
        val haystackFileContent = String(bytes).trim()
        if (haystackFileContent.isNotBlank()) {
            val lastCharacter = haystackFileContent.substring(haystackFileContent.length - 1)
            var content: String
            // A trailing "-" is stripped before parsing
            if (lastCharacter == "-") {
                content = haystackFileContent.substring(0, haystackFileContent.length - 1)
            } else {
                content = haystackFileContent
            }

            val entityList: MutableList<HaystackEntityModel> = arrayListOf()

            val trioParser = HaystackTrioParser()
            // A null parse result counts as no entities, so the filter yields an empty list and
            // the menu is reported unavailable.
            val haystackEntityModel = trioParser.read(content) ?: listOf()

            val collect = haystackEntityModel.iterator().asSequence()
                .filter {
                    it.hasMarker(EntityType.MENU_ROOT.value) || it.tags.containsKey(
                        TagType.MENU_REF.value
                    )
                }

            val mutableList = collect.toMutableList()
            entityList.addAll(mutableList)

            mHayStackEntityList.value = entityList
        } else {
            mHayStackEntityList.value = emptyList()
        }
        // The check runs after both branches above, so a blank file and a file with no menu
        // entities end the same way.
        if (!mHayStackEntityList.value.isNullOrEmpty()) {
            mapEntityToMenuItem(menuId)
            mHasSimplifiedMenuSystem.value = true
            mIsMenuAvailable.value = true
        } else {
            mIsMenuAvailable.value = false
        }
    } else if (result is NetworkRequestResult.Error) {
        mIsMenuAvailable.value = false
    }
}
