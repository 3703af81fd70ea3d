/*
 * Shows a time picker whose minute spinner moves in steps of interval minutes. Once attached to
 * the window, it finds the platform's internal time and minute views by id, narrows the minute
 * spinner to interval indices with matching labels and converts the starting minute to an index.
 * onClick multiplies the index back before calling the listener. If that setup throws, interval
 * drops to 1.
 */
package com.welmevik.core.utils

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.widget.NumberPicker
import android.widget.TimePicker

class CustomTimePickerDialog(
        context: Context?,
        themeResId: Int = 0,
        private var mTimeSetListener: TimePickerDialog.OnTimeSetListener?,
        private val hourOfDay: Int,
        private val minute: Int,
        is24HourView: Boolean,
        private var interval: Int = 15
) : TimePickerDialog(context, themeResId, mTimeSetListener, hourOfDay, minute, is24HourView) {

    private var mTimePicker: TimePicker? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            mTimePicker = findViewById(
                Resources.getSystem().getIdentifier("timePicker", "id", "android")
            ) as TimePicker?

            val minutePicker = mTimePicker?.findViewById<NumberPicker>(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            )


            // The minute spinner only shows multiples of interval; its index is scaled back in onClick.
            minutePicker!!.minValue = 0
            // For interval 15 this gives indices 0 to 3, labelled 00, 15, 30 and 45; the steps
            // line up only when interval divides 60.
            minutePicker.maxValue = ((60 / interval) - 1)

                val displayedValues: MutableList<String> = ArrayList()
                var i = 0
                while (i < 60) {
                    displayedValues.add(String.format("%02d", i))
                    i += interval
                }

            minutePicker.displayedValues = displayedValues.toTypedArray()

            mTimePicker?.run {
                hour = hourOfDay
                // Integer division rounds down, so a starting minute of 40 with interval 15
                // selects index 2, shown as 30.
                minute = this@CustomTimePickerDialog.minute / interval
            }
        } catch (e: Exception) {
            // The stock picker reports the real minute, so no scaling applies.
            interval = 1
            e.printStackTrace()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_POSITIVE -> {
                mTimePicker?.run {
                    // For example, index 2 times interval 15 reports minute 30 to the listener.
                    mTimeSetListener?.onTimeSet(this, hour, minute * interval)
                }
            }
            BUTTON_NEGATIVE -> {
                cancel()
            }
        }
    }

}
