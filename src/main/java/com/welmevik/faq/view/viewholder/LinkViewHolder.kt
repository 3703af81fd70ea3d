package com.welmevik.faq.view.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqLinkBinding
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.utils.IClickListener
import com.welmevik.pro.R

/**
 * Carries the click listener and support flag that the link click handlers pass on.
 */
class LinkViewHolder(
    val binding: ItemFaqLinkBinding,
    val listener: IClickListener,
    val context: Context,
    val isCustomerSupport : Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A LinkProps row opens that question; any other item is the customer support row at the end
     * of the question list.
     */
    fun bind(link: Any) {
        if (link is LinkProps) {
            binding.questionTextView.text = link.text
            binding.root.setOnClickListener(LinkViewHolderClickListener1(this, 0, link))
        } else {
            binding.questionTextView.text = context.getString(R.string.app_settings_customer_support)
            binding.root.setOnClickListener(LinkViewHolderClickListener0(0, this))
        }
    }
}
