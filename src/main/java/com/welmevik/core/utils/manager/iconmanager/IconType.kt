/*
 * Pairs each system-detail icon type with a string name and a numeric id, and the ids run from 1
 * to 11 in declaration order.
 */
package com.welmevik.core.utils.manager.iconmanager

/**
 * Icon types with their name and icon id
 */
enum class IconType(
    val value: String,
    val iconId: Int
) {
    SYSTEM_DETAILS_PROFILE(
        value = "profile",
        iconId = 1
    ),
    SYSTEM_DETAILS_ALARM(
        value = "alarm",
        iconId = 2
    ),
    SYSTEM_DETAILS_INFORMATION(
        value = "information",
        iconId = 3
    ),
    SYSTEM_DETAIL_MENU(
        value = "menu",
        iconId = 4
    ),
    SYSTEM_DETAIL_HISTORY(
        value = "history",
        iconId = 5
    ),
    SYSTEM_DETAIL_SCHEDULING(
        value = "scheduling",
        iconId = 6
    ),
    SYSTEM_DETAIL_MANUFACTURER_INFO(
        value = "manufacturerInfo",
        iconId = 7
    ),
    SYSTEM_DETAIL_FIRMWARE(
        value = "firmware",
        iconId = 8
    ),
    SYSTEM_DETAIL_SETUP_GUIDE(
        value = "setupGuide",
        iconId = 9
    ),
    SYSTEM_DETAIL_DEVICES(
        value = "devices",
        iconId = 10
    ),
    /**
     * The enum does not enforce distinct values or iconIds, although each of the 11 entries
     * currently has its own value and its own id.
     */
    SYSTEM_DETAILS_SYSTEM_FLOW(
        value = "systemFlow",
        iconId = 11
    )
}
