package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Compares rows by number, priority and type
 */
internal class RowNumberThenPrioThenTypeComparator(private val previous: Comparator<Row>) :
    Comparator<Row> {
    /**
     * Compares two rows
     */
    override fun compare(first: Row, second: Row): Int {
        val previousComp = previous.compare(first, second)
        // A row with no type compares through a null order, and compareValues puts null before any
        // non-null order.
        return if (previousComp == 0) compareValues(first.type?.order, second.type?.order)
        else previousComp
    }
}
