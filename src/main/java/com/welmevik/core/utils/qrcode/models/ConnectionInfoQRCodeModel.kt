/*
 * Serial number and token taken from a scanned connect URL.
 */
package com.welmevik.core.utils.qrcode.models

data class ConnectionInfoQRCodeModel(
    val serialNumber: String,
    val token: String
) : QRCodeModel
