/*
 * Builds a dialog of hour, minute and optional second spinners, where minutes and seconds step by
 * set intervals, and reports the choice through onTimeSetOption. The layout is inflated and the
 * pickers are wired in onCreateDialog, so the lateinit fields are set only once the dialog is
 * created. The minute and second pickers show interval labels, while their values stay indexes
 * into those labels. Hiding the seconds row also forces the reported seconds to 0.
 */
package com.welmevik.core.utils.timepicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmevik.pro.R

class CustomTimePicker(
    private val initialHour: Int = 0,
    private val initialMinute: Int = 0,
    private val initialSeconds: Int = 0,
    private val minuteInterval: Int = 1,
    private val secondInterval: Int = 1,
    private val secondVisible: Boolean = true
) : DialogFragment() {

    /**
     * Does nothing by default; assign it before the dialog is shown to receive the hour, the
     * minute index and the second index.
     */
    var onTimeSetOption : ((Int, Int, Int) -> Unit) = { _, _, _ ->}
    private var onCancelOption : (() -> Unit) = {}
    lateinit private var timePickerLayout : View

    lateinit private var hourPicker: NumberPicker
    lateinit private var minPicker: NumberPicker
    lateinit private var secPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return activity?.let {
            val builder = AlertDialog.Builder(it)
            timePickerLayout =  requireActivity().layoutInflater.inflate(R.layout.custom_time_picker, null)

            hourPicker = timePickerLayout.findViewById(R.id.hours)
            minPicker = timePickerLayout.findViewById(R.id.minutes)
            secPicker = timePickerLayout.findViewById(R.id.seconds)

            hourPicker.maxValue = 23
            minPicker.maxValue = 60
            secPicker.maxValue = 60
            hourPicker.minValue = 0
            minPicker.minValue = 0
            secPicker.minValue = 0
            // The initial minute and second act as label indexes, and they are clamped when
            // maxValue is later lowered below them.
            hourPicker.value = initialHour
            minPicker.value = initialMinute
            secPicker.value = initialSeconds

            // There is a label for each interval step up to 60: minuteInterval 15 gives 60/15+1 =
            // 5 labels, "0" to "60"; an interval of 0 throws ArithmeticException.
            val timeRangesSec = Array<String>(((60) / minuteInterval)+1) {
                ((it* minuteInterval).toString())
            }

            val timeRangesSecs = Array<String>(((60) / secondInterval)+1) {
                ((it* secondInterval).toString())
            }

            // Drops the final label, so with 15 the picker covers indexes 0..3 ("0".."45"); an
            // interval of 60 or more leaves only "0".
            minPicker.maxValue = if (timeRangesSec.size >= 2){ timeRangesSec.size -2 } else 0
            minPicker.displayedValues = timeRangesSec

            secPicker.maxValue = if (timeRangesSecs.size >= 2){ timeRangesSecs.size -2 } else 0
            secPicker.displayedValues = timeRangesSecs

            if (!secondVisible) {
                val secCont = timePickerLayout.findViewById<LinearLayout>(R.id.seconds_container)
                secCont.visibility = View.GONE
            }

            builder.setView(timePickerLayout)
                .setPositiveButton(R.string.ok,
                    DialogInterface.OnClickListener { dialog, id ->
                        var secs = secPicker.value
                        if (!secondVisible) {
                            secs = 0
                        }
                        // Minutes and seconds here are label indexes, not minutes: picking "30"
                        // with an interval of 15 passes 2.
                        onTimeSetOption(hourPicker.value, minPicker.value, secs)
                    })
                .setNegativeButton(R.string.cancel,
                    DialogInterface.OnClickListener { dialog, id ->
                        onCancelOption()
                    })

            // Without an attached activity, the elvis branch throws IllegalStateException instead
            // of returning a dialog.
            builder.create()
        }?: throw IllegalStateException("Activity cannot be null")
    }
}
