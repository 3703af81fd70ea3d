/*
 * Subclass of TypeReference that lets TT capture IConnectionService as a generic type token.
 */
package com.welmevik.pro

import com.welmevik.core.utils.services.connection.IConnectionService

import org.kodein.di.TypeReference

class IConnectionServiceTypeRef : TypeReference<IConnectionService>()
