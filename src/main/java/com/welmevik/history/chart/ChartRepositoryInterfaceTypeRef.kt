/*
 * Kodein type token that keeps IChartRepository as its generic superclass argument.
 */
package com.welmevik.history.chart

import org.kodein.di.TypeReference

@PublishedApi
internal class ChartRepositoryInterfaceTypeRef : TypeReference<IChartRepository>()
