/*
 * Three sites, each carrying a display name; @Keep shields them from shrinking.
 */
package com.welmevik.core.utils.manager.user

import androidx.annotation.Keep

@Keep
enum class UserSiteEnumValue(val displayName : String) {
    NIBEUPLINK("NIBE Uplink"),
    MYUPWAY("myUpway"),
    WELMEVIK("welmeVik");

    companion object
}
