package com.welmevik.pro.representation.main

import org.kodein.di.TypeReference

/**
 * Kodein type of [MainActivity].
 */
internal class MainActivityTypeRef : TypeReference<MainActivity>()
