/*
 * Binds one schedule option row: it shows the option's name and wires a click to the listener
 * callback that matches the option's enum value. Only the modes option changes the divider, based
 * on whether the user manager reports the pro app.
 */
package com.welmevik.scheduling.schedulemode.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.scheduling.databinding.ItemScheduleOptionBinding
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

class OptionsViewHolder(
    val binding: ItemScheduleOptionBinding,
    val userManager: IUserManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Week, vacation and modes options each get exactly one click callback. Any other option gets
     * a label but no new click handler.
     */
    fun performBinding(item: OptionProps, listener: IScheduleModeListener) {
        binding.scheduleTextView.text = item.name
        val option = item.option
        when (option) {
            ScheduleOptions.WEEK_SCHEDULE -> {
                binding.root.setOnClickListener {
                    listener.onScheduleClick()
                }
            }
            ScheduleOptions.VACATION_SCHEDULE -> {
                binding.root.setOnClickListener { listener.onVacationClick() }
            }
            ScheduleOptions.MODES_SCHEDULE -> {
                // The modes row shows its bottom divider only when isProApp() is true; the other
                // branches leave the divider as the layout sets it.
                binding.dividerBottom.visibility =
                    if (userManager.isProApp()) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { listener.onModesClick() }
            }
            else -> {}
        }
    }
}
