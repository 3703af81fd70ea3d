package com.welmevik.faq.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqTextBinding

/**
 * Holds the binding for a text section of an answer.
 */
class TextViewHolder(
    val binding: ItemFaqTextBinding
) : RecyclerView.ViewHolder(binding.root)
