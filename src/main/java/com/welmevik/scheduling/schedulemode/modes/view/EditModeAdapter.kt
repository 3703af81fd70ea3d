/*
 * Holds its own copy of the mode list, replaced wholesale by updateUI, and binds each mode to an
 * item view. Taps, info taps and left swipes go to the IButtonListener with the mode itself. The
 * adapter never removes a mode on its own, so a deletion shows only after the next updateUI.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemModeEditBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

/**
 * The operating modes of the edit modes screen: a tap opens the mode, the info icon shows its
 * description and a swipe to the left asks the listener to delete it.
 */
class EditModeAdapter(private val listener: IButtonListener) :
    RecyclerView.Adapter<EditModeAdapter.EditModeViewHolder>(), IItemSwipeTouchable {

    private val modes = arrayListOf<ScheduleModeProps>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateUI(list: ArrayList<ScheduleModeProps>) {
        // Copying into the private list keeps later edits to the caller's list out of the adapter
        // until the next updateUI.
        modes.clear()
        modes.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditModeViewHolder =
        EditModeViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_mode_edit, parent, false
            )
        )

    override fun onBindViewHolder(holder: EditModeViewHolder, position: Int) {
        val mode = modes[position]
        holder.binding.props = mode
        // Listeners are set again on every bind because holders are recycled; each captures the
        // mode, not the position.
        holder.binding.root.setOnClickListener { listener.onModeClick(mode) }
        holder.binding.imageViewInfo.setOnClickListener {
            // A null modeId is passed on as 0.
            listener.onModeInfoButtonClicked(mode.modeId ?: 0, mode.name)
        }
        holder.binding.executePendingBindings()
    }

    override fun swipeLeft(position: Int) {
        // A position outside the list, such as a stale one after the list shrank, is ignored.
        if (position in modes.indices) listener.onModeSwipe(modes[position])
    }

    class EditModeViewHolder(val binding: ItemModeEditBinding) : RecyclerView.ViewHolder(binding.root)
}
