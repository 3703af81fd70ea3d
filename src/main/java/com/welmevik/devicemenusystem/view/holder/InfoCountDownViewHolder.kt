/*
 * Shows a countdown to a given time in a list row, as whole hours or, under one hour, as minutes,
 * using singular or plural string resources. startMonitoring works out the remaining hours and
 * minutes off the main thread and writes the text on the main thread. It then waits a minute and
 * calls itself again. One job at a time drives the row, and it ends through cancelJob, when no
 * minutes remain, or on the lifecycle's destroy event.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBinding
import com.welmevik.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InfoCountDownViewHolder constructor(val binding: ItemInfoCountdownBinding,
                                          val lifecycle : Lifecycle) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, KodeinAware {

    override val kodein: Kodein by binding.root.kodein()

    internal val dateUtil: IDateUtil by instance<IDateUtil>()
    /**
     * Holds the outer coroutine of the current countdown; the main-thread update runs as its
     * child, so cancelling it also stops the pending delay.
     */
    var job: Job? = null

    fun cancelJob() {
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }
    }

    /**
     * Runs on ON_DESTROY when this holder observes a lifecycle, ending the countdown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onResume() {
        cancelJob()
    }

    fun startMonitoring(timeValue: Long) {
        // Cancelling first keeps a second call from leaving two loops writing to the same view.
        cancelJob()
        job = GlobalScope.launch(Dispatchers.Default) {
            val hourMinutesPair = dateUtil.fetchHourMinutesFromNow(timeValue)
            val context = itemView.context
            val hours = hourMinutesPair.first
            val minutes = hourMinutesPair.second
            launch(Dispatchers.Main) {
                // Hours win over minutes: 2 hours and 30 minutes shows the plural hours text with
                // "2"; 0 hours and 1 minute shows the singular minute text with "1".
                if (hours > 1L) {
                    val stringValue: String = context.getString(R.string.device_menu_system_hours)
                    binding.valueTextView.text = String.format(stringValue, hours.toString())
                } else if (hours == 1L) {
                    val stringValue: String = context.getString(R.string.device_menu_system_hour)
                    binding.valueTextView.text = String.format(stringValue, hours.toString())
                } else {
                    if (minutes > 1L) {
                        val stringValue: String = context.getString(R.string.device_menu_system_minutes)
                        binding.valueTextView.text = String.format(stringValue, minutes.toString())
                    } else if (minutes == 1L) {
                        val stringValue: String = context.getString(R.string.device_menu_system_minute)
                        binding.valueTextView.text = String.format(stringValue, minutes.toString())
                    } else {
                        binding.valueTextView.text = ""
                        // Cancelling the parent job here also cancels this child at the delay
                        // below, so no further refresh is started.
                        cancelJob()
                    }
                }
                // Refresh the countdown once a minute.
                delay(60000L)
                // Launches a fresh job in the global scope; the cancelJob inside it cancels the
                // job that is just finishing.
                startMonitoring(timeValue)
            }
        }
    }
}
