/*
 * Holds the binding for a link row together with the click listener its creator passes in.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemLinkBinding
import com.welmevik.devicemenusystem.utils.IClickListener

class LinkViewHolder constructor(
    val binding: ItemLinkBinding,
    val listener: IClickListener
) : RecyclerView.ViewHolder(binding.root) {
}
