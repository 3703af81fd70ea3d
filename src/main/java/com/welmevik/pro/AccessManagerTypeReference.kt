package com.welmevik.pro

import com.welmevik.core.utils.services.accessservice.AccessManager

import org.kodein.di.TypeReference

/**
 * [AccessManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class AccessManagerTypeReference : TypeReference<AccessManager>()
