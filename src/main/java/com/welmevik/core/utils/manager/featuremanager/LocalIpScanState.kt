/*
 * Two local IP scan states, each with a numeric value, 0 or 1.
 */
package com.welmevik.core.utils.manager.featuremanager

enum class LocalIpScanState(val value : Int) {
    DISABLED(0),
    ENABLED(1);
}
