/*
 * Captures Context as a generic supertype, giving the wifi manager factory a type token.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import org.kodein.di.TypeReference

internal class WifiManagerContextReference : TypeReference<Context>()
