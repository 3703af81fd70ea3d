/*
 * Captures Context as a generic supertype, giving the database factory a type token for its
 * lookup.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import org.kodein.di.TypeReference

internal class DatabaseContextReference : TypeReference<Context>()
