package com.welmevik.faq.view.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqLinkBinding
import com.welmevik.faq.utils.IClickListener

/**
 * Carries the click listener and support flag that the link click handlers pass on.
 */
class LinkViewHolder(
    val binding: ItemFaqLinkBinding,
    val listener: IClickListener,
    val context: Context,
    val isCustomerSupport : Boolean
) : RecyclerView.ViewHolder(binding.root)
