/*
 * Draws one row per day of a week schedule, with a final extra row that opens the week-format
 * change. For each day row it sorts the day's events, makes sure one starts at 00:00, and lays out
 * a coloured cell plus a text label per event. Cells and labels share a weight equal to the
 * event's length in hours, so the row reads as a 24-hour bar. Taps, long presses, the add button
 * and the format row call back into the `IWeekScheduleActions` given at construction.
 * `setNewScheduleList` must be called to supply the days; until then only the format row shows.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.faq.view.viewholder.LinkViewHolderClickListener1
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemChangeWeekFormatBinding
import com.welmevik.scheduling.databinding.ItemDayScheduleViewBinding
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.abs

/**
 * View-type ids returned by `getItemViewType` and switched on in `onCreateViewHolder`; each day
 * row uses 0 and the trailing format row uses 1.
 */
const val SCHEDULE_FRAGMENT_TYPE = 0
const val CHANGE_WEEK_FORMAT_FRAGMENT_TYPE = 1

/**
 * The add-button check receives the day's position and `scheduleId`, and returns whether another
 * event may be added to that day.
 */
class WeekScheduleAdapter constructor(
    weekScheduleActions: WeekScheduleFragment,
    val validateEventThreshold: (Int, Int) -> Boolean,
    val setDailyThreshold: (Int, Int, Int) -> Unit,
    val isWeekFormatAvailable: Boolean,
    val weekFormatID: Int,
    val scheduleId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment is kept only through the actions interface, so it must implement
     * `IWeekScheduleActions` for this assignment to compile.
     */
    val weekScheduleActions: IWeekScheduleActions = weekScheduleActions

    /**
     * The adapter's own copy of the days; positions 0 to size-1 map straight to entries here.
     */
    val scheduleList = ArrayList<DayScheduleProps>()

    /**
     * Shows the given day rows in place of the current ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewScheduleList(list: ArrayList<DayScheduleProps>) {
        // The list is copied rather than referenced, so later changes to the caller's list don't
        // show until this is called again.
        scheduleList.clear()
        scheduleList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The extra item is the change-week-format row, always placed after the last day, so an empty
     * list still yields one row.
     */
    override fun getItemCount(): Int {
        return scheduleList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 7 days, positions 0–6 are day rows and position 7 is the format row.
        return if (position == scheduleList.size) {
            CHANGE_WEEK_FORMAT_FRAGMENT_TYPE
        } else {
            SCHEDULE_FRAGMENT_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScheduleViewHolder -> {
                holder.apply {
                    val item = scheduleList[position]
                    binding.schedule.apply {
                        // The custom schedule view keeps its own position and day, which it uses
                        // for click handling and for the add-button callback below.
                        adapterPosition = holder.adapterPosition
                        daySchedule = item
                        binding.textViewDayName.text = daySchedule?.title
                        setEventClickListener(weekScheduleActions)

                        val eventsToAdd = item.eventList
                        // `events` and `eventList` name the same list on the view, so sorting and
                        // inserting through one change the other.
                        val events = eventList
                        events.clear()
                        events.addAll(eventsToAdd)

                        // Only in the whole-week format are the "more" icons tinted dark grey;
                        // `SRC_IN` keeps each drawable's shape and replaces its colour.
                        if (weekFormatID == WeekFormat.FORMAT_WHOLE_WEEK.id) {
                            //setting more text view drawable's color
                            val drawables = binding.textViewMore.compoundDrawablesRelative
                            for (drawable in drawables) {
                                drawable?.colorFilter = PorterDuffColorFilter(
                                    ContextCompat.getColor(
                                        binding.textViewMore.context,
                                        android.R.color.darker_gray
                                    ), PorterDuff.Mode.SRC_IN
                                )
                            }
                        }

                        // Recycled holders still carry the previous day's cells and labels, so
                        // both containers are emptied before rebuilding.
                        eventLabelContainer.removeAllViews()
                        eventContainer.removeAllViews()

                        if (events.isNotEmpty()) {
                            var prevWeight = 0.0f

                            // The widths below are worked out from each event to the next, so they
                            // depend on ascending start times.
                            events.sortBy { it.startTime }

                            // To add the event 00:00 always
                            if (eventList.get(0).startTime != 0L) {
                                // The 00:00 entry copies the mode, type and enabled flag of the
                                // day's last event. The stretch from midnight to the first start
                                // therefore shows the mode that ran at the end of the day. For
                                // example, with events at 06:00 and 20:00, the 00:00–06:00 cell
                                // takes the 20:00 event's mode.
                                val emptyEvent = EventProps(
                                    id = eventList.last().id,
                                    startTime = 0L,
                                    mode = eventList.last().mode,
                                    startDay = eventList.last().startDay,
                                    stopDay = eventList.last().startDay + 1,
                                    eventType = eventList.last().eventType,
                                    isEnabled = eventList.last().isEnabled
                                )
                                events.add(0, emptyEvent)
                            }

                            var index = 0

                            for (event in eventList) {
                                val innerIndex = index + 1

                                eventContainer.backgroundTintList =
                                    ContextCompat.getColorStateList(context, android.R.color.white)

                                val eventCell = ImageView(this.context)
                                val eventMode = event.mode
                                val eventType = event.eventType
                                val isBlankEvent = eventType == EventType.BLANK
                                val colorArray = context.resources.getStringArray(R.array.mode_colors)
                                // Blank events, and modes with an id below 50, keep the
                                // empty-event colour.
                                var defaultColor = ContextCompat.getColor(context, R.color.colorEmptyEvent)
                                if (!isBlankEvent) {
                                    val modeValue = eventMode.modeId
                                    if (modeValue >= 50) {
                                        // Mode ids from 50 up cycle through `mode_colors`; with 8
                                        // colours, mode 53 takes index 3 and mode 58 wraps back to
                                        // index 0.
                                        val colorIndex = (modeValue - 50) % colorArray.size
                                        defaultColor =
                                            Color.parseColor(colorArray[abs(colorIndex)])
                                    }
                                }

                                eventCell.backgroundTintList = ColorStateList.valueOf(defaultColor)
                                // Disabled events keep their mode colour at half alpha (128 of
                                // 255) and get a diagonal-stripe image drawn over the cell.
                                if (!event.isEnabled) {
                                    eventCell.backgroundTintList?.let {
                                        eventCell.backgroundTintList =
                                            it.withAlpha(128)
                                    }
                                    eventCell.scaleType = ImageView.ScaleType.FIT_XY
                                    eventCell.setImageDrawable(
                                        ResourcesCompat.getDrawable(
                                            context.resources, R.drawable.ic_diagonal_pattern, null
                                        )
                                    )
                                }
                                // Width 0 with a weight lets `LinearLayout` share the row by
                                // weight alone; the real weight replaces 1.0 further down.
                                val layoutParamsCell = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1.0f
                                )
                                eventCell.layoutParams = layoutParamsCell

                                val eventTextView = TextView(this.context).apply {
                                    maxLines = 2
                                    textSize = 9f
                                    setTextColor(context.getThemedColor(R.attr.colorTitle))
                                }

                                // Scheduled and disabled events are labelled with the mode name
                                // and start time. Other types get a label only through the
                                // short-segment branch below.
                                if (eventType == EventType.SCHEDULED ||
                                    !event.isEnabled
                                ) {
                                    val modeName = event.mode.displayName
                                    // The label uses the time one second past `startTime`. The
                                    // code treats the pair's `second` as an "HH:mm" string and its
                                    // `first` as the hour.
                                    var time =
                                        dateUtil.convertSecondsToDayHours(
                                            event.startTime + 1,
                                            true
                                        ).second
                                    val is24HrFormat = DateFormat.is24HourFormat(context)
                                    val inFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                                    val date = try {
                                        inFormat.parse(time)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                        null
                                    }
                                    val outFormat = SimpleDateFormat("hh:mm aa")

                                    // On 12-hour devices the "HH:mm" string is reparsed and shown
                                    // as "hh:mm aa", so "14:30" becomes "02:30 PM".
                                    if (!is24HrFormat) {
                                        time = outFormat.format(date)
                                    }
                                    eventTextView.text =
                                        String.format(modeNameLabelFormat, modeName, time)
                                }

                                val layoutParamsEventText = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1.0f
                                )
                                eventTextView.layoutParams = layoutParamsEventText
                                eventTextView.gravity = Gravity.CENTER_HORIZONTAL

                                // This takes the next event's start as this event's end. The last
                                // event wraps to the first event's start, which after the insert
                                // above is 00:00.
                                val endTime: List<String> = if (index < eventList.size - 1) {
                                    dateUtil.convertSecondsToDayHours(
                                        eventList[innerIndex].startTime,
                                        true
                                    ).second.split(":")
                                } else {
                                    dateUtil.convertSecondsToDayHours(
                                        eventList[0].startTime,
                                        true
                                    ).second.split(":")
                                }

                                val displayStartMinutesTime = endTime[1].toFloat() / 60
                                // `prevWeight` holds the end time in decimal hours; for an end of
                                // 08:30 it is 8 + 30/60 = 8.5.
                                prevWeight = if (index < eventList.size - 1) {
                                    dateUtil.convertSecondsToDayHours(
                                        eventList[innerIndex].startTime,
                                        true
                                    ).first.toFloat() + displayStartMinutesTime
                                } else {
                                    displayStartMinutesTime + dateUtil.convertSecondsToDayHours(
                                        eventList[0].startTime,
                                        true
                                    ).first.toFloat()
                                }

                                val currentStartTimeDiff =
                                    dateUtil.convertSecondsToDayHours(
                                        event.startTime,
                                        true
                                    ).second.split(":")[1].toFloat() / 60
                                // The weight is end minus start in hours, and the last event runs
                                // to 24. With starts 00:00, 08:30 and 18:00, the weights are 8.5,
                                // 9.5 and 6, which add up to 24.
                                val currentStartTime = if (index == eventList.size - 1) {
                                    24 - (currentStartTimeDiff + dateUtil.convertSecondsToDayHours(
                                        event.startTime,
                                        true
                                    ).first.toFloat())
                                } else {
                                    prevWeight - (currentStartTimeDiff + dateUtil.convertSecondsToDayHours(
                                        event.startTime,
                                        true
                                    ).first.toFloat())
                                }

                                (eventCell.layoutParams as LinearLayout.LayoutParams).weight =
                                    currentStartTime
                                // For non-blank cells whose reported width is under 28 pixels, the
                                // base width becomes 28. `LinearLayout` then adds the weight share
                                // on top of that base.
                                when {
                                    eventCell.width < 28 && eventList[index].eventType != EventType.BLANK ->
                                        eventCell.layoutParams.width = 28
                                }

                                (eventTextView.layoutParams as LinearLayout.LayoutParams).weight =
                                    currentStartTime

                                // If end minus start comes out negative, cell and label both fall
                                // back to weight 1 so the views stay visible.
                                if ((eventTextView.layoutParams as LinearLayout.LayoutParams).weight < 0) {
                                    (eventTextView.layoutParams as LinearLayout.LayoutParams).weight =
                                        1.0f;
                                    (eventCell.layoutParams as LinearLayout.LayoutParams).weight =
                                        1.0f
                                }

                                when {
                                    eventTextView.width < 28 ->
                                        eventTextView.layoutParams.width = 28
                                }

                                // For segments shorter than 2.4 hours (24 / weight > 10), on days
                                // with more than two events, the label shows only the start time.
                                // A 2-hour segment gives 24 / 2 = 12 and takes this path.
                                if (24 / (eventCell.layoutParams as LinearLayout.LayoutParams).weight > 10.0f && eventList.size > 2) {
                                    var time =
                                        dateUtil.convertSecondsToDayHours(
                                            event.startTime + 1,
                                            true
                                        ).second
                                    val is24HrFormat = DateFormat.is24HourFormat(context)
                                    val inFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                                    val date = try {
                                        inFormat.parse(time)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                        null
                                    }
                                    val outFormat = SimpleDateFormat("hh:mm aa")

                                    if (!is24HrFormat) {
                                        time = outFormat.format(date)
                                    }
                                    eventTextView.text = time
                                }
                                // The outer ends of the bar get rounded corners: the first cell is
                                // rounded on the left, or on all sides if it is the only one. The
                                // last cell is rounded on the right, and middle cells are square.
                                if (index == 0) {

                                    if (eventList.size > 1) {
                                        eventCell.setBackgroundResource(R.drawable.background_with_left_rounded_corners)
                                    } else {
                                        eventCell.setBackgroundResource(R.drawable.schedule_mode_background)
                                    }
                                } else if (index == eventList.size - 1) {
                                    (eventCell.layoutParams as LinearLayout.LayoutParams).apply {
                                        // Every cell after the first is pushed 2dp from its
                                        // neighbour, which leaves a thin gap between segments.
                                        marginStart = getPxFromDp(2)
                                        eventCell.setBackgroundResource(
                                            R.drawable.background_with_right_rounded_corners
                                        )
                                    }
                                } else {
                                    eventCell.setBackgroundResource(R.drawable.background_with_sharp_corners)
                                    (eventCell.layoutParams as LinearLayout.LayoutParams).apply {
                                        marginStart = getPxFromDp(2)
                                    }

                                }

                                eventCell.setOnLongClickListener {
                                    weekScheduleActions.onDayModeLongPress(event, eventCell)
                                    // Returning true consumes the long press, so no click is also
                                    // fired.
                                    return@setOnLongClickListener true
                                }

                                // Blank events ignore clicks; the others go to the row's listener.
                                eventCell.setOnClickListener(LinkViewHolderClickListener1(event, 1, holder.binding.schedule))

                                if (eventType == EventType.BLANK) {
                                    // Blank events never show a label, even if a branch above set
                                    // one.
                                    eventTextView.text = ""
                                }

                                // Labels and cells are added in the same order with the same
                                // weights, so each label sits over its own cell.
                                eventLabelContainer.addView(eventTextView)
                                eventContainer.addView(eventCell)

                                invalidate()
                                index = innerIndex
                            }

                        }

                        // checking threshold for the add button
                        val canAdd =
                            validateEventThreshold(adapterPosition, scheduleId)
                        // The add button is shown at full or half opacity according to the
                        // threshold check, and only the enabled path attaches a click handler.
                        // That handler passes null as the event, in contrast to the per-event
                        // clicks.
                        if (canAdd) {
                            binding.textViewAdd.isEnabled = true
                            binding.textViewAdd.alpha = 1f
                            binding.textViewAdd.setOnClickListener {
                                weekScheduleActions.onDayModeClicked(adapterPosition, null)
                            }
                        } else {
                            binding.textViewAdd.isEnabled = false
                            binding.textViewAdd.alpha = 0.5f
                        }

                    }
                }
            }
            is ChangeFormatViewHolder -> {
                holder.apply {
                    // When the week format can't be changed, the format row is hidden with `GONE`
                    // but still counts in `getItemCount`.
                    binding.root.visibility =
                        if (isWeekFormatAvailable) View.VISIBLE
                        else View.GONE
                    binding.root.setOnClickListener {
                        weekScheduleActions.onChangeWeekFormatClicked()
                    }
                }
            }
        }
    }

    /**
     * Any view type other than the two constants throws
     * `RecyclerViewExceptions.ViewHolderIllegalStateException`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SCHEDULE_FRAGMENT_TYPE ->
                ScheduleViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_day_schedule_view,
                        parent,
                        false
                    )
                )
            CHANGE_WEEK_FORMAT_FRAGMENT_TYPE ->
                ChangeFormatViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_change_week_format,
                        parent,
                        false
                    )
                )
            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }

    /**
     * Holds the data binding for a day row, and the bind code reaches the custom schedule view and
     * its buttons through it.
     */
    inner class ScheduleViewHolder(val binding: ItemDayScheduleViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding for the trailing row, whose root view is the whole click target.
     */
    inner class ChangeFormatViewHolder(val binding: ItemChangeWeekFormatBinding) :
        RecyclerView.ViewHolder(binding.root)
}
