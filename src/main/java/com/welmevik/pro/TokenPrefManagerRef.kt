/*
 * Kodein TypeReference subclass that keeps the ITokenPrefManager type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.token.ITokenPrefManager
import org.kodein.di.TypeReference

internal class TokenPrefManagerRef : TypeReference<ITokenPrefManager>()
