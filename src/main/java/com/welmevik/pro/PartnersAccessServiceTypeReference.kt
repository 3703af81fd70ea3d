package com.welmevik.pro

import com.welmevik.core.utils.services.accessservice.PartnersAccessService

import org.kodein.di.TypeReference

/**
 * [PartnersAccessServiceTypeReference] is internally used in Kodein DI manager
 * */
internal class PartnersAccessServiceTypeReference : TypeReference<PartnersAccessService>()
