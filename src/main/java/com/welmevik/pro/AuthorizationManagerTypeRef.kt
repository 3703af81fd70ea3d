/*
 * Subclassing TypeReference gives Kodein the full IAuthorizationManager type at runtime.
 */
package com.welmevik.pro

import com.welmevik.network.api.IAuthorizationManager
import org.kodein.di.TypeReference

class AuthorizationManagerTypeRef : TypeReference<IAuthorizationManager>()
