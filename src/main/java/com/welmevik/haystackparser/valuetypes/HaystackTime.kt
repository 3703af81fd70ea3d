/*
 * Checks that text parses as an hh:mm:ss time, returning this instance on success and, after
 * logging the error, null on failure.
 */
package com.welmevik.haystackparser.valuetypes

import android.util.Log
import com.welmevik.haystackparser.HaystackValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class HaystackTime : HaystackValue() {
    override fun createHaystackValue(rawData: String): HaystackValue? {
        val date = try {
            // hh is the 12-hour clock field.
            SimpleDateFormat("hh:mm:ss", Locale.getDefault()).parse(rawData.replace("Z", "+0000"))
        } catch (e: ParseException) {
            e.message?.let { Log.e("", it) }
            null
        }
        return date?.let { this }
    }
}
