/*
 * Breaks ties left by the previous comparator by comparing menuPrio, casting both elements to Row,
 * so on a tie each element must be a Row.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class RowMenuPrioComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(aObject: T, bObject: T): Int {
        val result = previous.compare(aObject, bObject)
        return if (result != 0) {
            result
        } else {
            compareValues((aObject as Row).menuPrio, (bObject as Row).menuPrio)
        }
    }
}
