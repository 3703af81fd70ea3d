/*
 * Holds one filter option row's binding and the shared SystemsViewModel, which
 * FilterOptionClickListener uses to toggle that row's selection.
 */
package com.welmevik.pro.representation.systems.filter.view

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.pro.databinding.ItemFilterOptionsBinding
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel

class FilterOptionViewHolder(val binding: ItemFilterOptionsBinding, val viewModel: SystemsViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    var itemName: String? = null
}
