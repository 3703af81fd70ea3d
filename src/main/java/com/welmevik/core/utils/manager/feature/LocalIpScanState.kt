/*
 * Two-state switch for local IP scanning, stored as int 0 or 1.
 */
package com.welmevik.core.utils.manager.feature

enum class LocalIpScanState(val value: Int) {
    DISABLED(0), ENABLED(1)
}
