/*
 * Builds the fragment's arguments from a Bundle. isInScheduleMode defaults to true and menuId
 * defaults to "" when the key is absent.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.os.Bundle

data class SendToGroupFragmentArgs(
    val isInScheduleMode: Boolean = true,
    val menuId: String = ""
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendToGroupFragmentArgs {
            bundle.setClassLoader(SendToGroupFragmentArgs::class.java.classLoader)
            val __isInScheduleMode: Boolean
            if (bundle.containsKey("isInScheduleMode")) {
                __isInScheduleMode = bundle.getBoolean("isInScheduleMode")
            } else {
                __isInScheduleMode = true
            }
            val __menuId: String?
            if (bundle.containsKey("menuId")) {
                __menuId = bundle.getString("menuId")
                // A key that is present but holds null is rejected, which is not the same as the
                // key being missing, where the default is used.
                if (__menuId == null) {
                    throw IllegalArgumentException("Argument \"menuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __menuId = ""
            }
            return SendToGroupFragmentArgs(__isInScheduleMode, __menuId)
        }
    }
}
