package com.welmevik.pro

import com.welmevik.history.util.ParameterManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [ParameterManager] for Kodein DI Manager
 */
internal class ParameterManagerTypeReference : TypeReference<ParameterManager>()
