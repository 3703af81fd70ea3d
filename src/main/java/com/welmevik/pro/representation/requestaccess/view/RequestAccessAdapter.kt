/*
 * Shows invitations in a RecyclerView list and forwards row actions out of the adapter.
 * ListAdapter compares successive lists with RequestAccessDiffCallback, and each row is bound to
 * its InvitationProps through data binding. Tapping a row's resend button passes that invitation's
 * id to onInvitationResend, and a left swipe passes the row position to the swipe handler.
 */
package com.welmevik.pro.representation.requestaccess.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemRequestBinding
import com.welmevik.pro.representation.requestaccess.RequestAccessSwipeHandler
import com.welmevik.pro.representation.requestaccess.diffUtil.RequestAccessDiffCallback

import invitation.InvitationProps

class RequestAccessAdapter(
    requestAccessSwipeHandler: RequestAccessFragment, private val onInvitationResend: (Long) -> Unit
) : ListAdapter<InvitationProps, RecyclerView.ViewHolder>(RequestAccessDiffCallback()), IItemSwipeTouchable {

    /**
     * The fragment passed to the constructor is kept only as a RequestAccessSwipeHandler, so
     * RequestAccessFragment must implement that interface.
     */
    private val requestAccessSwipeHandler: RequestAccessSwipeHandler = requestAccessSwipeHandler

    /**
     * The cast holds because onCreateViewHolder returns only InvitationHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InvitationHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvitationHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_request, parent, false)
        )
    }

    override fun swipeLeft(position: Int) {
        // The position is passed on unchanged.
        requestAccessSwipeHandler.onSwipeLeft(position)
    }

    inner class InvitationHolder(private val binding: ItemRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: InvitationProps) {
            binding.item = data
            // The listener is set again on each bind, so a recycled holder resends the id of the
            // item it now shows.
            binding.resendButton.setOnClickListener { onInvitationResend.invoke(data.id) }
            // Binding is applied at once, so a recycled row does not show the previous item's data
            // for a frame.
            binding.executePendingBindings()
        }
    }
}
