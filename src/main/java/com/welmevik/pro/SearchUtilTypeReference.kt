package com.welmevik.pro

import com.welmevik.pro.representation.systems.utils.search.SearchUtil

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [SearchUtil] for Kodein DI Manager
 */
internal class SearchUtilTypeReference : TypeReference<SearchUtil>()
