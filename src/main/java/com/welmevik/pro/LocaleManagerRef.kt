/*
 * Kodein TypeReference subclass that keeps the ILocaleManager type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.core.utils.locale.ILocaleManager
import org.kodein.di.TypeReference

internal class LocaleManagerRef : TypeReference<ILocaleManager>()
