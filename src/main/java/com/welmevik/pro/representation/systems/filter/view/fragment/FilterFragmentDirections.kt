/*
 * Builds the navigation action from the filter screen to the filter option list, carrying the
 * chosen FilterType. The argument bundle is rebuilt on each read, and a runtime type check picks
 * whether the value is stored as a Parcelable or a Serializable.
 */
package com.welmevik.pro.representation.systems.filter.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.pro.R
import com.welmevik.pro.utils.FilterType
import java.io.Serializable

class FilterFragmentDirections private constructor() {
  data class ActionFilterFragmentToFilterOptionListFragment(
    val filterType: FilterType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_filterFragment_to_filterOptionListFragment

    /**
     * Stored under the key filterType; a type that is neither Parcelable nor Serializable makes
     * every read of arguments throw.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FilterType::class.java)) {
        result.putParcelable("filterType", this.filterType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterType::class.java)) {
        result.putSerializable("filterType", this.filterType as Serializable)
      } else {
        throw UnsupportedOperationException(FilterType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Returns the action as plain NavDirections, so callers do not depend on the data class.
     */
    fun actionFilterFragmentToFilterOptionListFragment(filterType: FilterType): NavDirections =
        ActionFilterFragmentToFilterOptionListFragment(filterType)
  }
}
