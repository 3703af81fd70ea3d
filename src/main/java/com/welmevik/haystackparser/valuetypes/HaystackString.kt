/*
 * Parses string values: quoted text is unescaped into value, while unquoted text is kept only if
 * it matches a fixed character set and is otherwise flagged as a multi-line start.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackString : HaystackValue() {

    var value: String? = null

    /**
     * Set only when unquoted text fails the pattern; HaystackManager then appends the indented
     * lines that follow to this value.
     */
    var multiLine = false
    override fun createHaystackValue(rawData: String): HaystackValue? {
        //if string starts with `"` then it is a string
        return if (rawData.startsWith("\"")) {

            var isEscapedCurrent = false
            // Quotes are stripped only when present at both ends; after a backslash, n, r and t
            // keep the backslash, while any other character drops it, so an escaped quote becomes
            // a plain quote.
            value = rawData.removeSurrounding("\"").trim().toCharArray().fold(StringBuilder()) {
                    acc, current ->

                if (isEscapedCurrent) {
                    (if (current == 'n' || current == 'r' || current == 't') {
                        acc.append("\\$current") // if sequence is `\n` or `\r` or `\t`
                    } else {
                        acc.append(current) // any other escaped character is kept as is
                    }).also {
                        isEscapedCurrent = false
                    }
                } else if (current == '\\') {
                    isEscapedCurrent = true
                    acc
                } else {
                    acc.append(current)
                }
            }.let {
                // A result beginning with id: gets a Text prefix, e.g. id:5 becomes Textid:5.
                if (it.toString().startsWith("id:")) "Text$it" else it.toString()
            }
            return this
        } else {
            val regexResult = Regex("^([(-?\\d+)a-zA-Z_ -,.\\s]+)$").find(rawData)?.value
            value = regexResult
            if (regexResult == null) {
                multiLine = true
                // for multi-lined string
            }
            this
        }
    }
}
