package com.welmevik.pro

import com.welmevik.pro.representation.spareparts.sparepartsvalidation.SerialNumberValidation

import org.kodein.di.TypeReference

/**
 * [SerialNumberValidationTypeReference] is internally used in Kodein DI manager
 * */
internal class SerialNumberValidationTypeReference : TypeReference<SerialNumberValidation>()
