/*
 * Concrete TypeReference subclass so Kodein can key bindings on IConnectionService.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import org.kodein.di.TypeReference

class ConnectionServiceTypeRef : TypeReference<IConnectionService>()
