/*
 * Kodein TypeReference subclass that keeps the IAzureAuthorizationManager type available at
 * runtime.
 */
package com.welmevik.pro

import com.welmevik.network.azure.IAzureAuthorizationManager
import org.kodein.di.TypeReference

internal class AzureAuthorizationManagerRef : TypeReference<IAzureAuthorizationManager>()
