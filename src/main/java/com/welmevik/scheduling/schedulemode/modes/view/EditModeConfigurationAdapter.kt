/*
 * Shows a list of mixed items in a RecyclerView: a heading, tickable setting rows and one action
 * row, with each item's class choosing its layout. getItemViewType maps the class of each entry in
 * mList to a type number, onCreateViewHolder inflates the matching data-binding layout for that
 * number, and onBindViewHolder casts the entry back and fills the binding. A tap on a setting row
 * flips the selected flag on the shared item, redraws the row and reports to the listener, unless
 * isOverride is true.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSelectionBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

/**
 * The settings a mode may use: a heading, one row per setting that a tap ticks or unticks, and the
 * next button. When the configuration forces all settings (isOverride) the ticks cannot change.
 */
class EditModeConfigurationAdapter(
    private val iButtonList: IButtonListener,
    private val isOverride: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list. The adapter never adds to it or signals changes to it itself, so its
     * contents set both the item count and each row's type.
     */
    val mList = arrayListOf<Any>()

    override fun getItemCount(): Int = mList.size

    /**
     * The numbers returned here must match the branches in onCreateViewHolder. An entry of any
     * other class throws.
     */
    override fun getItemViewType(position: Int): Int = when (mList[position]) {
        is TitleMessageProps -> 0
        is ScheduleModes -> 1
        is ActionItemProps -> 2
        else -> throw ViewHolderIllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            0 -> HeaderViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_title_message, parent, false)
            )
            1 -> SettingViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_mode_selection, parent, false)
            )
            2 -> ActionViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_buttons, parent, false)
            )
            else -> throw ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.props = mList[position] as TitleMessageProps
            is SettingViewHolder -> {
                // The cast holds because this holder was created for the type chosen from this
                // same entry's class. The click listener is set again on every bind, so it always
                // refers to the item this row now shows.
                val setting = mList[position] as ScheduleModes
                holder.binding.props = setting
                holder.binding.isInEditMode = true
                holder.binding.root.setOnClickListener {
                    if (!isOverride) {
                        // For example, an unticked setting becomes ticked, the row is redrawn from
                        // the changed item, and the listener gets the row position and true.
                        setting.selected = !setting.selected
                        notifyItemChanged(holder.absoluteAdapterPosition)
                        iButtonList.onSettingClick(holder.absoluteAdapterPosition, setting.selected)
                    }
                }
                // Applies the bindings now instead of on the next frame, so a recycled row does
                // not briefly show the previous item.
                holder.binding.executePendingBindings()
            }
            is ActionViewHolder -> {
                val action = mList[position] as ActionItemProps
                // Only the positive (next) button of the row is used here.
                holder.binding.positiveButtonText = action.positiveButtonTitle
                holder.binding.nextButton.visibility = View.GONE
                holder.binding.cancelButton.visibility = View.GONE
                holder.binding.disableButton.visibility = View.GONE
                holder.binding.cancelModeButton.visibility = View.GONE
                // The constructor's listener receives both the setting taps and this button row.
                holder.binding.listener = iButtonList
                holder.binding.executePendingBindings()
            }
        }
    }

    class HeaderViewHolder(val binding: ItemTitleMessageBinding) : RecyclerView.ViewHolder(binding.root)

    class SettingViewHolder(val binding: ItemModeSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    class ActionViewHolder(val binding: ItemButtonsBinding) : RecyclerView.ViewHolder(binding.root)
}
