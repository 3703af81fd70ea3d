/*
 * Holds the binding for a help row and the listener whose onHelpClick
 * MenuHelperViewHolderClickListener calls.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemHelpBinding
import com.welmevik.devicemenusystem.utils.IClickListener

class MenuHelperViewHolder constructor(
    val binding: ItemHelpBinding,
    val listener: IClickListener
) : RecyclerView.ViewHolder(binding.root) {
}
