package com.welmevik.devicediscovery.wifiselection.view

/**
 * This is false unless the navigation caller supplies the flag.
 */
data class WifiSelectionFragmentArgs(
    val isCellularEnabled: Boolean = false
)
