/*
 * Captures Context as a generic supertype, giving the scanning manager factory a type token.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import org.kodein.di.TypeReference

internal class ScanningManagerContextReference : TypeReference<Context>()
