package com.welmevik.pro

import com.welmevik.core.utils.locale.LocaleManager

import org.kodein.di.TypeReference

/**
 * [LocaleManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class LocaleManagerTypeReference : TypeReference<LocaleManager>()
