package com.welmevik.faq.view.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqImageBinding

/**
 * Holds the FAQ image item binding and a context for the item's views.
 */
class ImageViewHolder(
    val binding: ItemFaqImageBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)
