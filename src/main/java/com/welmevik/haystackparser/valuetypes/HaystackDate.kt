/*
 * Checks that text starts with a yyyy-MM-dd date, returning this instance on success and, after
 * logging the parse error, null.
 */
package com.welmevik.haystackparser.valuetypes

import android.util.Log
import com.welmevik.haystackparser.HaystackValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class HaystackDate : HaystackValue() {
    override fun createHaystackValue(rawData: String): HaystackValue? {
        val date = try {
            // Parsing reads from the start, so any trailing text, such as a time part, is ignored.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(rawData.replace("Z", "+0000"))
        } catch (e: ParseException) {
            e.message?.let { Log.e("", it) }
            null
        }
        return date?.let { this }
    }
}
