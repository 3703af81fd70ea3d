package com.welmevik.pro

import com.welmevik.core.utils.ui.validation.Validator

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [Validator] for Kodein DI Manager
 */
internal class ValidatorTypeReference : TypeReference<Validator>()
