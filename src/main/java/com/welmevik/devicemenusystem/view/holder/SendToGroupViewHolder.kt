/*
 * Holds a send-to-group row's binding and the listener that SendToGroupClickListener calls with
 * the collected settings.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBinding
import com.welmevik.devicemenusystem.utils.IClickListener

class SendToGroupViewHolder(val binding: ItemSendToGroupBinding, val listener: IClickListener) :
    RecyclerView.ViewHolder(binding.root)
