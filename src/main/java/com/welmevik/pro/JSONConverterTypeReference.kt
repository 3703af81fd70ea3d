package com.welmevik.pro

import jsonconverter.JSONConverter

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [JSONConverter] for Kodein DI Manager
 */
internal class JSONConverterTypeReference : TypeReference<JSONConverter>()
