/*
 * Provides a Kodein simple binding function that creates a new JSONConverter without reading
 * anything from the container.
 */
package com.welmevik.pro

import jsonconverter.JSONConverter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object JsonConverterBinding : (NoArgSimpleBindingKodein<*>) -> JSONConverter {
    override fun invoke(key: NoArgSimpleBindingKodein<*>): JSONConverter {
        return JSONConverter()
    }
}
