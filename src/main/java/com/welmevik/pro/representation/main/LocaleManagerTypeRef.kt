package com.welmevik.pro.representation.main

import com.welmevik.core.utils.locale.ILocaleManager

import org.kodein.di.TypeReference

/**
 * Kodein type of [ILocaleManager].
 */
internal class LocaleManagerTypeRef : TypeReference<ILocaleManager>()
