/*
 * Four semicolon-separated fields of a product registration code, in scan order.
 */
package com.welmevik.core.utils.qrcode.models

data class ProductRegistrationQRCodeModel(
    val serialNumber: String,
    val operatingTime: String,
    val productName: String,
    val softwareVersion: String
) : QRCodeModel
