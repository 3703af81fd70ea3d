/*
 * Click listener that switches on classId. With 0, it reports the clicked question's id and the
 * holder's isCustomerSupport flag to the holder's listener. Any other value treats first as an
 * event and second as its day schedule view.
 */
package com.welmevik.faq.view.viewholder

import android.view.View
import com.welmevik.faq.props.LinkProps
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.DayScheduleView
import com.welmevik.scheduling.schedulemode.utils.EventType
import kotlin.UninitializedPropertyAccessException

class LinkViewHolderClickListener1(
    private val first: Any,
    private val classId: Int,
    private val second: Any
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when(classId) {
            0 -> {
            // The casts throw ClassCastException if first and second do not match the types this
            // classId branch expects.
            val holder = (first as LinkViewHolder)
            val linkProps: LinkProps = (second as LinkProps)
            holder.listener.onLinkClick(linkProps.id, holder.isCustomerSupport)
            }
            else -> {
            val eventProps: EventProps = (first as EventProps)
            val scheduleView: DayScheduleView = (second as DayScheduleView)
            // Blank events are ignored. For other events, a missing segmentActionListener throws
            // instead of dropping the click silently.
            if (eventProps.eventType != EventType.BLANK) {
                val weekSchedule: IWeekScheduleActions = scheduleView.segmentActionListener
                    ?: throw UninitializedPropertyAccessException("make sure you have set #setEventClickListener listener on schedule view")
                weekSchedule.onDayModeClicked(scheduleView.adapterPosition, eventProps)
            }
            }
        }
    }
}
