/*
 * Reformats every text assigned to this view: each dash-separated segment gets an uppercase first
 * character and lowercase rest, then segments are rejoined with dashes.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Capitalizes the first letter of each dash-separated part of the text and lowercases the rest.
 */
class CapitalizedTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {

        val capitalizedText = if (text.isNullOrEmpty()) {
            ""
        } else {
            // For example, "bob-SMITH" splits into "bob" and "SMITH" and becomes "Bob-Smith".
            val items: List<String> = if (text.contains("-")) {
                text.split("-")
            } else {
                listOf(text as String)
            }

            var value = ""
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Locale.ROOT keeps casing independent of the device language.
                value += item.take(1)
                    .uppercase(Locale.ROOT) + item.drop(1).lowercase(Locale.ROOT)

                // A dash goes only between segments, so there is none at the end.
                if (iterator.hasNext()) {
                    value += "-"
                }
            }

            value
        }

        super.setText(capitalizedText, type)
    }
}
