/*
 * Lists the known device kinds, each paired with a fixed string identifier, with UNKNOWN as the
 * catch-all entry.
 */
package com.welmevik.featuredevicefirmware

enum class DeviceType(val value: String) {
    NIBE_N(value = "nibe-n"),
    SAK(value = "SAK"),
    ENERTECH(value = "energy-stat"),
    NIBE_CMO(value = "CMO"),
    HOIAX(value = "HX-connected"),
    CONTURA(value = "556C"),
    JPI(value = "JPI"),
    UNKNOWN(value = "unknown"),
}
