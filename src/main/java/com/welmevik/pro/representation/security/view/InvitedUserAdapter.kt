/*
 * Drives a RecyclerView that shows an invite form as a header at position 0, followed by the
 * entries of invitedUserList, each shifted down one position. When the user ticks a checkbox on a
 * row, that row's access flags change, its roleId is rebuilt as a bitmask and the user is passed
 * to the view model. Swiping a row left removes it right away and opens a confirmation dialog.
 * Confirming asks the view model to delete the invitation by id, and declining puts the item back
 * where it was.
 */
package com.welmevik.pro.representation.security.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemInviteUserHeaderBinding
import com.welmevik.pro.databinding.ItemInvitedUserBinding
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.SecurityLevel
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel

class InvitedUserAdapter(val viewModel: ISecurityViewModel, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {

    /**
     * Backing data: list index i is shown at adapter position i + 1 because the header holds
     * position 0.
     */
    val invitedUserList: ArrayList<InvitedUsersProps> = arrayListOf()

    /**
     * Assigned each time a header holder is created, so it refers to the most recently inflated
     * header.
     */
    lateinit var inviteFormBinding: ItemInviteUserHeaderBinding

    /**
     * Returns null until the header has been inflated, so callers can reach the form without an
     * UninitializedPropertyAccessException.
     */
    val viewBinding: ItemInviteUserHeaderBinding?
        get() = if (::inviteFormBinding.isInitialized) {
            inviteFormBinding
        } else {
            null
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType: -1 inflates the header, and any other value
        // inflates a user row.
        return when (viewType) {
            INVITE_USER_HEADER -> {
                inviteFormBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_invite_user_header, parent, false
                )

                InviteUserHolder(inviteFormBinding)
            }

            else -> {
                val itemUserBinding =
                    DataBindingUtil.inflate<ItemInvitedUserBinding>(
                        inflater,
                        R.layout.item_invited_user,
                        parent,
                        false
                    )

                UserViewHolder(itemUserBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InviteUserHolder -> {
                holder.binding.viewModel = viewModel
                holder.binding.executePendingBindings()
            }

            is UserViewHolder -> {
                val item = getInvitedUserItem(position)
                holder.binding.user = item
                // A new listener replaces the old one on each bind, so recycled holders never keep
                // a listener from an earlier row. If the layout binds the checked states,
                // executePendingBindings below fires these listeners, but they skip those changes
                // because the box is not pressed.
                holder.binding.checkBoxView.setOnCheckedChangeListener(holder.PermissionChangeListener())
                holder.binding.checkBoxEdit.setOnCheckedChangeListener(holder.PermissionChangeListener())
                holder.binding.checkBoxManage.setOnCheckedChangeListener(holder.PermissionChangeListener())
                holder.binding.checkBoxBuy.setOnCheckedChangeListener(holder.PermissionChangeListener())
                holder.binding.checkBoxAdmin.setOnCheckedChangeListener(holder.PermissionChangeListener())
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still shows the invite form.
        return invitedUserList.size + 1
    }

    fun getInvitedUserItem(position: Int): InvitedUsersProps {
        // Adapter position 1 maps to index 0; the header position 0 would give index -1 and throw.
        return invitedUserList[position - 1]
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            INVITE_USER_HEADER
        } else {
            INVITED_USER
        }
    }

    /**
     * The item is removed and the removal is notified before the dialog opens, so the row
     * disappears while the user decides.
     */
    override fun swipeLeft(position: Int) {
        val item = getInvitedUserItem(position)
        invitedUserList.removeAt(position - 1)

        notifyItemRemoved(position)

        // For example, swiping position 3 removes index 2; choosing "no" inserts the same item
        // back at index 2 and notifies position 3, while confirming only calls deleteInvitation
        // with the item's id.
        context?.showDialog(
            context.getString(R.string.alert),
            context.getString(R.string.item_delete_dialog_message),
            context.getString(R.string.app_settings_confirm_delete_positive_button),
            context.getString(R.string.no),
            {
                viewModel.deleteInvitation(item.id)
            },
            {
                invitedUserList.add(position - 1, item)
                notifyItemInserted(position)
            }
        )
    }

    inner class UserViewHolder(binding: ItemInvitedUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemInvitedUserBinding = binding

        inner class PermissionChangeListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, checked: Boolean) {
                val tag = checkBox?.tag

                // The tag must be a SecurityLevel set on the checkbox. isPressed limits the
                // handling to real touches, so programmatic setChecked calls during binding are
                // ignored.
                if (tag != null &&
                    tag is SecurityLevel &&
                    checkBox.isPressed
                ) {
                    // adapterPosition is the holder's current position; getInvitedUserItem turns
                    // it into a list index.
                    val invitedUser = getInvitedUserItem(adapterPosition)

                    when (tag) {
                        SecurityLevel.VIEW -> {
                            invitedUser.isViewAccess = checked
                        }
                        SecurityLevel.EDIT -> {
                            invitedUser.isEditAccess = checked
                        }
                        SecurityLevel.MANAGE -> {
                            invitedUser.isManageAccess = checked
                        }
                        SecurityLevel.BUY -> {
                            invitedUser.isBuyAccess = checked
                        }
                        SecurityLevel.ADMIN -> {
                            invitedUser.isAdmin = checked
                        }
                    }

                    // Each level is one bit; the first level ends up as the lowest bit after reversing.
                    val bits = StringBuilder()

                    for (level in SecurityLevel.values()) {
                        when (level) {
                            SecurityLevel.VIEW -> {
                                bits.append(if (invitedUser.isViewAccess) 1 else 0)
                            }
                            SecurityLevel.EDIT -> {
                                bits.append(if (invitedUser.isEditAccess) 1 else 0)
                            }
                            SecurityLevel.MANAGE -> {
                                bits.append(if (invitedUser.isManageAccess) 1 else 0)
                            }
                            SecurityLevel.BUY -> {
                                bits.append(if (invitedUser.isBuyAccess) 1 else 0)
                            }
                            SecurityLevel.ADMIN -> {
                                bits.append(if (invitedUser.isAdmin) 1 else 0)
                            }
                        }
                    }

                    // For example, if the flags of the first and third levels in values() order
                    // are set, bits is "10100", the reversed string is "00101", and parseInt with
                    // radix 2 gives 5.
                    val permission = Integer.parseInt(bits.reverse().toString(), 2)

                    // The role id is rebuilt from all five flags after every change the user
                    // makes.
                    invitedUser.roleId = permission

                    // The view model receives the same object that was changed in place in
                    // invitedUserList.
                    viewModel.onPermissionInviteChanged(invitedUser)
                }
            }
        }
    }

    inner class InviteUserHolder(binding: ItemInviteUserHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemInviteUserHeaderBinding = binding
    }

    companion object {
        /**
         * The header type is -1 so it cannot collide with the row type 0.
         */
        private const val INVITE_USER_HEADER = -1
        private const val INVITED_USER = 0
    }
}
