/*
 * Inclusive dBm bounds splitting RSSI into bands: -50..0, -60..-51, -70..-61.
 */
package com.welmevik.devicediscovery.wifiselection.utils

enum class WifiRange(val value: Int) {
    WIFI_UPPER_RANGE_1(-50),
    WIFI_LOWER_RANGE_1(-51),
    WIFI_UPPER_RANGE_2(-60),
    WIFI_LOWER_RANGE_2(-61),
    WIFI_UPPER_RANGE_3(-70)
}
