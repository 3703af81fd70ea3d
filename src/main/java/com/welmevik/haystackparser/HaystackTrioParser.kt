/*
 * Parses one trio line into a tag name and a value. A bare tag gets the shared haystackMarker, and
 * ":value" text goes to the haystackValue factory. Both fields must therefore be set first, or
 * such lines return null.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackMarker

class HaystackTrioParser {
    var haystackMarker: HaystackMarker? = null
    var haystackValue: HaystackValue? = null

    fun parseTuple(line: String): Pair<String, HaystackValue>? {
        val result =
            """^\s*([a-z][a-zA-Z0-9_]*)(:.*)?\s*(//.*)?${'$'}""".toRegex().find(line)
                ?: return null
        val tuple = result.groups[1]?.value ?: return null

        val valRaw = result.groups[2]?.value ?: result.groups[3]?.value
        // Without a ":value" part the tag is taken as a marker
        var parsedValue: HaystackValue? = this.haystackMarker
        if (valRaw != null) {
            val valRawTrim = valRaw.trim()
            // Drops a trailing "//" comment, so ": 42 // x" becomes ": 42", and removePrefix then
            // leaves "42".
            val substring = if (!valRawTrim.contains("//")) {
                valRawTrim.trim()
            } else {
                valRawTrim.substring(0, valRawTrim.indexOf("//")).trim()
            }

            if (substring.startsWith(":")) {
                parsedValue = this.haystackValue?.createHaystackValue(substring.removePrefix(":").trim())
            }
        }
        // Null here when the marker is unset or the factory rejects the value text.
        val haystackValue = parsedValue ?: return null

        return Pair(tuple, haystackValue)
    }
}
