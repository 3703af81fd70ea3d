package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemEventBinding
import com.welmevik.devicemenusystem.utils.IClickListener

/**
 * view holder for event
 */
class EventViewHolder(val binding: ItemEventBinding, val listener: IClickListener) :
    RecyclerView.ViewHolder(binding.root)
