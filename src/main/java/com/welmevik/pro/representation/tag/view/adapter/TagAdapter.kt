/*
 * Shows tag strings in a RecyclerView, one inflated item_tag row per string. When a new list is
 * submitted, rows are diffed through TagDiffCallback. A left swipe reported through
 * IItemSwipeTouchable is passed on, as a position, to the onSwipeLeft callback the owner supplies.
 */
package com.welmevik.pro.representation.tag.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemTagBinding
import com.welmevik.pro.representation.tag.view.diffUtil.TagDiffCallback

class TagAdapter(val onSwipeLeft: (Int) -> Unit) :
    ListAdapter<String, RecyclerView.ViewHolder>(TagDiffCallback()), IItemSwipeTouchable {

    inner class TagViewHolder(val binding: ItemTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val tag = getItem(position)
        /**
         * The cast holds because onCreateViewHolder here only ever creates TagViewHolder.
         */
        val binding = (holder as TagViewHolder).binding

        with(binding) {
            textViewTagItem.text = tag
        }

        /**
         * Applies the new text at once, so the row is up to date before it is measured.
         */
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemTagBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_tag, parent, false
        )
        return TagViewHolder(binding)
    }

    override fun swipeLeft(position: Int) {
        // Only the position is forwarded; the callback owner decides what removal means.
        onSwipeLeft(position)
    }

}
