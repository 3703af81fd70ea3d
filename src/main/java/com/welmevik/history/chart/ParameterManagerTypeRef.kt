/*
 * Kodein type token that keeps IParameterManager as its generic superclass argument.
 */
package com.welmevik.history.chart

import com.welmevik.history.util.IParameterManager
import org.kodein.di.TypeReference

@PublishedApi
internal class ParameterManagerTypeRef : TypeReference<IParameterManager>()
