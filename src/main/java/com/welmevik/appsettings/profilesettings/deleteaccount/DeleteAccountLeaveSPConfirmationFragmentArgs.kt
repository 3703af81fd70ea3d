/*
 * Rebuilds the confirmation screen's arguments from a Bundle. The token is required and must be
 * non-null. The leaveSP and deleteSP flags fall back to false when their keys are absent, matching
 * the constructor defaults.
 */
package com.welmevik.appsettings.profilesettings.deleteaccount

import android.os.Bundle

data class DeleteAccountLeaveSPConfirmationFragmentArgs(
    val token: String,
    val leaveSP: Boolean = false,
    val deleteSP: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountLeaveSPConfirmationFragmentArgs {
            // Sets the bundle's class loader before any read, so that entries are unmarshalled
            // with this class's loader.
            bundle.classLoader = DeleteAccountLeaveSPConfirmationFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message.
            val token: String = if (bundle.containsKey("token")) {
                bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val leaveSP: Boolean = if (bundle.containsKey("leaveSP")) bundle.getBoolean("leaveSP") else false
            val deleteSP: Boolean = if (bundle.containsKey("deleteSP")) bundle.getBoolean("deleteSP") else false
            return DeleteAccountLeaveSPConfirmationFragmentArgs(token, leaveSP, deleteSP)
        }
    }
}
