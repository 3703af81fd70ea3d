/*
 * Callbacks for history list items: toggle the chart button or show the max-parameters alert.
 */
package com.welmevik.history

interface IHistoryItemClickListener {


    fun hideChartButton()

    fun showChartButton()

    fun showMaxParametersAlert()
}
