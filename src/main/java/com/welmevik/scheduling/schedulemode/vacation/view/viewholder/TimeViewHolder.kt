/*
 * Binds one time row of the vacation list, where the props feed the layout through data binding. A
 * tap on the time passes the props and this holder to TimeClickListener. That listener and the
 * TimeSetListener it creates read the holder's context, timeUtil and listener.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class TimeViewHolder(val binding: ItemTimeBinding, val context: Context, val listener: IVacationListener?) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, KodeinAware {
    /**
     * The DI container comes from the row view's context, not from the context constructor
     * parameter.
     */
    override val kodein by kodein(binding.root.context)
    /**
     * Resolved from that container when first read.
     */
    val timeUtil: ITimeUtil by instance()

    /**
     * Shows the time row; a tap on the time opens the time picker.
     */
    fun bind(props: TimeProps) {
        binding.props = props
        // Replaced on every bind, so a recycled holder only edits the props it was last bound to.
        binding.timeTextView.setOnClickListener(TimeClickListener(props, this))
        // Applies the new props at once instead of on the next frame, so a recycled row does not
        // briefly show the old time.
        binding.executePendingBindings()
    }
}
