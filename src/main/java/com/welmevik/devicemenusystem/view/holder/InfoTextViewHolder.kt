/*
 * Holds the binding for a plain info text row, leaving all data binding to its creator.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBinding

class InfoTextViewHolder constructor(val binding: ItemInfoTextBinding) :
    RecyclerView.ViewHolder(binding.root)
