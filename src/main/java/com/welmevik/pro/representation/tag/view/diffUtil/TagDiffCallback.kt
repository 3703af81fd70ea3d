/*
 * Compares tag strings for list diffing. A tag string is both its own identity and its content, so
 * both checks use plain equality.
 */
package com.welmevik.pro.representation.tag.view.diffUtil

import androidx.recyclerview.widget.DiffUtil

class TagDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
