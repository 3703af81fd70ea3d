package com.welmevik.pro

import org.kodein.di.TypeReference

/**
 * [ProfessionalApplicationTypeReference]  is internally used in Kodein DI manager
 * */
internal class ProfessionalApplicationTypeReference: TypeReference<ProfessionalApplication>()
