/*
 * Shows a mixed FAQ list in a RecyclerView, turning each item in mList into a row according to its
 * runtime props class. getItemViewType picks a view type for the item, onCreateViewHolder inflates
 * the data-bound layout for that type, and onBindViewHolder dispatches on the holder class and
 * casts the item back to bind it. Link and customer-support rows share one layout and holder
 * class, told apart only by the isCustomerSupport flag, and both get the click listener.
 */
package com.welmevik.faq.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.faq.databinding.ItemFaqImageBinding
import com.welmevik.faq.databinding.ItemFaqLinkBinding
import com.welmevik.faq.databinding.ItemFaqQuestionBinding
import com.welmevik.faq.databinding.ItemFaqTextBinding
import com.welmevik.faq.props.ImageProps
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.props.QuestionProps
import com.welmevik.faq.utils.IClickListener
import com.welmevik.faq.view.viewholder.ImageViewHolder
import com.welmevik.faq.view.viewholder.LinkViewHolder
import com.welmevik.faq.view.viewholder.QuestionViewHolder
import com.welmevik.faq.view.viewholder.TextViewHolder
import com.welmevik.pro.R
import props.CommonTextProps

/**
 * The fragment argument is used only as the IClickListener handed to link holders.
 */
class ApplicationHelpAdapter(listener: ApplicationHelpFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: IClickListener = listener

    /**
     * Positions index this list directly, and the adapter issues no change notifications itself,
     * so edits show only after a notify call on the adapter.
     */
    var mList = arrayListOf<Any>()

    /**
     * Any object matching none of the four props classes becomes CUSTOMER_SUPPORT, so this method
     * never throws for an unknown item type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is LinkProps -> {
                LINK
            }
            is QuestionProps -> {
                QUESTION
            }
            is ImageProps -> {
                IMAGE
            }
            is CommonTextProps -> {
                TEXT
            }
            else -> {
                CUSTOMER_SUPPORT
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Dispatch is on the holder class, so customer-support rows also take the LinkViewHolder
     * branch. The casts rely on the holder having been created for this item's view type; if mList
     * changes without a notify call, a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LinkViewHolder -> {
                // Left uncast because the item may be a LinkProps or an arbitrary customer-support
                // object.
                val link = mList[position]
                holder.bind(link)
            }
            is QuestionViewHolder -> {
                holder.bind(mList[position] as QuestionProps)
            }
            is ImageViewHolder -> {
                holder.bind(mList[position] as ImageProps)
            }
            is TextViewHolder -> {
                holder.bind(mList[position] as CommonTextProps)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LINK -> {
                LinkViewHolder(
                    binding = DataBindingUtil.inflate<ItemFaqLinkBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_faq_link, parent, false
                    ),
                    listener = listener,
                    context = parent.context,
                    isCustomerSupport = false
                )
            }
            // Same layout and holder as LINK; only isCustomerSupport is true.
            CUSTOMER_SUPPORT -> {
                LinkViewHolder(
                    binding = DataBindingUtil.inflate<ItemFaqLinkBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_faq_link, parent, false
                    ),
                    listener = listener,
                    context = parent.context,
                    isCustomerSupport = true
                )
            }
            QUESTION -> {
                QuestionViewHolder(
                    DataBindingUtil.inflate<ItemFaqQuestionBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_faq_question, parent, false
                    )
                )
            }
            IMAGE -> {
                ImageViewHolder(
                    DataBindingUtil.inflate<ItemFaqImageBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_faq_image, parent, false
                    ),
                    parent.context
                )
            }
            TEXT -> {
                TextViewHolder(
                    DataBindingUtil.inflate<ItemFaqTextBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_faq_text, parent, false
                    )
                )
            }
            else -> {
                // Unreachable from getItemViewType, which returns only the five constants below.
                throw ViewHolderIllegalStateException()
            }
        }
    }

    companion object {
        // View types; items of no known props type are shown as the customer support link
        private const val LINK = 0
        private const val CUSTOMER_SUPPORT = 1
        private const val TEXT = 2
        private const val IMAGE = 3
        private const val QUESTION = 4
    }
}
