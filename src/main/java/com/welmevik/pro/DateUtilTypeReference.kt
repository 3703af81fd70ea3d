package com.welmevik.pro

import com.welmevik.core.utils.date.DateUtil

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [DateUtil] for Kodein DI Manager
 */
internal class DateUtilTypeReference : TypeReference<DateUtil>()
