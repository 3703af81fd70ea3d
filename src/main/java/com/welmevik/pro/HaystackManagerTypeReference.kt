package com.welmevik.pro

import com.welmevik.haystackparser.utils.HaystackManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [HaystackManager] for Kodein DI Manager
 */
internal class HaystackManagerTypeReference : TypeReference<HaystackManager>()
