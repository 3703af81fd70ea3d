/*
 * Bundles a chart's date range, its parameter data and a curve style string, compared by value
 * across all three fields.
 */
package com.welmevik.history.chart.props

class ChartProps(
    val dateRangeType: DateRange,
    val parameterList: ParameterProps,
    val curveStyle: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartProps) return false

        if (dateRangeType != other.dateRangeType) return false
        // Delegates to ParameterProps.equals, so chart equality also depends on that class's entry
        // lists.
        if (parameterList != other.parameterList) return false
        if (curveStyle != other.curveStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so instances that are equal
        // under equals also hash alike.
        var result = dateRangeType.hashCode()
        result = 31 * result + parameterList.hashCode()
        result = 31 * result + curveStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartProps(dateRangeType=$dateRangeType, parameterList=$parameterList, curveStyle=$curveStyle)"
    }
}
