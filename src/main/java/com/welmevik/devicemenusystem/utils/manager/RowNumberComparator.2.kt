package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * Primary sort: device menu row number.
 */
class RowNumberComparator : Comparator<Row> {
   /**
    * compareValues orders null before any non-null number, so rows without a number come first.
    */
   override fun compare(o1: Row, o2: Row): Int {
      return compareValues(o1.number, o2.number)
   }
}
