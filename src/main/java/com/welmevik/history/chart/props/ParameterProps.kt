/*
 * Holds one parameter's id, unit and chart data (line entries plus optional bar entries), with
 * value equality and hashing over all four fields.
 */
package com.welmevik.history.chart.props

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class ParameterProps(
    val parameterId: String,
    val parameterUnit: String,
    val entryList: List<Entry>,
    val barEntryList: List<BarEntry>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParameterProps) return false

        if (parameterId != other.parameterId) return false
        if (parameterUnit != other.parameterUnit) return false
        // List equality is checked element by element in order, so the same entries in a different
        // order compare unequal.
        if (entryList != other.entryList) return false
        if (barEntryList != other.barEntryList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameterId.hashCode()
        result = 31 * result + parameterUnit.hashCode()
        result = 31 * result + entryList.hashCode()
        // A null bar list hashes as 0, and two null bar lists count as equal in equals.
        result = 31 * result + (barEntryList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParameterProps(parameterId=$parameterId, parameterUnit=$parameterUnit, entryList=$entryList, barEntryList=$barEntryList)"
    }
}
