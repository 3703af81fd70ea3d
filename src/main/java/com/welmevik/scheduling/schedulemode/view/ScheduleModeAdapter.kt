/*
 * Shows the schedule-mode settings as one RecyclerView list that mixes three kinds of row:
 * override switches, schedule option rows and a single send-to-group row. The class of each entry
 * in mList picks a numeric view type. onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder hands the entry to the holder together with the shared listener. Switch holders
 * receive the view model, and option holders receive the user manager. Clicks on any row go back
 * through the listener, so the adapter itself keeps no selection state.
 */
package com.welmevik.scheduling.schedulemode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsSchedulingFragment
import com.welmevik.scheduling.databinding.ItemScheduleOptionBinding
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.props.ScheduleOptionsProps
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener
import com.welmevik.scheduling.schedulemode.view.viewholder.OptionsViewHolder
import com.welmevik.scheduling.schedulemode.view.viewholder.SwitchViewHolder
import java.util.ArrayList

/**
 * The fragment is taken as the concrete listener but kept only under IScheduleModeListener, so
 * holders can reach only the schedule callbacks.
 */
class ScheduleModeAdapter(
    listener: SystemDetailsSchedulingFragment,
    viewModel: ScheduleModeViewModel,
    private val userManager: IUserManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: IScheduleModeListener = listener

    private val viewModel: IScheduleModeViewModel = viewModel

    /**
     * Holds entries of mixed types, and each element's class decides its row. The adapter never
     * changes the list itself, so whoever fills it must also notify the adapter.
     */
    internal val mList: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * These numbers must match the branches in onCreateViewHolder. Any entry that is neither props
     * type falls to 2, so a plain marker object in mList becomes the send-to-group row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return when (item) {
            is ScheduleSwitchItemProps -> 0

            is ScheduleOptionsProps -> 1

            else -> 2
        }
    }

    /**
     * The branch is chosen by the holder's class, not by the entry. The cast therefore relies on
     * the entry at this position being the one whose view type created this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SwitchViewHolder -> {
                holder.performBinding(mList[position] as ScheduleSwitchItemProps, listener)
            }
            is OptionsViewHolder -> {
                holder.performBinding(mList[position] as OptionProps, listener)
            }
            is SendToGroupViewHolder -> {
                holder.performBinding()
            }
            else -> throw BindViewHolderIllegalStateException()
        }
    }

    /**
     * An unknown viewType throws instead of returning a blank holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                SwitchViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_schedule_mode_switch,
                        parent,
                        false
                    ), viewModel
                )
            }

            1 -> {
                OptionsViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_schedule_option,
                        parent,
                        false
                    ), userManager
                )
            }

            // Reuses the option row layout, but binds it through its own holder with a fixed
            // title.
            2 -> {
                SendToGroupViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_schedule_option,
                        parent,
                        false
                    ), parent.context, listener
                )
            }
            else -> throw ViewHolderIllegalStateException()
        }
    }

    /**
     * Ignores list data entirely, so any number of non-props entries would all render the same
     * row.
     */
    class SendToGroupViewHolder(
        private val binding: ItemScheduleOptionBinding,
        context: Context,
        private val listener: IScheduleModeListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once when the holder is created, not on every bind.
         */
        private val title = context.getString(R.string.title_schedule_send_to_group)

        fun performBinding() {
            binding.scheduleTextView.text = title
            // Always shows the bottom divider, whereas an option row shows it only for the modes
            // entry in the pro app.
            binding.dividerBottom.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                listener.onSendToGroupClick()
            }
        }
    }
}
