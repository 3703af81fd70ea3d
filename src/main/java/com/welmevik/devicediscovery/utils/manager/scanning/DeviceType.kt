/*
 * Device kinds, each carrying a fixed string in value, with UNKNOWN holding "unknown".
 */
package com.welmevik.devicediscovery.utils.manager.scanning

enum class DeviceType(val value: String) {
    NIBE_N("nibe-n"),
    SAK("SAK"),
    ENERTECH("energy-stat"),
    NIBE_CMO("CMO"),
    HOIAX("HX-connected"),
    CONTURA("556C"),
    JPI("JPI"),
    UNKNOWN("unknown")
}
