/*
 * Captures IConnectionService as a generic supertype so factories can build its type token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.services.connection.IConnectionService
import org.kodein.di.TypeReference

internal class ConnectionServiceReference : TypeReference<IConnectionService>()
