/*
 * Pairs each measured quantity with an imperial and a metric unit label, and gathers the labels of
 * one system into a fresh list.
 */
package com.welmevik.appsettings.appearance.utils

enum class AvailableSystemUnits(val imperialUnits: String, val metricUnits: String) {
    TEMPERATURE("°F", "°C"),
    DELTA_TEMPERATURE("Δ°F", "Δ°C"),
    VELOCITY("mph", "km/h"),
    VOLUMETRIC_FLOW_1("cfm", "m³/min"),
    VOLUMETRIC_FLOW_2("gal/min", "l/min"),
    PRESSURE("psi", "kPa"),
    ENERGY("btu", "kJ");

    companion object {
        /**
         * Follows declaration order, so index 2 is mph here and km/h in getMetricUnits.
         */
        fun getImperialUnits(): ArrayList<String> {
            val imperialUnits: ArrayList<String> = arrayListOf()
            values().forEach {
                imperialUnits.add(it.imperialUnits)
            }
            return imperialUnits
        }

        fun getMetricUnits(): ArrayList<String> {
            val metricUnits: ArrayList<String> = arrayListOf()
            values().forEach {
                metricUnits.add(it.metricUnits)
            }
            return metricUnits
        }
    }
}
