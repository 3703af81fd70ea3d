/*
 * Kodein factory that returns a new QRCodeParser on each call, with no lookups in the container.
 */
package com.welmevik.pro

import com.welmevik.core.utils.qrcode.QRCodeParser


import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object QRCodeParserBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Any {
        return QRCodeParser()
    }
}
