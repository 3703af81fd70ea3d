/*
 * Orders rows by the chained RowNumberComparator first and only on a tie by menuPrio, where
 * compareValues places a null before any value.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Chain, step 2: sort by menu priority.
 */
class RowMenuPrioComparator(private val previous: RowNumberComparator) : Comparator<Row> {
   override fun compare(o1: Row, o2: Row): Int {
      val compare = previous.compare(o1, o2)
      return if (compare == 0) {
         compareValues(o1.menuPrio, o2.menuPrio)
      } else {
         compare
      }
   }
}
