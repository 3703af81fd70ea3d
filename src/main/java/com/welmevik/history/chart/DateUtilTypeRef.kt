/*
 * Kodein type token that keeps IDateUtil as its generic superclass argument.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.date.IDateUtil
import org.kodein.di.TypeReference

@PublishedApi
internal class DateUtilTypeRef : TypeReference<IDateUtil>()
