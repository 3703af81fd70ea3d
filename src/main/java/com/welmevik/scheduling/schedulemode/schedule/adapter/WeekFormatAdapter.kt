/*
 * Shows a mixed list of a header, week-format choices and a button row, choosing each row's layout
 * from the class of its entry: TitleMessageProps gives 0, WeekFormatProps 1 and ActionItemProps 2.
 * Any other entry throws ViewTypeIllegalStateException, and so does any other view type in
 * onCreateViewHolder. Tapping a format row reports it to the view model and makes it the only
 * selected format in the list, then redraws everything. The button row takes its positive label
 * from a string resource and its negative label from ActionItemProps, hides the disable and cancel
 * buttons, and sends taps to the IButtonListener passed in.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.databinding.ItemWeekFormatBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

class WeekFormatAdapter (
    private val itemList: ArrayList<Any>,
    viewModel: WeeklyScheduleViewModel,
    private val listener: IButtonListener
        ): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
            /**
             * The concrete view model is stored as IWeeklyScheduleViewModel, and format-row taps
             * call checkChange through that interface.
             */
            private val viewModel = viewModel as IWeeklyScheduleViewModel
    override fun getItemCount(): Int {
        return itemList.count()
    }
    /**
     * These numbers must match the branches of onCreateViewHolder; for example,
     * [TitleMessageProps, WeekFormatProps, WeekFormatProps, ActionItemProps] yields types 0, 1, 1,
     * 2.
     */
    override fun getItemViewType(position: Int): Int = when(itemList[position]){
        is TitleMessageProps -> 0
        is WeekFormatProps -> 1
        is ActionItemProps -> 2
        else -> throw ViewTypeIllegalStateException()
    }

    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding): RecyclerView.ViewHolder(binding.root)
    inner class ItemWeekFormatViewHolder(val binding: ItemWeekFormatBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * The context is kept to resolve the positive button's string resource at bind time.
     */
    inner class ActionViewHolder(val binding: ItemButtonsBinding,val context:Context): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){

            is HeaderViewHolder -> {
                with(holder.binding) {
                    // A HeaderViewHolder is only created for type 0, which getItemViewType returns
                    // only for TitleMessageProps, so this cast holds.
                    itemList[position].also { props = it as TitleMessageProps }
                }
            }
            is ItemWeekFormatViewHolder -> {
                val item = itemList[position] as WeekFormatProps
                with(holder.binding) {
                    item.also { props = it }
                    // A tap hands the row's props to the view model and ticks that row alone.
                    root.setOnClickListener {
                        viewModel.checkChange(item)
                        // Identity comparison ticks only the tapped instance, even if another
                        // entry compares equal; with three formats, tapping the second leaves
                        // flags false, true, false, and non-format entries are skipped.
                        itemList.forEach { if (it is WeekFormatProps) it.isSelected = it === item }
                        // The previously ticked row can be anywhere in the list, so every row is
                        // rebound.
                        notifyDataSetChanged()
                    }
                    executePendingBindings()
                }
            }
            is ActionViewHolder -> {
                with(holder){
                    val props = itemList[position] as ActionItemProps
                    // The positive label always comes from the change_format resource; only the
                    // negative title is read from the row's props.
                    val positiveStr = context.getString(R.string.change_format)
                    binding.also {
                        it.positiveButtonText = positiveStr
                        it.negativeButtonText = props.negativeButtonTitle
                        // Hiding these leaves only the positive and negative buttons visible.
                        it.disableButton.visibility = View.GONE
                        it.cancelModeButton.visibility = View.GONE
                        it.listener = listener
                        it.executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types come from getItemViewType, so the else branch is reached only if the two
        // mappings disagree.
        return when(viewType){
            0->{
                val bindings = DataBindingUtil.inflate<ItemTitleMessageBinding>(
                    layoutInflater, R.layout.item_title_message, parent, false
                )
                HeaderViewHolder(bindings)
            }
            1->{
                val bindings = DataBindingUtil.inflate<ItemWeekFormatBinding>(
                    layoutInflater, R.layout.item_week_format, parent, false
                )
                ItemWeekFormatViewHolder(bindings)
            }
            2->{
                val bindings = DataBindingUtil.inflate<ItemButtonsBinding>(
                    layoutInflater, R.layout.item_buttons, parent, false
                )
                ActionViewHolder(bindings,parent.context)
            }
            else -> {
                throw ViewTypeIllegalStateException()
            }
        }
    }
}
