/*
 * Captures IDeviceScanningRepository as a generic supertype so the view model factory can build
 * its type token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import org.kodein.di.TypeReference

internal class ScanningRepositoryReference : TypeReference<IDeviceScanningRepository>()
