package com.welmevik.pro.utils

import java.util.ArrayList

/**
 * The type text is what each filter is shown as or matched by, so it is kept apart from the enum
 * name.
 */
enum class FilterType(val type: String) {
    SYSTEM("System"),
    ADDRESS("Address"),
    CUSTOMERS("Customers"),
    TAGS("Tags"),
    STATUS("Status");

    companion object {
        /**
         * This function fetches the filter types from Filter Type Enum
         * @return ArrayList<FilterType>
         */
        fun getFilterTypes(): ArrayList<FilterType> {
            // Entries are added in declaration order, so SYSTEM comes first and STATUS last.
            return ArrayList<FilterType>().apply { values().forEach { add(it) } }
        }
    }
}
