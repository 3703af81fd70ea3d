/*
 * Holds the single isInEditMode navigation argument and reads it from a Bundle; a missing key
 * throws rather than defaulting to false.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle

data class SPGroupsAssignGroupFragmentArgs(
    val isInEditMode: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SPGroupsAssignGroupFragmentArgs {
            bundle.classLoader = SPGroupsAssignGroupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("isInEditMode")) {
                throw IllegalArgumentException("Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
            }
            // The key is known to be present, so false here comes from the bundle itself.
            return SPGroupsAssignGroupFragmentArgs(bundle.getBoolean("isInEditMode"))
        }
    }
}
