/*
 * Captures the generic type ICustomCoroutineScope as a Kodein TypeReference subclass.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import org.kodein.di.TypeReference

class CustomCoroutineScopeTypeReference : TypeReference<ICustomCoroutineScope>()
