/*
 * Kodein type token that keeps ChartActivity as its generic superclass argument.
 */
package com.welmevik.history.chart

import org.kodein.di.TypeReference

@PublishedApi
internal class ChartActivityTypeRef : TypeReference<ChartActivity>()
