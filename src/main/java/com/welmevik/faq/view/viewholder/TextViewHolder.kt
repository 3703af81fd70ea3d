/*
 * Shows one text section of an answer by copying the props' text into the answer view.
 */
package com.welmevik.faq.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqTextBinding
import props.CommonTextProps

class TextViewHolder(
    val binding: ItemFaqTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(props: CommonTextProps) {
        binding.answerTextView.text = props.text
    }
}
