/*
 * Rebuilds the Wi-Fi configuration screen's arguments from a Bundle, reading each key on its own.
 * A missing key falls back to the constructor's default, an empty string or false. A string key
 * that is present but holds null is rejected with IllegalArgumentException. Only reading is
 * provided here, with no toBundle counterpart.
 */
package com.welmevik.devicediscovery.wificonfiguration

import android.os.Bundle

data class WifiConfigurationFragmentArgs(
    val ssid: String = "",
    val encryptionType: String = "",
    val passPhrase: String = "",
    val isVerifyPairing: Boolean = false,
    val isCellularEnabled: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiConfigurationFragmentArgs {
            // Sets the class loader before any get call, so the Bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = WifiConfigurationFragmentArgs::class.java.classLoader
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                // getString returns null both for a stored null and for a value of another type,
                // so either case ends in the exception below.
                __ssid = bundle.getString("ssid")
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                __ssid = ""
            }
            val __encryptionType : String?
            if (bundle.containsKey("encryptionType")) {
                __encryptionType = bundle.getString("encryptionType")
                if (__encryptionType == null) {
                    throw IllegalArgumentException("Argument \"encryptionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __encryptionType = ""
            }
            val __passPhrase : String?
            if (bundle.containsKey("passPhrase")) {
                __passPhrase = bundle.getString("passPhrase")
                if (__passPhrase == null) {
                    throw IllegalArgumentException("Argument \"passPhrase\" is marked as non-null but was passed a null value.")
                }
            } else {
                __passPhrase = ""
            }
            val __isVerifyPairing : Boolean
            if (bundle.containsKey("isVerifyPairing")) {
                // getBoolean returns false for a value of the wrong type, so the boolean keys
                // never throw. For example, a Bundle holding only isVerifyPairing=true yields ssid
                // "", isVerifyPairing true and isCellularEnabled false.
                __isVerifyPairing = bundle.getBoolean("isVerifyPairing")
            } else {
                __isVerifyPairing = false
            }
            val __isCellularEnabled : Boolean
            if (bundle.containsKey("isCellularEnabled")) {
                __isCellularEnabled = bundle.getBoolean("isCellularEnabled")
            } else {
                __isCellularEnabled = false
            }
            return WifiConfigurationFragmentArgs(__ssid, __encryptionType, __passPhrase, __isVerifyPairing, __isCellularEnabled)
        }
    }
}
