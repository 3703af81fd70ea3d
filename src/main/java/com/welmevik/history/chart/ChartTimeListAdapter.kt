/*
 * List adapter that shows each string in the platform simple_list_item_1 row and recolors the text
 * with the activity's themed title color.
 */
package com.welmevik.history.chart

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.pro.R

internal class ChartTimeListAdapter(private val activity: ChartActivity, dataSet: Array<String>) :
    ArrayAdapter<String>(
        activity,
        android.R.layout.simple_list_item_1,
        dataSet
    ) {

    /**
     * The cast relies on simple_list_item_1 rows being TextViews; recycled rows also pass through
     * here, so they get the color again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        super.getView(position, convertView, parent).run {
            (this as TextView).setTextColor(
                activity.getThemedColor(R.attr.colorTitle)
            )
            this
        }
}
