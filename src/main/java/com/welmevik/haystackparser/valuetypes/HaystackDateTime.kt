/*
 * Checks that text holds a date-time with a numeric zone offset, returning this instance when it
 * parses and, after logging, null otherwise.
 */
package com.welmevik.haystackparser.valuetypes

import android.util.Log
import com.welmevik.haystackparser.HaystackValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class HaystackDateTime : HaystackValue() {
    override fun createHaystackValue(rawData: String): HaystackValue? {
        val date = try {
            // Each Z becomes +0000 so that a UTC suffix fits the numeric Z field.
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault()
            ).parse(rawData.replace("Z", "+0000"))
        } catch (e: ParseException) {
            e.message?.let { Log.e("", it) }
            null
        }
        return date?.let { this }
    }
}
