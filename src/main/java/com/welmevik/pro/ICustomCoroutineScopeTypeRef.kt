/*
 * Subclass of TypeReference that lets TT capture ICustomCoroutineScope as a generic type token.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope

import org.kodein.di.TypeReference

class ICustomCoroutineScopeTypeRef : TypeReference<ICustomCoroutineScope>()
