/*
 * Rebuilds the screen's arguments from a Bundle, reading the "isInDeleteMode" flag and falling
 * back to false whenever that key is absent.
 */
package com.welmevik.pro.representation.operatinginfo.spmanagement

import android.os.Bundle

data class SPManagementFragmentArgs(
    val isInDeleteMode: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SPManagementFragmentArgs {
            bundle.setClassLoader(SPManagementFragmentArgs::class.java.classLoader)
            return SPManagementFragmentArgs(
                if (bundle.containsKey("isInDeleteMode")) bundle.getBoolean("isInDeleteMode") else false
            )
        }
    }
}
