package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager

import org.kodein.di.TypeReference

/**
 * Kodein type of [IPartnerPrefManager].
 */
internal class PartnerPrefManagerTypeRef : TypeReference<IPartnerPrefManager>()
