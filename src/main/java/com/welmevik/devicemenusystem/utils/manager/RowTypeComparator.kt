package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Final, step 3: sort by order value defined per row type.
 */
class RowTypeComparator(private val previous: RowMenuPrioComparator) : Comparator<Row> {
   override fun compare(o1: Row, o2: Row): Int {
      val compare = previous.compare(o1, o2)
      return if (compare == 0) {
         // A row with no type, or a type without order, sorts before typed rows when number and
         // priority tie.
         compareValues(o1.type?.order, o2.type?.order)
      } else {
         compare
      }
   }
}
