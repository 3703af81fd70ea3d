/*
 * Builds one day's row of a week schedule: a vertical layout with an inflated header on top, then
 * a 54dp event strip and a 40dp label strip below it. Taps on the header's add and more buttons
 * are forwarded to an IWeekScheduleActions listener together with adapterPosition. The copy and
 * delete menu items also pass daySchedule. setEventClickListener must be called before any tap, or
 * the tap throws UninitializedPropertyAccessException. daySchedule must be assigned before a menu
 * item is chosen.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.pro.R
import com.welmevik.pro.R.styleable
import com.welmevik.scheduling.databinding.ViewDayScheduleHeaderBinding
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

class DayScheduleView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    internal val eventList: MutableList<EventProps> = mutableListOf()
    internal val eventLabelContainer: LinearLayout
    internal var segmentActionListener: IWeekScheduleActions? = null
    internal val modeNameLabelFormat = "%1s\n%2s"
    internal val dateUtil = DateUtil()
    private val timeUtil = TimeUtil()
    /**
     * Stays -1 until the owner assigns it, and is passed to the listener as is.
     */
    internal var adapterPosition = -1
    internal lateinit var daySchedule: DayScheduleProps
    internal val eventContainer = LinearLayout(context)
    internal val binding: ViewDayScheduleHeaderBinding

    init {
        // Runs first so that all children are cleared and the orientation is vertical before the
        // header and the two strips are added in order.
        initBaseView()
        var attributes = context.obtainStyledAttributes(
                attrs,
                styleable.DayScheduleView, 0, 0
        )

        attributes.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_day_schedule_header, this, true
        )

        // The cast fails with ClassCastException when the view is inflated from a context that is
        // not a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner

        // The listener is looked up on each click rather than captured here, so it may be set
        // after construction.
        binding.textViewAdd.setOnClickListener {
            (segmentActionListener
                    ?: throw UninitializedPropertyAccessException("make sure you have set #setEventClickListener listener on schedule view")).onDayModeClicked(
                    adapterPosition,
                    null
            )
        }

        binding.textViewMore.setOnClickListener {
            val popup = PopupMenu(context, binding.textViewMore, Gravity.START)
            //inflating menu from xml resource
            popup.menuInflater.inflate(R.menu.menu_more_scheduling, popup.menu)
            //adding click listener
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_copy_schedule -> {
                        (segmentActionListener
                                ?: throw UninitializedPropertyAccessException("make sure you have set #setEventClickListener listener on schedule view")).onCopyScheduleClicked(
                                adapterPosition, daySchedule)
                    }
                    R.id.action_delete_schedule -> {
                        (segmentActionListener
                                ?: throw UninitializedPropertyAccessException("make sure you have set #setEventClickListener listener on schedule view")).onDeleteScheduleClicked(
                                adapterPosition, daySchedule)
                    }

                }
                // Returning true marks every menu click as handled, including ids that match
                // neither branch.
                true
            }

            // When eventList is empty, the menu item at index 1 is disabled. Which action that is
            // depends on the item order in menu_more_scheduling.
            if (eventList.size < 1) {
                popup.menu.getItem(1).isEnabled = false
            }
            //displaying the popup
            popup.show()
        }

        eventContainer.orientation = HORIZONTAL
        eventContainer.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getPxFromDp(54)
        )
        eventContainer.background = ContextCompat.getDrawable(context, R.drawable.schedule_mode_background)
        addView(eventContainer)

        eventLabelContainer = LinearLayout(context)
        eventLabelContainer.orientation = HORIZONTAL
        eventLabelContainer.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getPxFromDp(40)
        )
        addView(eventLabelContainer)
    }

    /**
     * Scales by the screen density and truncates toward zero. For example, 54dp at density 2.75
     * gives 148.5, which becomes 148px.
     */
    internal fun getPxFromDp(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    private fun initBaseView() {
        // reset views
        removeAllViews()

        // Vertical orientation stacks the header, event strip and label strip top to bottom.
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, android.R.color.transparent)
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    fun setEventClickListener(listener: IWeekScheduleActions) {
        this.segmentActionListener = listener
    }
}
