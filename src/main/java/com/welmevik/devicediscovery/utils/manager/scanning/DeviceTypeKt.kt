/*
 * A fixed set of strings beginning with HX-, held in a top-level val; JvmName exposes it to Java
 * through the class DeviceTypeKt.
 */
@file:JvmName("DeviceTypeKt")

package com.welmevik.devicediscovery.utils.manager.scanning

val deviceTypeHoiax = setOf(
    "HX-11375NE2",
    "HX-18760NE2",
    "HX-28356NE3",
    "HX-28373NE3",
    "HX-18775NE2",
    "HX-18760NE5",
    "HX-28356NE6",
    "HX-18760RE2",
    "HX-28356RE3",
    "HX-28356NE4",
    "HX-25660NE4",
)
