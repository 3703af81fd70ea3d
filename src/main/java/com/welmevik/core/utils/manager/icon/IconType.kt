/*
 * Enumerates icon kinds, each carrying a string value and an integer iconId. The ids run from 1 to
 * 12 in declaration order with no repeats, so an id can be matched back to exactly one constant.
 */
package com.welmevik.core.utils.manager.icon

enum class IconType(val value: String, val iconId: Int) {
    SYSTEM_DETAILS_PROFILE("profile", 1),
    SYSTEM_DETAILS_ALARM("alarm", 2),
    SYSTEM_DETAILS_INFORMATION("information", 3),
    SYSTEM_DETAIL_MENU("menu", 4),
    SYSTEM_DETAIL_HISTORY("history", 5),
    SYSTEM_DETAIL_SCHEDULING("scheduling", 6),
    SYSTEM_DETAIL_MANUFACTURER_INFO("manufacturerInfo", 7),
    SYSTEM_DETAIL_FIRMWARE("firmware", 8),
    SYSTEM_DETAIL_SETUP_GUIDE("setupGuide", 9),
    SYSTEM_DETAIL_DEVICES("devices", 10),
    SYSTEM_DETAILS_SYSTEM_FLOW("systemFlow", 11),
    SYSTEM_DETAIL_TAGS("systemFlow", 12)
}
