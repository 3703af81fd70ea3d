/*
 * Kodein type token that keeps IAccessManager as its generic superclass argument.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.services.accessservice.IAccessManager
import org.kodein.di.TypeReference

@PublishedApi
internal class AccessManagerTypeRef : TypeReference<IAccessManager>()
