/*
 * Rebuilds the argument object from a navigation bundle. It throws when the key is missing, when
 * FilterType cannot be stored in a bundle, or when the stored value is null.
 */
package com.welmevik.pro.representation.systems.filter.view.fragment

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.pro.utils.FilterType
import java.io.Serializable

/**
 * Arguments of the filter option list: which filter (status or tags) it lists; the key is the one
 * FilterFragmentDirections writes.
 */
data class FilterOptionListFragmentArgs(
    val filterType: FilterType
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterOptionListFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the FilterType value with the
            // app's classes.
            bundle.setClassLoader(FilterOptionListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("filterType")) {
                throw IllegalArgumentException("Required argument \"filterType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FilterType::class.java) &&
                !Serializable::class.java.isAssignableFrom(FilterType::class.java)
            ) {
                throw UnsupportedOperationException(FilterType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value passes the first check and fails here; a value of
            // another type makes the cast throw ClassCastException.
            val filterType = bundle.get("filterType") as FilterType?
                ?: throw IllegalArgumentException("Argument \"filterType\" is marked as non-null but was passed a null value.")
            return FilterOptionListFragmentArgs(filterType)
        }
    }
}
