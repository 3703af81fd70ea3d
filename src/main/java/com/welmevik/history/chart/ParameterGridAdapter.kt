/*
 * Turns parallel lists of labels and ids into one grid cell each, with two icons that switch that
 * parameter between an area chart and a line chart. The init block builds every item once,
 * matching entries by index and taking each one's color from the color map and its area flag from
 * saved chart preferences. getView tints the chosen icon with the parameter color and the other
 * gray. A click replaces that item with a copy carrying the new flag, tells the listener the
 * position and id, and redraws the grid from itemsList.
 */
package com.welmevik.history.chart

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.welmevik.history.databinding.ItemChartParameterBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData
import com.welmevik.history.util.IChartListener

/**
 * Adapter for parameter grid showing area/line chart toggle for each parameter
 */
class ParameterGridAdapter(
    labelsList: ArrayList<String>,
    labelsId: ArrayList<String>,
    parameterList: ArrayList<HistoryChartData>,
    private val chartListener: IChartListener?,
    parameterColorMap: LinkedHashMap<String, String>,
    chartPreferences: ArrayList<ChartParameterPreference>
) : BaseAdapter() {

    /**
     * One entry per label, kept in labelsList order, so a position in the grid is also an index
     * here.
     */
    private val itemsList: MutableList<AdapterItem>

    data class AdapterItem(
        val label: String,
        val paramId: String,
        val parameterPreference : String?,
        val colorFromPreferences: String?,
        val isArea: Boolean
    )

    init {
        // Build initial items list
        itemsList = labelsList.mapIndexed { index, label ->
            val paramId = labelsId[index]
            val parameterPreference = parameterColorMap[paramId]
            // Non-null only when parameterList has this id; it then reads the same map key as the
            // line above, giving the same value.
            val colorFromPreferences = parameterList.firstOrNull { it.parameterId == paramId }
                ?.let { parameterColorMap[it.parameterId] }
            // Only a preference with this id and chartType "area" makes the item area; with no
            // match it defaults to line.
            val isArea = chartPreferences.any { it.chartType == "area" && it.parameterId == paramId }

            AdapterItem(
                label = label,
                paramId = paramId,
                parameterPreference = parameterPreference,
                colorFromPreferences = colorFromPreferences,
                isArea = isArea
            )
        }.toMutableList()
    }

    override fun getCount(): Int = itemsList.size

    override fun getItem(position: Int): Any = itemsList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // convertView is ignored, so every call inflates a new row.
        val binding = ItemChartParameterBinding.inflate(inflater)

        val item = itemsList[position]

        binding.imgAreaChart.setOnClickListener {
            binding.imgAreaChart.setColorFilter(Color.parseColor(item.parameterPreference))
            binding.imgLineChart.setColorFilter(Color.GRAY)
            // AdapterItem is immutable, so the entry at this position is swapped for a copy rather
            // than changed in place.
            val updatedItem = itemsList[position].copy(isArea = true)
            itemsList.removeAt(position)
            itemsList.add(position, updatedItem)
            chartListener?.onAreaChartClick(position, item.paramId)
            // Rebuilds the rows from itemsList, so the tints are redrawn from the stored flag and
            // not only from this click.
            notifyDataSetChanged()
        }

        binding.imgLineChart.setOnClickListener {
            binding.imgLineChart.setColorFilter(Color.parseColor(item.parameterPreference))
            binding.imgAreaChart.setColorFilter(Color.GRAY)
            val updatedItem = itemsList[position].copy(isArea = false)
            itemsList.removeAt(position)
            itemsList.add(position, updatedItem)
            chartListener?.onLineChartClick(position, item.paramId)
            notifyDataSetChanged()
        }

        // parameterPreference must be a string Color.parseColor accepts, such as "#FF0000".
        binding.imgAreaChart.setColorFilter(if (item.isArea) Color.parseColor(item.parameterPreference) else Color.GRAY)
        binding.imgLineChart.setColorFilter(if (!item.isArea) Color.parseColor(item.parameterPreference) else Color.GRAY)
        val color = item.colorFromPreferences?.let { Color.parseColor(it) }
        val itemColor = Color.parseColor(item.parameterPreference)
        binding.parameterLabel.setTextColor(itemColor)
        binding.parameterLabel.text = item.label

        return binding.root
    }


}
