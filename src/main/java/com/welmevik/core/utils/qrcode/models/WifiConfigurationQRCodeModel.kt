/*
 * Wi-Fi credentials read from a WIFI: code, plus two status flags.
 */
package com.welmevik.core.utils.qrcode.models

data class WifiConfigurationQRCodeModel(
    val ssid: String,
    val encryptionType: String,
    val passphrase: String,
    val isInfoScanned: Boolean,
    val isConnectedToInternet: Boolean
) : QRCodeModel
