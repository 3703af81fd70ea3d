/*
 * Chart time types, each carrying a fixed index from 1 to 5 in declaration order.
 */
package com.welmevik.history.chart.props

enum class ChartTimeType(val timeTypeIndex: Int) {
    DAY(1),
    WEEK(2),
    MONTH(3),
    YEAR(4),
    CUSTOM(5),
}
