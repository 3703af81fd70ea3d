package com.welmevik.pro.representation.operatinginfo.spmanagement

/**
 * Navigation arguments for the service partner management screen; without an explicit value the
 * screen opens outside delete mode.
 */
data class SPManagementFragmentArgs(
    val isInDeleteMode: Boolean = false,
)
