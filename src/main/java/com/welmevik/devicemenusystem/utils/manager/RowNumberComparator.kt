package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Compares rows by number
 */
class RowNumberComparator : Comparator<Row> {
    /**
     * Compares two rows
     */
    override fun compare(first: Row, second: Row) = compareValues(first.number, second.number)
}
