/*
 * Two date components, each carrying a fixed integer interval.
 */
package com.welmevik.core.utils.date

enum class DateComponents(val interval: Int){
    MINUTES(5),
    HOURS(6)
}
