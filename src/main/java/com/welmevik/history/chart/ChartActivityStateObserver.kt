/*
 * Handles two unrelated streams chosen by kind. For the chart, a Boolean loading flag switches
 * between the progress bar and the chart. For sign-in, an Event holding a Long opens migration.
 */
package com.welmevik.history.chart

import android.view.View
import androidx.lifecycle.Observer
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.core.utils.ui.Event

// kind selects the owner type: 0 chart activity loading state, else sign-in migration event
class ChartActivityStateObserver(private val kind:Int, private val owner:Any):Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = this.owner as ChartActivity
                if (value as Boolean) {
                    activity.binding.lineLoadingProgressBar.visibility = View.VISIBLE
                    // The chart is made INVISIBLE rather than GONE, so it keeps its layout space
                    // while loading. A null value throws at the Boolean cast.
                    activity.binding.lineChart.visibility = View.INVISIBLE
                } else if (!value) {
                    activity.binding.lineLoadingProgressBar.visibility = View.GONE
                    activity.binding.lineChart.visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = this.owner as SignInFragment
                (value as Event<Long>).getContentIfNotHandled()?.let {
                        ts ->
                    fragment.router.navigateToMigration(
                        fragment.signInViewModel.name.value.toString(),
                        fragment.signInViewModel.password.value.toString(),
                        ts
                    )
                }
            }
        }
    }
}
