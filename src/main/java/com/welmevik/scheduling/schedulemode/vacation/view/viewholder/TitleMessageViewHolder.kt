/*
 * Holds the binding for a title-and-message row and adds nothing to RecyclerView.ViewHolder.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding

class TitleMessageViewHolder(val binding: ItemTitleMessageBinding) : RecyclerView.ViewHolder(binding.root) {}
