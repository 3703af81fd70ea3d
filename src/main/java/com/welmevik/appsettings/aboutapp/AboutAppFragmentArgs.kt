/*
 * Reads the fragment's navigation arguments from a Bundle into a value object, with isInLoginFlow
 * defaulting to false.
 */
package com.welmevik.appsettings.aboutapp

import android.os.Bundle

data class AboutAppFragmentArgs(val isInLoginFlow: Boolean = false) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AboutAppFragmentArgs {
            bundle.setClassLoader(AboutAppFragmentArgs::class.java.classLoader)
            // A missing key gives false, the same as the constructor default.
            val isInLoginFlow = if (bundle.containsKey("isInLoginFlow")) bundle.getBoolean("isInLoginFlow") else false
            return AboutAppFragmentArgs(isInLoginFlow)
        }
    }
}
