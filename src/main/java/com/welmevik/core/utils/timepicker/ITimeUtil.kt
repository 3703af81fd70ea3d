package com.welmevik.core.utils.timepicker

import android.app.TimePickerDialog
import android.content.Context

/**
 * A class which is accountable to handle all time related operations
 */
interface ITimeUtil {
    /**
     * Show a custom time picker dialog based on the given time picker interval
     * @param context  the activity context of UI
     * @param listener the unit which contains the implementation for what to do based on the time picked by the user
     * @param hourOfDay the hour the picker opens at
     * @param minute the minute the picker opens at
     */
    fun showTimePickerDialogWithInterval(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener,
        hourOfDay: Int,
        minute: Int
    )

    /**
     * Format the given time
     * @param minutes the minute of the time which is needed to be formatted
     * @param is24Hour to decide whether time as to be formatted in 24 hour format or 12 hour based AM/PM
     * @param hours the hour of the time which is needed to be formatted
     * @return the formatted time in string format
     */
    fun formatTime(hours: Int, is24Hour: Boolean, minutes: Int): String

    /**
     * Fetch if 24 hour is enabled or not in the UI
     * @param context the activity context of caller
     * @return whether the 24 hour settings is enabled or not.
     */
    fun is24Hour(context: Context): Boolean

    /**
     * To get the given minute near 15
     * @param minute the minute which is needed to be fetched near 15
     * @return the value of nearby 15.
     */
    fun getNear15Minute(minute: Int): Int
}
