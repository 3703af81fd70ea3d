/*
 * Sorts a scanned QR string by testing three patterns in a fixed order: Wi-Fi, then product
 * registration, then the connect URL. It splits the first match into its model, and anything else
 * gives null. Because the first match wins, text starting with WIFI: is never read as a
 * registration code.
 */
package com.welmevik.core.utils.qrcode

import com.welmevik.core.utils.qrcode.models.ConnectionInfoQRCodeModel
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.core.utils.qrcode.models.QRCodeModel
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel

class QRCodeParser : IQRCodeParser {
    override fun parseQRCode(result: String): QRCodeModel? {
        return when {
            result.matches(wifiRegex) -> {
                // Dropping the prefix leaves key:value fields. For example,
                // "WIFI:S:home;T:WPA;P:pw;;" gives S:home, T:WPA, P:pw and two empty entries.
                val wifiParams = result.removePrefix("WIFI:").split(";")
                // Each field is found by its prefix letter, in any order, e.g. "S:home" gives
                // "home"; a missing field gives an empty value.
                val ssid = wifiParams.firstOrNull { it.startsWith("S:") }?.substring(2).orEmpty()
                val encryptionType = wifiParams.firstOrNull { it.startsWith("T:") }?.substring(2).orEmpty()
                val passphrase = wifiParams.firstOrNull { it.startsWith("P:") }?.substring(2).orEmpty()
                // This branch always sets the scan flag true and the internet flag false.
                WifiConfigurationQRCodeModel(
                    ssid,
                    encryptionType,
                    passphrase,
                    true,
                    false
                )
            }
            // The pattern needs a single digit in the second field, so "SN1;5;Pump;1.2" gives
            // serial SN1, operating time 5, name Pump and version 1.2.
            result.matches(productRegistrationRegex) -> {
                val productParams = result.split(";")
                ProductRegistrationQRCodeModel(
                    productParams[0],
                    productParams[1],
                    productParams[2],
                    productParams[3]
                )
            }
            result.matches(productConnectionRegex) -> {
                // The pattern allows exactly two non-empty segments after connect/, so
                // connect/ABC/xyz gives serial ABC and token xyz.
                val connectionParams = result.split(CONNECT_EXPRESSION)[1].split("/")
                ConnectionInfoQRCodeModel(connectionParams[0], connectionParams[1])
            }
            else -> null
        }


    }

    companion object {
        private const val CONNECT_EXPRESSION = "connect/"
        private val wifiRegex = Regex("^WIFI:.+")
        private val productRegistrationRegex = Regex("^.+;[0-9];.+;.+")
        private val productConnectionRegex = Regex("^https://vendor.example/qr/connect/[^/]+/[^/]+\$")
    }
}
