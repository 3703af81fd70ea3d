/*
 * Callback contract through which chart views report taps on data points and on time-period
 * controls.
 */
package com.welmevik.history.util

interface IChartListener {
    fun onLineChartClick(indexOfData: Int, parameterId: String)
    fun onAreaChartClick(indexOfData: Int, parameterId: String)
    fun onTimeDropDownButtonClick()
    fun onTimeTextClick()
    fun onTimePeriodPrevButtonClick()
    fun onTimePeriodNextButtonClick()
}
