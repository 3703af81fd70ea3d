/*
 * Contract for turning scanned QR text into a model, or null.
 */
package com.welmevik.core.utils.qrcode

import com.welmevik.core.utils.qrcode.models.QRCodeModel

interface IQRCodeParser {
    fun parseQRCode(result: String): QRCodeModel?
}
