/*
 * Rebuilds the support screen's arguments from a Bundle, setting the bundle's class loader before
 * reading it.
 */
package com.welmevik.faq.customersupport

import android.os.Bundle

/**
 *@property platform support form platform
 */
data class CustomerSupportFragmentArgs(val platform: String? = null) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerSupportFragmentArgs {
            bundle.classLoader = CustomerSupportFragmentArgs::class.java.classLoader
            // Platform stays null when the "platform" key is absent or holds no string.
            val platform = if (bundle.containsKey("platform")) bundle.getString("platform") else null
            return CustomerSupportFragmentArgs(platform)
        }
    }
}
