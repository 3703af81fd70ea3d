package com.welmevik.pro

import com.welmevik.core.utils.formatting.ParameterValueFormatter

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [ParameterValueFormatter] for Kodein DI Manager
 */
internal class ParameterValueFormatterTypeReference : TypeReference<ParameterValueFormatter>()
