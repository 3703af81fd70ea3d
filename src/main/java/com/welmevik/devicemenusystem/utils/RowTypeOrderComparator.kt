/*
 * Breaks ties left by the previous comparator by each Row's type order; compareValues puts a
 * missing type or null order before any set one.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class RowTypeOrderComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(aObject: T, bObject: T): Int {
        val result = previous.compare(aObject, bObject)
        return if (result != 0) {
            result
        } else {
            compareValues((aObject as Row).type?.order, (bObject as Row).type?.order)
        }
    }
}
