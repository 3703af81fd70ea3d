/*
 * Shows a dialog for choosing a custom start and end date for the history chart, and keeps the
 * chosen range in the shared companion fields of ChartActivity (dateFrom, dateTo, customDateRange
 * and the range bar values). onCreateDialog builds the view from those fields and wires the start,
 * end and done buttons. The start and end buttons go through setCustomDatePicker, which records
 * which button was tapped in pickerButtonText before opening a DatePickerDialog. dateSetListener
 * reads that marker to decide which field to write, then refreshes the shown day count. The host
 * context must implement OnCustomDialogListener, because onAttach casts it before any click can
 * happen.
 */
package com.welmevik.history.chart

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.text.DateFormat
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.history.chart.ChartActivity.Companion.customDateRange
import com.welmevik.history.chart.ChartActivity.Companion.dateFrom
import com.welmevik.history.chart.ChartActivity.Companion.dateTo
import com.welmevik.history.chart.ChartActivity.Companion.rangeBarEndValue
import com.welmevik.history.chart.ChartActivity.Companion.rangeBarStartValue
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.databinding.ItemHistoryCustomRangeBinding
import com.welmevik.pro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class CustomDatePickerDialog : DialogFragment(), KodeinAware {

    override val kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = super.kodeinContext

    private val dateUtil by instance<IDateUtil>()
    private val accessManager by instance<IAccessManager>()

    /**
     * Callback to the host, fired only by the done button; closing the dialog and using the new
     * range are left to the host.
     */
    interface OnCustomDialogListener {
        fun onDoneButtonClick()
    }


    private lateinit var customClickListener: OnCustomDialogListener
    private lateinit var mCustomView: ItemHistoryCustomRangeBinding
    /**
     * Kept across picker openings, so each picker starts on the last picked date, or on today the
     * first time. It also keeps the time of day from creation, which the day-count maths below
     * inherits.
     */
    private val customPickerCalendar = Calendar.getInstance()
    /**
     * Holds the label string of the button that opened the picker. dateSetListener compares it
     * with getString(R.string.start) to tell start from end.
     */
    private var pickerButtonText: String = ""
    /**
     * Used both to write and to parse dateFrom and dateTo, so the stored strings only round-trip
     * while this one pattern is used on both sides.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
    private val displayDateFormat: DateFormat =
        DateFormat.getDateInstance(DateFormat.SHORT)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnCustomDialogListener.
        customClickListener = context as OnCustomDialogListener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.item_history_custom_range, null, false)
        mCustomView = ItemHistoryCustomRangeBinding.bind(dialogView)

        // With no stored start date, the label shows a count of one day.
        var dayCount = "1"
        val dayCountQuantity = resources.getQuantityString(R.plurals.days_selected,
            dayCount.toInt(),
            dayCount.toInt())
        mCustomView.currentSelectedRange.text = String.format(dayCountQuantity)

        if (!dateFrom.isNullOrEmpty()) {
            val lDateFrom: Date? = dateFormat.parse(dateFrom)
            val startCalendar = Calendar.getInstance()
            if (lDateFrom != null) {
                startCalendar.time = lDateFrom
            }
            val date = startCalendar.time
            val formattedDate = displayDateFormat.format(date)
            mCustomView.startDateTextView.text = formattedDate

            val currentDate = Calendar.getInstance()
            // Inclusive day count: toDays truncates, then one is added. A start exactly three days
            // ago gives 3 + 1 = 4 days, and a start two and a half days ago gives 2 + 1 = 3.
            val diff = currentDate.timeInMillis - startCalendar.timeInMillis
            val days: Int =
                (TimeUnit.MILLISECONDS.toDays(diff) + 1).toInt()
            dayCount = days.toString()

            val dayCountQuantity = resources.getQuantityString(R.plurals.days_selected,
                dayCount.toInt(),
                dayCount.toInt())
            mCustomView.currentSelectedRange.text = String.format(dayCountQuantity)

            // A count not above DAY's days stays DAY. Above it, a count above MONTH's days gives
            // YEAR, and any other count gives MONTH.
            var dateRange = DateRange.DAY
            if (days > dateRange.days) {
                dateRange = when {
                    dateRange.days < days -> {
                        if (days > DateRange.MONTH.days) DateRange.YEAR else DateRange.MONTH
                    }
                    days > dateRange.days -> {
                        DateRange.YEAR
                    }
                    else -> {
                        DateRange.YEAR
                    }
                }
            }
            customDateRange = dateRange
        } else {
            // Without a stored start date, the label shows the date rangeCount days before today,
            // using the range bar span. For example, bar values 0 and 30 give 30 days back. The
            // text uses the "MM/dd/yy" pattern rather than displayDateFormat.
            val rangeCount = rangeBarEndValue - rangeBarStartValue
            val startDateRange = dateUtil.getDateBeforeDays(rangeCount.toInt(), "MM/dd/yy")
            mCustomView.startDateTextView.text = startDateRange
        }

        mCustomView.customDoneButton.setOnClickListener {
            customClickListener.onDoneButtonClick()
        }

        // The localized label string is passed as the key that dateSetListener checks later.
        mCustomView.startDateTextView.setOnClickListener {
            setCustomDatePicker(getString(R.string.start))
        }

        mCustomView.endDateTextView.setOnClickListener {
            setCustomDatePicker(getString(R.string.end))
        }
        // The dialog has no AlertDialog buttons of its own; the inflated layout's done button is
        // its only action.
        return customDialog.setView(mCustomView.root).create()
    }

    fun setCustomDatePicker(text: String) {
        pickerButtonText = text
        val year = customPickerCalendar.get(Calendar.YEAR)
        val month = customPickerCalendar.get(Calendar.MONTH)
        val day = customPickerCalendar.get(Calendar.DAY_OF_MONTH)
        // The empty callback is replaced on the next line by dateSetListener.
        val lDatePicker =
            DatePickerDialog(requireContext(), { _, _, _, _ -> }, year, month, day)
        lDatePicker.setOnDateSetListener(dateSetListener)
        val minMonthDate = Calendar.getInstance()
        // The start date may not be later than now. Unless isHistorySubscription is exactly true
        // (null counts as false), the earliest start is 29 days back, a 30-day window including
        // today. Otherwise it is 729 days back.
        if (text == getString(R.string.start)) {
            //If Started date is selected
            if (accessManager.isHistorySubscription.value != true) {
                minMonthDate.add(Calendar.DAY_OF_MONTH, -29)
                lDatePicker.datePicker.minDate = minMonthDate.timeInMillis
                lDatePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            } else {
                minMonthDate.add(Calendar.DAY_OF_MONTH, -729)
                lDatePicker.datePicker.minDate = minMonthDate.timeInMillis
                lDatePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis

            }
        } else {
            //If End date is selected.
            val minEndDate = if (dateFrom.isNullOrEmpty()) null else dateFormat.parse(dateFrom)
            val currentDate = Calendar.getInstance()
            if (minEndDate != null) {
                currentDate.time = minEndDate
            }
            lDatePicker.datePicker.minDate = currentDate.timeInMillis
            lDatePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
        }
        // The dialog buttons exist only after show(), so their colours are set afterwards.
        lDatePicker.show()
        lDatePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourcesCompat.getColor(resources,
            R.color.colorNeutralButton,
            null))
        lDatePicker.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(requireContext().getThemedColor(R.attr.colorAccent))
    }

    /**
     * Only the year, month and day are replaced, so the hours and minutes already in
     * customPickerCalendar stay and shift each difference below by part of a day.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            customPickerCalendar.set(Calendar.YEAR, year)
            customPickerCalendar.set(Calendar.MONTH, monthOfYear)
            customPickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            if (pickerButtonText == getString(R.string.start)) {
                //If Started date is selected
                dateFrom = dateFormat.format(customPickerCalendar.time)
                val formattedDate = displayDateFormat.format(customPickerCalendar.time)
                mCustomView.startDateTextView.text = formattedDate

                val currentDate = Calendar.getInstance()
                val diff = currentDate.timeInMillis - customPickerCalendar.timeInMillis
                val days: Int =
                    (TimeUnit.MILLISECONDS.toDays(diff) + 1).toInt()
                val dayCount = days.toString()

                val dayCountQuantity = resources.getQuantityString(R.plurals.days_selected,
                    dayCount.toInt(),
                    dayCount.toInt())
                mCustomView.currentSelectedRange.text = String.format(dayCountQuantity)

            } else {
                //If End date is selected.
                val lDateFrom = if (dateFrom.isNullOrEmpty()) null else dateFormat.parse(dateFrom)
                val startCalendar = Calendar.getInstance()
                if (lDateFrom != null) {
                    startCalendar.time = lDateFrom
                }
                dateTo = dateFormat.format(customPickerCalendar.time)
                val formattedDate = displayDateFormat.format(customPickerCalendar.time)
                mCustomView.endDateTextView.text = formattedDate

                // Counts from start to end inclusively. An end nine whole days after the start
                // gives 9 + 1 = 10 days. An end earlier than a stored start cannot be picked,
                // because the end picker's minimum is that start.
                val diff = customPickerCalendar.timeInMillis - startCalendar.timeInMillis
                val days: Int =
                    (TimeUnit.MILLISECONDS.toDays(diff) + 1).toInt()
                val dayCount = days.toString()

                val dayCountQuantity = resources.getQuantityString(R.plurals.days_selected,
                    dayCount.toInt(),
                    dayCount.toInt())
                mCustomView.currentSelectedRange.text = String.format(dayCountQuantity)

                var dateRange = DateRange.DAY
                if (days > dateRange.days) {
                    dateRange = when {
                        dateRange.days < days -> {
                            if (days > DateRange.MONTH.days) DateRange.YEAR else DateRange.MONTH
                        }
                        days > dateRange.days -> {
                            DateRange.YEAR
                        }
                        else -> {
                            DateRange.YEAR
                        }
                    }
                }
                // Published to ChartActivity's companion state for the host to read after the done
                // button is pressed.
                customDateRange = dateRange
            }
        }
}
