/*
 * Stores a menu in the manager: a null list keeps the current entities, but the id and simplified
 * flag are always set.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.haystackparser.HaystackEntityModel

fun LocalDeviceMenuSystemManager.applyMenu(
    hayStack: List<HaystackEntityModel>?, menuId: Long, isSimplifiedMenuFlow: Boolean
) {
    hayStack?.let { mHayStackEntityList.value = it }
    mMenuId = menuId
    mHasSimplifiedMenuSystem.value = isSimplifiedMenuFlow
}
