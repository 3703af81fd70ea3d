/*
 * Holds the binding for a long text row, leaving all data binding to its creator.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemLongTextBinding

class LongTextViewHolder constructor(val binding: ItemLongTextBinding) :
    RecyclerView.ViewHolder(binding.root)
