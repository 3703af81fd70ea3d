/*
 * Captures IDeviceDatabaseProvider as a generic supertype so the repository factory can build its
 * type token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import org.kodein.di.TypeReference

internal class DatabaseProviderReference : TypeReference<IDeviceDatabaseProvider>()
