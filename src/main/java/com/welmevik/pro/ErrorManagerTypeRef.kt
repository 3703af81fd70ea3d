/*
 * Concrete TypeReference subclass so Kodein can key bindings on IErrorManager.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.error.IErrorManager
import org.kodein.di.TypeReference

class ErrorManagerTypeRef : TypeReference<IErrorManager>()
