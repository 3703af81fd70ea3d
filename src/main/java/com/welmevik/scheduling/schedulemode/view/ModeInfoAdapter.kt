/*
 * Shows a list that mixes two kinds of rows: ModeInfoProps entries become info rows, and any other
 * element becomes a row of buttons. getItemViewType picks 0 or 1 by that type check,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder it
 * receives. Callers fill mList and then call a notify method themselves.
 */
package com.welmevik.scheduling.schedulemode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeInfoBinding
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

class ModeInfoAdapter(val context: Context, val listener: IButtonListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May hold ModeInfoProps or any other object. Every element that is not a ModeInfoProps is
     * drawn as a button row.
     */
    val mList = ArrayList<Any>()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // These two values must match the branches in onCreateViewHolder. 0 means an info row and
        // 1 means everything else.
        return if (mList[position] is ModeInfoProps) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModeInfoViewHolder) {
            val props = (mList[position] as ModeInfoProps)
            holder.binding.props = props
        } else if (holder is ActionViewHolder) {
            // The button row shows only the negative button, labelled with the close text. Its
            // click goes to the listener passed in.
            holder.binding.positiveButton.visibility = View.GONE
            holder.binding.negativeButtonText = context.getString(R.string.close)
            holder.binding.listener = listener
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // Mode Item
                val binding =
                    DataBindingUtil.inflate<ItemModeInfoBinding>(
                        inflater,
                        R.layout.item_mode_info,
                        parent,
                        false
                    )
                ModeInfoViewHolder(binding)
            }
            1 -> {
                val binding =
                    DataBindingUtil.inflate<ItemButtonsBinding>(
                        inflater,
                        R.layout.item_buttons,
                        parent,
                        false
                    )
                ActionViewHolder(binding)
            }
            else -> {
                // getItemViewType only returns 0 or 1, so this branch only runs if those two
                // methods stop agreeing.
                throw RecyclerViewExceptions.ViewHolderIllegalStateException()
            }
        }
    }

    inner class ActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ModeInfoViewHolder(val binding: ItemModeInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
