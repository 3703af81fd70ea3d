/*
 * Shows a list of tag strings in a RecyclerView, capped at five rows plus a trailing toggle row
 * once there are more than five tags. getItemCount and getItemViewType together decide whether the
 * last position is the toggle, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder either fills in tag text or labels the toggle, whose click flips the shared
 * isExpanded flag and rebinds the whole list.
 */
package com.welmevik.pro.representation.systems.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.pro.R

class TagItemAdapter(private val tagList: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Threshold: lists of this size or fewer never get a toggle row and are always shown in full.
     */
    private val maxVisibleTags = 5
    private var isExpanded = false

    override fun getItemViewType(position: Int): Int {
        return when {
            // The toggle is always the last position, and only when tags exceed the threshold; 8
            // tags collapsed give 6 items, and position 5 is the toggle.
            position == itemCount - 1 && tagList.size > maxVisibleTags -> VIEW_TYPE_SHOW_MORE

            else -> VIEW_TYPE_TAG
        }
    }

    override fun getItemCount(): Int {
        return when {
            tagList.size <= maxVisibleTags -> tagList.size

            // Expanded shows every tag plus the toggle, so 8 tags give 9 items with the toggle at
            // position 8.
            isExpanded -> tagList.size + 1

            else -> maxVisibleTags + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TAG -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_tag_text_view, parent, false
                    )

                TagViewHolder(view)
            }

            VIEW_TYPE_SHOW_MORE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_show_more_tag, parent, false)

                ShowMoreViewHolder(parent, view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                val tag = when {
                    isExpanded -> tagList[position]

                    else -> tagList[position % maxVisibleTags]
                }

                holder.tagTextView.text = tag
            }

            is ShowMoreViewHolder -> {
                with(holder){
                    showMore.text = when{
                        isExpanded -> context.getString(R.string.show_less)

                        else -> context.getString(R.string.show_more)
                    }
                    showMore.setOnClickListener {
                        // Flipping the flag changes both the item count and the toggle label, so
                        // the whole list is rebound rather than one row.
                        isExpanded = !isExpanded
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagTextView: TextView = itemView.findViewById(R.id.tagTextView)
    }

    inner class ShowMoreViewHolder(parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view) {
        val showMore: TextView = view.findViewById(R.id.showMore)

        /**
         * Kept so the binder can resolve the show-more and show-less strings for this row.
         */
        val context: Context = parent.context
    }

    companion object {
        private const val VIEW_TYPE_TAG = 0
        private const val VIEW_TYPE_SHOW_MORE = 1
    }
}
