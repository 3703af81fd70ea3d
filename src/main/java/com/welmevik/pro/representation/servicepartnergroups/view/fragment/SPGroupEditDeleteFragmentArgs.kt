/*
 * Reads the required isInEditMode flag from a fragment's arguments bundle, throwing
 * IllegalArgumentException when the key is absent.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle

data class SPGroupEditDeleteFragmentArgs (val isInEditMode: Boolean) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SPGroupEditDeleteFragmentArgs {
            bundle.setClassLoader(SPGroupEditDeleteFragmentArgs::class.java.classLoader)
            // getBoolean would quietly return false for a missing key, so absence is checked
            // first.
            if (!bundle.containsKey("isInEditMode")) {
                throw IllegalArgumentException("Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
            }
            return SPGroupEditDeleteFragmentArgs(bundle.getBoolean("isInEditMode"))
        }
    }
}
