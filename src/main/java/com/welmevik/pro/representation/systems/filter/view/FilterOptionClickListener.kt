/*
 * Toggles a filter option on each tap, keeping the item's flag, the view model's selected options
 * and the check icon's visibility in step.
 */
package com.welmevik.pro.representation.systems.filter.view

import android.view.View

import com.welmevik.pro.representation.systems.filter.props.FilterProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps

class FilterOptionClickListener(
    private val holder: FilterOptionViewHolder,
    private val item: FilterProps,
    private val selectedFilterProps: SelectedFilterProps
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The icon's visibility, not item.isSelected, decides which way the tap toggles, so the
        // icon has to match the item when the row is bound.
        if (holder.binding.imageViewCheck.visibility == View.VISIBLE) {
            item.isSelected = false
            holder.viewModel.removeFilterOptions(selectedFilterProps)
            holder.binding.imageViewCheck.visibility = View.GONE

        } else {
            item.isSelected = true
            holder.viewModel.addFilterOptions(selectedFilterProps)
            holder.binding.imageViewCheck.visibility = View.VISIBLE
        }
    }
}
