package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.PartnerPrefManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [PartnerPrefManager] for Kodein DI Manager
 */
internal class PartnerPrefManagerTypeReference : TypeReference<PartnerPrefManager>()
