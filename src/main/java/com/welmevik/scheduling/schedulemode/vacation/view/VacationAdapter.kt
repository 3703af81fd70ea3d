/*
 * Feeds a RecyclerView with a mixed list of prop objects for the vacation screen, showing each as
 * a title message, a vacation overview calendar, a create/edit calendar or a time row. New data
 * arrives through updateUI, which replaces mList as a whole. getItemViewType then maps each item's
 * class to an enum ordinal, and onCreateViewHolder turns that ordinal into the matching holder.
 * onBindViewHolder casts the item back by holder class, so these three steps must agree, and an
 * item of any other class ends in an exception. The listener is shared by the calendar,
 * create/edit and time holders.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemCalendarBinding
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.databinding.ItemVacationCalendarBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCurrentDateDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarDisableAllDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TimeClickListener
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TimeViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TitleMessageViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.VacationCalendarViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.VacationCreateEditViewHolder
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Vacation adapter for binding data to vacation screen and responding to user interaction
 *
 * @param context Context passed to the view holders
 * @param listener Object interacting with user click events
 *
 * */

class VacationAdapter(val context: Context, listener: VacationViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor takes a VacationViewModel but keeps it only as IVacationListener, so holders
     * can reach just that interface's callbacks.
     */
    val listener: IVacationListener = listener
    /**
     * Holds items of four prop classes in display order, so an index here equals the adapter
     * position; updateUI is what replaces its contents.
     */
    val mList = ArrayList<Any>()

    /**
     * Enum for specifying diff view types for recycler view to work properly
     */
    enum class VacationViewType {
        // Only each constant's ordinal is used as the view type, so declaration order sets the
        // ints (TIME is 3); both getItemViewType and onCreateViewHolder read ordinals, so they
        // stay in step.
        TITLE_MESSAGE,
        VACATION_CALENDAR,
        CREATE_EDIT_CALENDAR,
        TIME
    }


    /**
     * Update UI method for data updating after submitting new data list
     */
    fun updateUI(list: List<Any>) {
        // Clearing and then copying means later changes to the passed list do not reach the
        // adapter without another updateUI call; notifyDataSetChanged rebinds every row because no
        // diff is computed.
        this.mList.clear()
        this.mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Method for creating Vacation view holder to display required content
     *
     * @param parent Parent recycler view
     * @param viewType Type of view to create
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the value getItemViewType returned, so each branch must match one ordinal
        // there; attachToRoot is false because RecyclerView adds the view itself.
        return when (viewType) {
            VacationViewType.TITLE_MESSAGE.ordinal -> TitleMessageViewHolder(
                DataBindingUtil.inflate<ItemTitleMessageBinding>(
                    inflater,
                    R.layout.item_title_message,
                    parent,
                    false
                )
            )
            VacationViewType.VACATION_CALENDAR.ordinal -> VacationCalendarViewHolder(
                DataBindingUtil.inflate<ItemVacationCalendarBinding>(
                    inflater,
                    R.layout.item_vacation_calendar,
                    parent,
                    false
                ), context, listener
            )
            VacationViewType.CREATE_EDIT_CALENDAR.ordinal -> VacationCreateEditViewHolder(
                DataBindingUtil.inflate<ItemCalendarBinding>(
                    inflater,
                    R.layout.item_calendar,
                    parent,
                    false
                ), context, listener
            )
            VacationViewType.TIME.ordinal -> TimeViewHolder(
                DataBindingUtil.inflate<ItemTimeBinding>(
                    inflater, R.layout.item_time, parent, false
                ), context, listener
            )
            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }


    /**
     * Method for binding date from data object from mList for vacation holder
     *
     * @param holder Vacation view holder
     * @param position Holder's position number
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type, then casts mList[position]
        // to the props that class expects; a mismatch would throw ClassCastException.
        when (holder) {
            is TitleMessageViewHolder -> {
                val data = mList[position] as TitleMessageProps
                holder.binding.apply {
                    props = data
                    executePendingBindings()
                }
            }
            is VacationCalendarViewHolder -> {
                val data = mList[position] as VacationCalendarProps
                holder.calendarView.apply {
                    // Both arrow icons are tinted from the theme's colorIcon attribute on every
                    // bind.
                    leftArrowMask.setTint(holder.context.getThemedColor(R.attr.colorIcon))
                    rightArrowMask.setTint(holder.context.getThemedColor(R.attr.colorIcon))
                    // A recycled holder keeps earlier decorators, so they are removed before the
                    // disable-all decorator and today's highlight are added; otherwise they would
                    // pile up with each bind.
                    removeDecorators()
                    addDecorator(CalendarDisableAllDecorator())
                    addDecorator(
                        CalendarCurrentDateDecorator(
                            arrayListOf(CalendarDay.today()),
                            holder.context,
                            true,
                            true
                        )
                    )
                }
                holder.binding.apply {
                    addTextView.setOnClickListener {
                        holder.listener?.onAddVacationClick()
                    }
                    holder.decorateAllVacations(data.vacationList)
                    // Mapping to dates keeps one entry per vacation, so this compares the vacation
                    // count with the limit: with maxVacationsNumber 3, three vacations dim the add
                    // text to 0.5 while two keep it at 1.0. The click listener is set in both
                    // cases.
                    if (data.vacationList.map { it.dates }.size >= data.maxVacationsNumber) {
                        addTextView.alpha = 0.5f
                    } else {
                        addTextView.alpha = 1.0f
                    }
                    // Applies pending binding changes now, so the row shows this item's values
                    // before it is drawn rather than on a later frame.
                    executePendingBindings()
                }
            }
            is VacationCreateEditViewHolder -> {
                val data = mList[position] as VacationCreateEditCalendarProps
                holder.apply {
                    // props is assigned before the holder's scroll, decorate and listener helpers
                    // run, so they are called only after it holds this position's data.
                    props = data
                    calendarView.apply {
                        leftArrowMask.setTint(holder.context.getThemedColor(R.attr.colorIcon))
                        rightArrowMask.setTint(holder.context.getThemedColor(R.attr.colorIcon))
                    }
                    // Any selection left from the item this holder showed before is cleared before
                    // the holder reapplies its own state.
                    calendarView.clearSelection()
                    scrollToSelected()
                    holder.decorateVacationCreateEditDates()
                    decorateVacationDiffDates()
                    addListeners()
                    // The two flags from the props go into binding variables, which
                    // executePendingBindings applies at once.
                    binding.setIsEnableVacation(data.vacationDisableAvailable)
                    binding.setIsNamedVacation(data.namedVacationAvailable)
                    binding.executePendingBindings()

                    // Today's decorator is added last, after the holder's own decorating steps;
                    // its last argument is false here, while the overview calendar passes true.
                    calendarView.addDecorator(
                        CalendarCurrentDateDecorator(
                            arrayListOf(CalendarDay.today()),
                            holder.context,
                            true,
                            false
                        )
                    )
                }
            }
            is TimeViewHolder -> {
                val data = mList[position] as TimeProps
                holder.binding.apply {
                    props = data
                    // A new TimeClickListener is created on each bind, so a click carries this
                    // position's TimeProps and not those of an earlier item.
                    timeTextView.setOnClickListener(TimeClickListener(data, holder))
                    executePendingBindings()
                }
            }
            else -> throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
        }
    }

    /**
     * Method for getting item count from source data
     */
    override fun getItemCount(): Int = mList.size

    /**
     * Method for getting item view type from each list item for adapter logic
     */
    override fun getItemViewType(position: Int): Int {
        // Maps each item's class to a view type; any other class in mList throws, so updateUI must
        // receive only these four prop types.
        return when (mList[position]) {
            is TitleMessageProps -> VacationViewType.TITLE_MESSAGE.ordinal
            is VacationCalendarProps -> VacationViewType.VACATION_CALENDAR.ordinal
            is VacationCreateEditCalendarProps -> VacationViewType.CREATE_EDIT_CALENDAR.ordinal
            is TimeProps -> VacationViewType.TIME.ordinal
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

}
