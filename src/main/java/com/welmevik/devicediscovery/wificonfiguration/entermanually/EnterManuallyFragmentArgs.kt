package com.welmevik.devicediscovery.wificonfiguration.entermanually

/**
 * Holds the one argument of the manual-entry screen, off by default.
 */
data class EnterManuallyFragmentArgs(
    val isCellularEnabled: Boolean = false
)
