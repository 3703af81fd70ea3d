/*
 * Serves as the common base of parsed Haystack values and as a factory that turns one raw value
 * string into a typed value. Exact ValueType codes map directly. Any other text goes through
 * subtype parsers in a fixed order, where each returns null to pass the text on. The first parser
 * that accepts wins, and null means none did.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackBoolean
import com.welmevik.haystackparser.valuetypes.HaystackDate
import com.welmevik.haystackparser.valuetypes.HaystackDateTime
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.haystackparser.valuetypes.HaystackMarker
import com.welmevik.haystackparser.valuetypes.HaystackNA
import com.welmevik.haystackparser.valuetypes.HaystackNestedMap
import com.welmevik.haystackparser.valuetypes.HaystackNull
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackRemove
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.haystackparser.valuetypes.HaystackTime

/**
 * Base type of all Haystack values; [createHaystackValue] picks the value type
 * matching the raw data.
 */
open class HaystackValue {

    open fun createHaystackValue(rawData: String): HaystackValue? {
        val haystackValue: HaystackValue? = when {
            // Comparisons are exact and case-sensitive, so "n" falls through to the parser chain.
            rawData == ValueType.N.value -> {
                HaystackNull()
            }

            rawData == ValueType.M.value -> {
                HaystackMarker()
            }

            rawData == ValueType.R.value -> {
                HaystackRemove()
            }

            rawData == ValueType.NA.value -> {
                HaystackNA()
            }

            // T and F both produce a HaystackBoolean, holding true or false.
            rawData == ValueType.T.value -> {
                HaystackBoolean(true)
            }

            rawData == ValueType.F.value -> {
                HaystackBoolean(false)
            }

            else -> {
                // A reference is tried first, so text that HaystackRef accepts never reaches the
                // date, number or string parsers.
                HaystackRef().createHaystackValue(rawData) ?: run {
                    // Routing looks only at ':' and '-': "12:30" goes to HaystackTime, text with
                    // both characters to HaystackDateTime, text with only '-' to HaystackDate, and
                    // text with neither skips to numbers.
                    val hasHayStackDateTime = rawData.contains(":") && rawData.contains("-")
                    val hasOnlyHayStackTime = rawData.contains(":") && !(rawData.contains("-"))
                    val hasJustDate = rawData.contains("-") && !(rawData.contains(":"))
                    when {
                        hasHayStackDateTime -> {
                            HaystackDateTime().createHaystackValue(rawData)
                        }

                        hasOnlyHayStackTime -> {
                            HaystackTime().createHaystackValue(rawData)
                        }

                        hasJustDate -> {
                            HaystackDate().createHaystackValue(rawData)
                        }

                        else -> null

                    } ?: run {
                        // Also reached when a date or time parser returns null, so "-5", sent to
                        // HaystackDate first, can still become a number; nested maps come before
                        // maps, and strings come last.
                        HaystackNumber().createHaystackValue(rawData) ?: run {
                            HaystackNestedMap().createHaystackValue(rawData)
                                ?: HaystackMap().createHaystackValue(rawData)
                                ?: HaystackString().createHaystackValue(rawData)
                        }
                    }
                }
            }
        }

        return haystackValue
    }
}
