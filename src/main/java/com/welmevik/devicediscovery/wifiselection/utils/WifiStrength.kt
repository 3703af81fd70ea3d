/*
 * Signal levels for each RSSI band, from 4 for the strongest down to 1 for the weakest.
 */
package com.welmevik.devicediscovery.wifiselection.utils

enum class WifiStrength(val value:Int) {
    EXCELLENT(4),
    GOOD(3),
    BETTER(2),
    WEAK(1);
}
