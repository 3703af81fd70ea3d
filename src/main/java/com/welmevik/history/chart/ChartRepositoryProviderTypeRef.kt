/*
 * Kodein type token that keeps the concrete ChartRepository as its generic superclass argument.
 */
package com.welmevik.history.chart

import org.kodein.di.TypeReference

@PublishedApi
internal class ChartRepositoryProviderTypeRef : TypeReference<ChartRepository>()
