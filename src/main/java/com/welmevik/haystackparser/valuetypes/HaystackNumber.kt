/*
 * Parses numbers into value as a Double: the INF, -INF and NaN literals, 0x hex, and decimals with
 * optional underscores, fraction and exponent.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackNumber : HaystackValue() {

    val regex = Regex("^((-?INF|NaN)$|^-?\\d(_?\\d)*(\\.\\d(_?\\d)*)?([Ee][-+]?\\d(_?\\d)*)?)")

    var value: Double? = null
    override fun createHaystackValue(rawData: String): HaystackValue? {

        // Any comma means the text is not a number, so null is returned.
        if (rawData.contains(",")) return null

        when (rawData) {
            "NaN" -> { value = Double.NaN; return this }
            "INF" -> { value = Double.POSITIVE_INFINITY; return this }
            "-INF" -> { value = Double.NEGATIVE_INFINITY; return this }
            "0" -> { value = 0.0; return this }
        }

        if (rawData.startsWith("0x") || rawData.startsWith("0X")) {
            var result = 0.0
            // For example, "0x1F" gives 31. The sum is kept in a Double, so values above 0x7FFFFFFF
            // do not wrap around.
            for (digit in rawData.substring(2).uppercase()) {
                if (digit == '_') continue
                val digitValue = "0123456789ABCDEF".indexOf(digit)
                // A single non-hex character rejects the whole text, and value keeps what it held
                // before.
                if (digitValue < 0) return null
                result = result * 16 + digitValue
            }
            value = result
            return this
        }


        // The regex is anchored only at the start, so a trailing unit is dropped: 12.5kW gives
        // 12.5, and 1_000 gives 1000.0.
        return regex.find(rawData)?.value?.also {
            if (rawData.length != it.length) {
                // text after the number is ignored
                rawData.substring(it.length)
            }
            value = it.replace("_", "").toDouble()
        }?.let { this }
    }
}
