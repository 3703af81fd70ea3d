/*
 * Common type for every model the QR parser can return.
 */
package com.welmevik.core.utils.qrcode.models

interface QRCodeModel
