package com.welmevik.pro

import com.welmevik.pro.utils.manager.IconManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [IconManager] for Kodein DI Manager
 */
internal class IconManagerTypeReference : TypeReference<IconManager>()
