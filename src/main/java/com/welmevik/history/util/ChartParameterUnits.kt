/*
 * Maps each chart unit kind to the display symbol stored in unit.
 */
package com.welmevik.history.util

enum class ChartParameterUnits(val unit: String) {
    CELSIUS("°C"),
    FAHRENHEIT("°F"),
    KELVIN("°K"),
    RANKIN("°R"),
    AMPERE("A"),
    BAR("bar"),
    PASCAL("Pa"),
    RELATIVE_HUMIDITY("%RH"),
    VOLT("V"),
    WATT("W")
}
