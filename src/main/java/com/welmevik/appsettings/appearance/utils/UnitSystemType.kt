/*
 * Names the two unit systems with fixed numeric codes and maps their localized labels to those
 * codes.
 */
package com.welmevik.appsettings.appearance.utils

import android.content.Context

import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R

enum class UnitSystemType(val unit: String, val value: Int) {
    METRIC("Metric", 0),
    IMPERIAL("Imperial", 1);

    companion object {
        fun getUnitSystems(context: Context): LinkedHashMap<String, Int> {
            val unitSystems = LinkedHashMap<String, Int>()
            // Insertion order puts Metric (0) before Imperial (1); equal localized labels would
            // collapse into one entry.
            unitSystems[context.getStringFromSelectedLocale(R.string.system_unit_metric)] = METRIC.value
            unitSystems[context.getStringFromSelectedLocale(R.string.system_unit_imperial)] = IMPERIAL.value
            return unitSystems
        }
    }
}
