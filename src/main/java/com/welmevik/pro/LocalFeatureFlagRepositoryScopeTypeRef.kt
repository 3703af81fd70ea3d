/*
 * Concrete TypeReference subclass so Kodein can key bindings on ICustomCoroutineScope.
 */
package com.welmevik.pro

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import org.kodein.di.TypeReference

class LocalFeatureFlagRepositoryScopeTypeRef : TypeReference<ICustomCoroutineScope>()
