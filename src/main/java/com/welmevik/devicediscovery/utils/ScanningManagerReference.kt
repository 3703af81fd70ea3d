/*
 * Captures IDeviceScanningManager as a generic supertype so the repository factory can build its
 * type token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import org.kodein.di.TypeReference

internal class ScanningManagerReference : TypeReference<IDeviceScanningManager>()
