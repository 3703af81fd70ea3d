/*
 * Tells RecyclerView's DiffUtil how to compare InvitationProps lists: items with equal ids count
 * as the same row, and that row is rebound only when equals reports a change.
 */
package com.welmevik.pro.representation.requestaccess.diffUtil

import androidx.recyclerview.widget.DiffUtil
import invitation.InvitationProps

class RequestAccessDiffCallback : DiffUtil.ItemCallback<InvitationProps>() {
    override fun areItemsTheSame(oldItem: InvitationProps, newItem: InvitationProps): Boolean {
        // Compare the unique id
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: InvitationProps, newItem: InvitationProps): Boolean {
        // Compare the content of the items
        return oldItem == newItem
    }
}
