/*
 * Subclasses TypeReference so the generic type IConnectionService stays available at runtime for
 * Kodein lookups.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService
import org.kodein.di.TypeReference

class IConnectionServiceTypeReference :
    TypeReference<IConnectionService>()
