/*
 * Chains onto another row comparator and breaks its ties by menu priority.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Compares rows by number and priority
 */
internal class RowNumberThenPrioComparator(private val previous: Comparator<Row>) : Comparator<Row> {
    /**
     * Compares two rows
     */
    override fun compare(first: Row, second: Row): Int {
        val previousComp = previous.compare(first, second)
        // For example, two rows with equal numbers and priorities 1 and 3 put the first before the
        // second.
        return if (previousComp == 0) compareValues(first.menuPrio, second.menuPrio)
        else previousComp
    }
}
