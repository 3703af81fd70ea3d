/*
 * Concrete TypeReference subclass so Kodein can key bindings on IJSONConverter.
 */
package com.welmevik.pro

import jsonconverter.IJSONConverter
import org.kodein.di.TypeReference

class JsonConverterTypeRef : TypeReference<IJSONConverter>()
