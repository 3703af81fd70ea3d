/*
 * Accepts only an @ followed by letters, digits or _:.~- and stores the text after the @, e.g.
 * @site.1 gives site.1.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackRef : HaystackValue() {

    var value: String? = null
    override fun createHaystackValue(rawData: String): HaystackValue? {
        if (!Regex("^@([a-zA-Z0-9_:.~-]+)$").matches(rawData)) return null
        value = Regex("@").split(rawData)[1]
        return this
    }
}
