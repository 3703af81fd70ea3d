/*
 * Binds one calendar row for creating or editing a vacation: a range-mode MaterialCalendarView, an
 * enable switch and a name field. addListeners wires four listeners. A picked range updates
 * firstDate and lastDate, restyles the calendar and is reported to IVacationListener. Single taps
 * are turned into range changes measured against those two ends. props must be assigned before any
 * tap or toggle reaches the listeners, since they dereference it with !!. The decorate methods
 * draw start, end and middle days with different drawables; decorators kept in mDecorators are
 * swapped out on each new range, the others stay on the calendar.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.welmevik.core.utils.ui.getColorFromAttr
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemCalendarBinding
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCurrentDateDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCustomDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * context supplies the drawables and themed colours for every decorator; listener may be null, and
 * then selections and name edits are simply not reported.
 */
class VacationCreateEditViewHolder(
    val binding: ItemCalendarBinding,
    val context: Context,
    val listener: IVacationListener?
) : RecyclerView.ViewHolder(binding.root) {

    // A vacation is a range of days; the served calendar's layout attributes cannot ask for it.
    val calendarView: MaterialCalendarView = binding.calendarView.apply {
        selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
    }
    /**
     * Holds only decorators added through setDecoratorWithInstance, so RangeListener can take
     * exactly those off the calendar before styling a new range.
     */
    val mDecorators = ArrayList<DayViewDecorator>()
    var props: VacationCreateEditCalendarProps? = null
    /**
     * firstDate and lastDate are the ends of the current range; the single-date helpers do nothing
     * while firstDate is null.
     */
    var firstDate: CalendarDay? = null
    var lastDate: CalendarDay? = null
    /**
     * Records the last tapped day, even when that tap is ignored.
     */
    var selectedFirstDate: CalendarDay? = null
    /**
     * Reset to false whenever a new range is picked.
     */
    var isOverLapped = false
    /**
     * Set only when a free day is tapped in create mode and was not selected before.
     */
    var isFirstSelection = false
    val toggleView: SwitchMaterial = binding.vacationToggleButton
    val nameEditTextView: TextInputEditText = binding.vacationNameInputEditText

    fun addListeners() {
        // Shared between the range and toggle listeners; filled once a range has been selected
        val selectedRange = Ref.ObjectRef<List<CalendarDay>>()
        // The same selectedRange reference goes to the range and toggle listeners, so the toggle
        // can restyle the range the user picked last.
        calendarView.setOnRangeSelectedListener(RangeListener(selectedRange))
        calendarView.setOnDateChangedListener(DateListener())
        // The toggle listener reacts only to user presses. A programmatic isChecked assignment, as
        // in decorateVacationCreateEditDates, leaves the decorations alone.
        toggleView.setOnCheckedChangeListener(CheckedListener(selectedRange))
        nameEditTextView.addTextChangedListener(NameTextWatcher())
    }

    /**
     * The calendar reports a selected range here, either from the user or from the two-date
     * selectRange calls made by the helpers below.
     */
    private inner class RangeListener(private val selectedRange: Ref.ObjectRef<List<CalendarDay>>) :
        OnRangeSelectedListener {
        override fun onRangeSelected(
            widget: MaterialCalendarView,
            dates: List<CalendarDay>
        ) {
            if (dates.isNotEmpty()) {
                // The earlier range was styled through setDecoratorWithInstance, so its
                // decorators are taken off the calendar before the new range is styled.
                mDecorators.forEach { widget.removeDecorator(it) }
                mDecorators.clear()
                firstDate = dates.first()
                lastDate = dates.last()
                decorateWithInstance(dates)
                // Stored as a copy of the range, so later changes to the library's list do not
                // reach it.
                selectedRange.element = dates.toMutableList()
                isOverLapped = false
                // The current switch state is sent with the dates, so the receiver knows whether
                // the range is an enabled vacation.
                listener?.onVacationDatesSelected(toggleView.isChecked, dates)
            }
        }
    }

    /**
     * Turns a single tap into a range change. In edit mode every day can be tapped. In create mode
     * taps on days that already belong to a vacation in props.dates are ignored.
     */
    private inner class DateListener() :
        OnDateSelectedListener {
        override fun onDateSelected(
            widget: MaterialCalendarView,
            date: CalendarDay,
            selected: Boolean
        ) {
            selectedFirstDate = date
            // Edit mode skips the overlap check, because the days of the vacation being edited are
            // among props.dates and must stay tappable.
            if (props!!.isEditVacation) {
                if (selected) {
                    widget.selectRange(date)
                } else {
                    widget.selectRangeWithDifference(date)
                }
            } else if (!props!!.dates.flatten().contains(date)) {
                if (selected) {
                    // The selected flag is true for a day that was not selected before the tap; a
                    // tap on an already selected day takes the difference path instead.
                    isFirstSelection = true
                    widget.selectRange(date)
                } else {
                    widget.selectRangeWithDifference(date)
                }
            }
        }
    }

    /**
     * Restyles the range when the user flips the enable switch. In edit mode the stored vacation's
     * days are used, otherwise the range last picked in this holder.
     */
    private inner class CheckedListener(private val selectedRange: Ref.ObjectRef<List<CalendarDay>>) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isEnable: Boolean) {
            // isPressed is true only while the user touches the switch, so setting isChecked from
            // code does not restyle or change selectedVacation.
            if (button.isPressed) {
                // The new state is written into the shared props object, so whoever holds it sees
                // the change without a callback.
                props!!.selectedVacation?.isEnable = isEnable
                if (isEnable) {
                    if (props!!.isEditVacation)
                        props!!.selectedVacation?.dates?.let { decorateWithInstance(it) }
                    else if (lastDate != null) {
                        decorateWithInstance(
                            selectedRange.element
                                ?: throw UninitializedPropertyAccessException("lateinit property selectedRange has not been initialized")
                        )
                    }
                } else {
                    if (props!!.isEditVacation)
                        props!!.selectedVacation?.dates?.let { decorateDisableVacationDates(it) }
                    else if (lastDate != null) {
                        decorateDisableVacationDates(
                            selectedRange.element
                                ?: throw UninitializedPropertyAccessException("lateinit property selectedRange has not been initialized")
                        )
                    }
                }
            }
        }
    }

    private inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Sends the full text after every change, including text set by
            // decorateVacationCreateEditDates once the watcher is attached.
            listener?.updateVacationName(editable.toString())
        }
    }

    /**
     * When a vacation is being edited, its range becomes the calendar's selection and the month of
     * its first day is shown.
     */
    fun scrollToSelected() {
        // firstDate and lastDate are set here, so taps made before any range is picked have ends
        // to measure against.
        props?.selectedVacation?.dates?.takeIf { it.isNotEmpty() }?.let { dates ->
            firstDate = dates.first()
            lastDate = dates.last()
            calendarView.setCurrentDate(dates.first())
            // Selected day by day: selectRange would report the range to the listeners again.
            dates.forEach { calendarView.setDateSelected(it, true) }
        }
    }

    /**
     * Shows the vacation being edited: its enable switch, its name and its days.
     */
    fun decorateVacationCreateEditDates() {
        // Does nothing when no vacation is selected, which is the create case.
        val selected = props?.selectedVacation ?: return
        // Sets the switch before the days are styled, and the enable flag picks the style: edit
        // drawables when enabled, disabled drawables when not.
        toggleView.isChecked = selected.isEnable
        nameEditTextView.setText(selected.vacationName)
        if (selected.dates.isNotEmpty()) {
            if (selected.isEnable) decorateEditDates(selected.dates) else decorateDisableVacationDates(selected.dates)
        }
    }

    /**
     * Marks the days of the other vacations of the device.
     */
    fun decorateVacationDiffDates() {
        val selectedDates = props?.selectedVacation?.dates
        // A list equal to the edited vacation's days is skipped, so that vacation is not drawn
        // again in the style used for other vacations.
        props?.dates?.filter { it.isNotEmpty() && it != selectedDates }?.forEach { decorateDates(it) }
    }

    /**
     * Moves whichever range end is closer to the tapped date, based on the days between them. Both SDK
     * branches run the same code. Nothing happens until firstDate is set. The comparison also uses
     * lastDate, so lastDate needs to be set as well.
     */
    fun MaterialCalendarView.selectRangeWithDifference(date: CalendarDay) {
        val dateOne: LocalDate
        val dateTwo: LocalDate?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each CalendarDay becomes a LocalDate, with its month shifted by one, so that
            // ChronoUnit.DAYS can count the days between them.
            dateOne = LocalDate.of(date.year, date.month + 1, date.day)
            dateTwo = firstDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            val dateThree = lastDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            if (dateTwo != null) {
                val daysOne = kotlin.math.abs(ChronoUnit.DAYS.between(dateOne, dateTwo))
                val daysTwo = kotlin.math.abs(ChronoUnit.DAYS.between(dateOne, dateThree))

                // Example: range Mar 10 to Mar 20, tap Mar 12, so daysOne is 2 and daysTwo is 8,
                // and the range becomes Mar 12 to Mar 20; a tap on Mar 18 gives 8 and 2 and the
                // range Mar 10 to Mar 18.
                if (daysOne < daysTwo) {
                    selectRange(lastDate, date)
                } else if (daysOne > daysTwo)
                    selectRange(date, firstDate)
                // A tie is a separate check, not an else branch: tapping Mar 15 in Mar 10 to Mar
                // 20 gives 5 and 5, so firstDate is kept and the range ends at the tap.
                if (daysOne == daysTwo)
                    selectRange(firstDate, date)
            }
        } else {
            dateOne = LocalDate.of(date.year, date.month + 1, date.day)
            dateTwo = firstDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            val dateThree = lastDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            if (dateTwo != null) {
                val daysOne = kotlin.math.abs(ChronoUnit.DAYS.between(dateOne, dateTwo))
                val daysTwo = kotlin.math.abs(ChronoUnit.DAYS.between(dateOne, dateThree))

                if (daysOne < daysTwo) {
                    selectRange(lastDate, date)
                } else if (daysOne > daysTwo)
                    selectRange(date, firstDate)
                if (daysOne == daysTwo)
                    selectRange(firstDate, date)
            }
        }
    }

    /**
     * Grows the current range to take in a tapped day that lies outside it. A tap between
     * firstDate and lastDate changes nothing here.
     */
    fun MaterialCalendarView.selectRange(date: CalendarDay) {
        val dateOne: LocalDate
        val dateTwo: LocalDate?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dateOne = LocalDate.of(date.year, date.month + 1, date.day)
            dateTwo = firstDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            val dateThree = lastDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            if (dateTwo != null) {
                // Example: range Mar 10 to Mar 15, a tap on Mar 8 selects Mar 8 to Mar 15, a tap
                // on Mar 18 selects Mar 10 to Mar 18, and a tap on Mar 12 matches neither branch.
                if (dateOne < dateTwo) {
                    selectRange(date, lastDate)
                } else if (dateOne.compareTo(dateThree) > 0) {
                    selectRange(firstDate, date)
                }
            }
        } else {
            dateOne = LocalDate.of(date.year, date.month + 1, date.day)
            dateTwo = firstDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            val dateThree = lastDate?.let {
                LocalDate.of(it.year, it.month + 1, it.day)
            }
            if (dateTwo != null) {
                if (dateOne < dateTwo) {
                    selectRange(date, lastDate)
                } else if (dateOne.compareTo(dateThree) > 0) {
                    selectRange(firstDate, date)
                }
            }
        }
    }

    /**
     * Styles the edited vacation with tracked decorators, so a later range picked by the user
     * replaces them. decorateVacationCreateEditDates only calls it with a non-empty list.
     */
    fun decorateEditDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()

        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.start_vacation_create_edit_date
        )!!
        setEditDecorator(
            drawable,
            arrayListOf(dates.first()),
            context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
        )

        val endDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.end_vacation_create_edit_date
        )!!
        setEditDecorator(
            endDrawable,
            arrayListOf(dates.last()),
            context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
        )
        // start is one past the first day and end is the index of the last day, so the middle is
        // the open span between them. Five days give subList(1, 4), the three inner days. Two days
        // give subList(1, 1), which is empty. One day gives end 0 below start 1, so subList(0, 1)
        // also marks that single day as a middle day.
        val start = dates.indexOf(dates.firstOrNull()) + 1
        val end = dates.indexOf(dates.lastOrNull())
        val centerList =
            if (end > start) dates.subList(start, end).toList() else dates.subList(
                end,
                start
            ).toList()
        val centerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.center_vacation_create_edit_dates
        )!!
        setEditDecorator(
            centerDrawable,
            centerList,
            context.getColorFromAttr(R.attr.colorVacationCreateEditCenterDateText)
        )
    }

    /**
     * Styles another vacation's days through setDecorator, so they are not in mDecorators and stay
     * when the user picks a new range.
     */
    fun decorateDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()

        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.start_vacation_date
        )!!
        setDecorator(
            drawable,
            arrayListOf(dates.first()),
            context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
        )

        val endDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.end_vacation_date
        )!!
        setDecorator(
            endDrawable,
            arrayListOf(dates.last()),
            context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
        )
        val start = dates.indexOf(dates.firstOrNull()) + 1
        val end = dates.indexOf(dates.lastOrNull())
        val centerList =
            if (end > start) dates.subList(start, end).toList() else dates.subList(
                end,
                start
            ).toList()
        val centerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.center_vacation_dates
        )!!
        setDecorator(
            centerDrawable,
            centerList,
            context.getColorFromAttr(R.attr.colorVacationCreateEditCenterDateText)
        )
    }


    /**
     * Styles the range picked or toggled in this holder; every decorator it adds is tracked in
     * mDecorators, and an empty list adds nothing.
     */
    fun decorateWithInstance(dates: List<CalendarDay>) {

        if (dates.isNotEmpty()) {
            calendarView.invalidateDecorators()

            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.start_vacation_create_edit_date
            )!!
            setDecoratorWithInstance(
                drawable,
                arrayListOf(dates.first()),
                context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
            )

            val endDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.end_vacation_create_edit_date
            )!!
            setDecoratorWithInstance(
                endDrawable,
                arrayListOf(dates.last()),
                context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
            )
            val start = dates.indexOf(dates.firstOrNull()) + 1
            val end = dates.indexOf(dates.lastOrNull())
            val centerList =
                if (end > start) dates.subList(start, end).toList() else dates.subList(
                    end,
                    start
                ).toList()
            val centerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.center_vacation_create_edit_dates
            )!!
            setDecoratorWithInstance(
                centerDrawable,
                centerList,
                context.getColorFromAttr(R.attr.colorVacationCreateEditCenterDateText)
            )
        }
    }

    /**
     * Same layout as decorateWithInstance, with the disabled drawables. The decorators are tracked
     * too, so a new range removes them.
     */
    fun decorateDisableVacationDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()

        if (dates.isNotEmpty()) {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.start_vacation_create_edit_disable_date
            )!!
            setDecoratorWithInstance(
                drawable,
                arrayListOf(dates.first()),
                context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
            )

            val endDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.end_vacation_disable_date
            )!!
            setDecoratorWithInstance(
                endDrawable,
                arrayListOf(dates.last()),
                context.getColorFromAttr(R.attr.colorVacationCreateEditStartEndDateText)
            )
            val start = dates.indexOf(dates.firstOrNull()) + 1
            val end = dates.indexOf(dates.lastOrNull())
            val centerList =
                if (end > start) dates.subList(start, end).toList() else dates.subList(
                    end,
                    start
                ).toList()
            val centerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.center_disable_vacation_dates
            )!!
            setDecoratorWithInstance(
                centerDrawable,
                centerList,
                context.getColorFromAttr(R.attr.colorVacationCreateEditCenterDateText)
            )
        }
    }

    /**
     * Untracked: nothing in this holder removes a decorator added here.
     */
    fun setDecorator(
        drawable: Drawable,
        dates: List<CalendarDay>,
        colorInt: Int
    ) {
        calendarView.addDecorator(
            CalendarCustomDecorator(
                drawable = drawable,
                context = context,
                dates = dates,
                textColor = colorInt
            )
        )
    }

    /**
     * Adds to mDecorators before attaching it to the calendar, so RangeListener's next clear
     * removes it along with the rest.
     */
    fun setDecoratorWithInstance(
        drawable: Drawable,
        dates: List<CalendarDay>,
        colorInt: Int
    ) {
        val decorators = CalendarCustomDecorator(
            drawable = drawable,
            context = context,
            dates = dates,
            textColor = colorInt
        )
        mDecorators.add(
            decorators
        )
        calendarView.addDecorator(
            decorators
        )
    }

    /**
     * Used only by decorateEditDates, once per start, end and middle group.
     */
    fun setEditDecorator(
        drawable: Drawable,
        dates: List<CalendarDay>,
        colorInt: Int
    ) {
        setDecoratorWithInstance(drawable, dates, colorInt)
        // The today marker is not added to mDecorators, so a new range does not remove it. Each
        // call adds another one.
        calendarView.addDecorator(
            CalendarCurrentDateDecorator(
                arrayListOf(CalendarDay.today()),
                context = context,
                isFillColor = true,
                isDisable = false
            )
        )
    }
}
