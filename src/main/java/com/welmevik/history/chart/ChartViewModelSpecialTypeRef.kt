/*
 * Kodein type token that keeps ChartViewModel as its generic superclass argument.
 */
package com.welmevik.history.chart

import org.kodein.di.TypeReference

@PublishedApi
internal class ChartViewModelSpecialTypeRef : TypeReference<ChartViewModel>()
