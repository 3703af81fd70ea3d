/*
 * Lists days as toggleable rows, rendered through WeekFormatProps, and keeps the owning fragment's
 * positive button in step with the selection. Each tap flips the row's flag in selectableDaysList
 * and recounts the selected rows. If none remain it calls onDisableButton on the fragment;
 * otherwise it enables and highlights the positive button directly through the fragment's binding.
 * It then redraws that row. The adapter never adds or removes entries itself; it only reads and
 * flips their isSelected flags.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemWeekFormatBinding
import com.welmevik.scheduling.schedulemode.schedule.props.CopyScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.view.CopyScheduleFragment

class CopyScheduleAdapter(
    private val listener: CopyScheduleFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0 and is recounted from selectableDaysList on each tap, so rows already selected
     * before binding are counted.
     */
    var totalToggleSelectedCount = 0
    val selectableDaysList = arrayListOf<CopyScheduleProps>()
    override fun getItemCount(): Int {
        return selectableDaysList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val copyScheduleProps = selectableDaysList[position]
        // Rebuilt on every bind with holder.adapterPosition as its id, so the row shows the
        // current flag of the backing props.
        val weekFormatProps = WeekFormatProps(
            displayName = copyScheduleProps.title, id = holder.adapterPosition, isSelected = copyScheduleProps.isSelected
        )
        // onCreateViewHolder only ever creates DayItemViewHolder, so this cast holds for every
        // row.
        holder as DayItemViewHolder
        with(holder.binding) {
            weekFormatProps.also { props = it }
            root.setOnClickListener {
                copyScheduleProps.isSelected = !copyScheduleProps.isSelected
                totalToggleSelectedCount = selectableDaysList.count { it.isSelected }
                if (totalToggleSelectedCount == 0) {
                    listener.onDisableButton()
                } else {
                    with(listener.binding.layoutActionItems) {
                        positiveButton.isEnabled = true
                        positiveButton.isSelected = true
                        positiveButton.alpha = 1f
                    }
                }
                // Rebinds just this row, so the fresh WeekFormatProps shows the flipped flag and a
                // new listener is attached.
                this@CopyScheduleAdapter.notifyItemChanged(holder.adapterPosition)
            }
            // Applies props now rather than on the next frame, so a recycled row shows its own
            // state at once.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val bindings = DataBindingUtil.inflate<ItemWeekFormatBinding>(
            layoutInflater,
            R.layout.item_week_format,
            parent,
            false
        )
        return DayItemViewHolder(bindings)
    }

    inner class DayItemViewHolder(val binding: ItemWeekFormatBinding): RecyclerView.ViewHolder(binding.root)
}
