package com.welmevik.pro

import com.welmevik.core.utils.qrcode.QRCodeParser

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [QRCodeParser] for Kodein DI Manager
 */
internal class QRCodeParserTypeReference : TypeReference<QRCodeParser>()
