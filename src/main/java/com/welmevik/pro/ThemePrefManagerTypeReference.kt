package com.welmevik.pro

import org.kodein.di.TypeReference

import theme.preference.ThemePrefManager

/**
 * [ThemePrefManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class ThemePrefManagerTypeReference : TypeReference<ThemePrefManager>()
