/*
 * Click listener that closes the chart activity it was built with by calling finish on it.
 */
package com.welmevik.history.chart

import android.view.View

class ChartActivityFinishListener(private val activity: ChartActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
