/*
 * Binds the question heading through data binding and runs pending bindings at once, so the row
 * shows the new text.
 */
package com.welmevik.faq.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqQuestionBinding
import com.welmevik.faq.props.QuestionProps

class QuestionViewHolder(
    val binding: ItemFaqQuestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(props: QuestionProps) {
        binding.setProps(props)
        binding.executePendingBindings()
    }
}
