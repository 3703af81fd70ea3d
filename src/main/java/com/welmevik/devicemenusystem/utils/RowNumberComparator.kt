/*
 * Orders elements by their Row number; both are cast to Row, so every element compared must be a
 * Row.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class RowNumberComparator<T> : Comparator<T> {
    override fun compare(aObject: T, bObject: T): Int =
        compareValues((aObject as Row).number, (bObject as Row).number)
}
