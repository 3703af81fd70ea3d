/*
 * Time picker dialog whose minute spinner offers only quarter-hour steps. When the dialog is
 * attached to its window, the framework's picker and its minute NumberPicker are looked up by
 * system id. The spinner is then relabelled and the stored time applied. On the positive button,
 * the chosen spinner index is multiplied by the interval, so the listener receives real minutes.
 */
package com.welmevik.core.utils.ui

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.widget.NumberPicker
import android.widget.TimePicker

class CustomTimePickerDialog(
    context: Context?,
    onTimeSetListener: TimePickerDialog.OnTimeSetListener?,
    hourOfDay: Int, minute: Int, is24HourView: Boolean
) :
    TimePickerDialog(context, 2, onTimeSetListener, hourOfDay, minute, is24HourView) {

    private var hourOfDayCurrent = 0
    private var minuteCurrent = 0
    private var mTimePicker: TimePicker? = null
    private val mTimeSetListener: OnTimeSetListener? = onTimeSetListener

    private val interval = 15
    private var minuteIntervalApplied = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set Minutes
        try {
            // If either system id is not found, the exception is printed and minuteIntervalApplied
            // stays false, so onClick passes the minute unscaled.
            mTimePicker = findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
            val mMinuteSpinner = mTimePicker!!.findViewById<NumberPicker>(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            )
            mMinuteSpinner.apply {
                minValue = 0
                // With interval 15, the spinner holds indexes 0 to 3, labelled 00, 15, 30 and 45.
                maxValue = 60 / interval - 1
                val minuteList: ArrayList<String> = ArrayList()
                var i = 0
                while (i < 60) {
                    minuteList.add(String.format("%02d", i))
                    i += interval
                }
                displayedValues = minuteList.toTypedArray()
            }
            minuteIntervalApplied = true
            mTimePicker?.apply {
                hour = hourOfDayCurrent
                // The minute is now a spinner index: a stored minute of 37 gives 37 / 15 = 2,
                // which displays 30.
                minute = minuteCurrent / interval
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // Nothing is reported when the picker was never found.
            BUTTON_POSITIVE -> if (null != mTimePicker) {
                mTimeSetListener?.onTimeSet(
                    mTimePicker,
                    mTimePicker!!.hour,
                    if (minuteIntervalApplied) mTimePicker!!.minute * interval else mTimePicker!!.minute
                )
            }
            BUTTON_NEGATIVE -> cancel()
            else -> {
            }
        }
    }

    init {
        hourOfDayCurrent = hourOfDay
        minuteCurrent = minute
    }
}
