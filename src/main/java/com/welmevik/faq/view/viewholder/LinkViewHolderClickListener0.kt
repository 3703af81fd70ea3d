/*
 * Click listener whose classId picks the action. With 0, target is a LinkViewHolder, and link id 0
 * is reported with that holder's isCustomerSupport flag. Any other value sends the request access
 * note.
 */
package com.welmevik.faq.view.viewholder

import android.view.View
import com.welmevik.pro.representation.requestaccess.view.RequestAccessNoteFragment

class LinkViewHolderClickListener0(
    private val classId: Int,
    private val target: Any
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when(classId) {
            0 -> {
            val holder = target as LinkViewHolder
            val isCustomerSupport: Boolean = holder.isCustomerSupport
            holder.listener.onLinkClick(0, isCustomerSupport)
            }
            else -> {
            (target as RequestAccessNoteFragment).requestAccessViewModel.onSendButtonClick()
            }
        }
    }
}
