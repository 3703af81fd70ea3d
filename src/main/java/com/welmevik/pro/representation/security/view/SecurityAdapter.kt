/*
 * Shows a RecyclerView with two sections, connected users and invited users, each under its own
 * header row, and passes permission edits and deletions to the security view model. Every row
 * position is worked out from the two backing lists. Position 0 is the connected header, then the
 * connected users, then the invite header, then the invited users, so binding, swiping and the
 * checkbox listeners all depend on the current size of connectedUserList. The setters replace a
 * list and refresh every row. A swipe removes its row at once and puts it back if the user
 * declines the confirmation dialog, while checkbox presses update the item's flags and role id and
 * forward it.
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
import com.welmevik.pro.databinding.ItemConnectedUserBinding
import com.welmevik.pro.databinding.ItemConnectedUserHeaderBinding
import com.welmevik.pro.databinding.ItemInvitedUserBinding
import com.welmevik.pro.databinding.ItemInvitedUserHeaderBinding
import com.welmevik.pro.representation.security.SecurityLevel
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModel

class SecurityAdapter(
    viewModel: SecurityViewModel,
    private val context: Context?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {
    /**
     * Set when the connected header row is inflated and replaced if that row is inflated again;
     * outside code should read it through viewBinding, since reading it before then throws the
     * uninitialized lateinit exception.
     */
    lateinit var inviteFormBinding: ItemConnectedUserHeaderBinding
    /**
     * Typed as the interface, so only ISecurityViewModel members are used below; the same instance
     * is given to both header bindings.
     */
    private val viewModel: ISecurityViewModel = viewModel
    val connectedUserList = ArrayList<ConnectedUserProps>()
    val invitedUserList = ArrayList<InvitedUsersProps>()

    override fun getItemCount(): Int {
        // The two extra rows are the section headers, so with both lists empty the count is 2 and
        // both headers still show.
        return connectedUserList.size + invitedUserList.size + 2
    }

    /**
     * With 2 connected and 3 invited users: 0 is the connect header, 1 and 2 are connected users,
     * 3 is the invite header, 4 to 6 are invited users, and any later position falls through to
     * TYPE_NONE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER_CONNECT
        } else if (position < connectedUserList.size + 1) {
            return TYPE_USER_CONNECT
        } else if (position == connectedUserList.size + 1) {
            return TYPE_HEADER_INVITE
        } else if (position - (connectedUserList.size+2) < invitedUserList.size) {
            return TYPE_USER_INVITE
        }
        return TYPE_NONE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConnectHeaderHolder) {
            val header = holder
            val binding = header.binding
            binding.viewModel = viewModel
            binding.executePendingBindings()
        } else if (holder is ConnectUserViewHolder) {
            // Position 1 is the first connected user, so one is taken off for the header.
            val index = position - 1
            val property = connectedUserList[index]
            val viewHolderItem = holder
            val binding = viewHolderItem.binding
            binding.user = property
            // Each bind sets fresh listeners, replacing any a recycled holder carried; a listener
            // looks up its item from the holder's position when it fires, not from this property.
            binding.checkBoxView.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxEdit.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxManage.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxBuy.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxAdmin.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.executePendingBindings()
        } else if (holder is InviteHeaderHolder) {
            val header = holder
            val binding = header.binding
            binding.viewModel = viewModel
            binding.executePendingBindings()
        } else if (holder is InviteUserViewHolder) {
            // Skips the connect header, the connected users and the invite header: with 2
            // connected users, position 4 gives index 1 and reads invitedUserList[0].
            val index = position - (connectedUserList.size + 1)
            val property = invitedUserList[index-1]
            val viewHolderItem = holder
            val binding = viewHolderItem.binding
            binding.user = property
            binding.checkBoxView.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxEdit.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxManage.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxBuy.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.checkBoxAdmin.setOnCheckedChangeListener(viewHolderItem.PermissionChangeListener())
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER_CONNECT -> {
                val inviteBinding: ItemConnectedUserHeaderBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_connected_user_header,
                    parent,
                    false
                )
                // Kept so the form inside the connected header can be reached through viewBinding.
                inviteFormBinding = inviteBinding
                viewHolder = ConnectHeaderHolder(inviteFormBinding)
            }
            TYPE_USER_CONNECT -> {
                val userBinding: ItemConnectedUserBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_connected_user,
                    parent,
                    false
                )
                viewHolder = ConnectUserViewHolder(userBinding)
            }
            TYPE_HEADER_INVITE -> {
                val header: ItemInvitedUserHeaderBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_invited_user_header,
                    parent,
                    false
                )
                viewHolder = InviteHeaderHolder(header)
            }
            TYPE_USER_INVITE -> {
                 val userBinding: ItemInvitedUserBinding = DataBindingUtil.inflate(
                     layoutInflater,
                     R.layout.item_invited_user,
                     parent,
                     false
                 )
                viewHolder = InviteUserViewHolder(userBinding)
            }
            else -> {
                // Any other view type is built as a connected-user row.
                val userBinding: ItemConnectedUserBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_connected_user,
                    parent,
                    false
                )
                viewHolder = ConnectUserViewHolder(userBinding)
            }
        }
        return viewHolder
    }

    /**
     * Null until the connected header row has been created.
     */
    val viewBinding: ItemConnectedUserHeaderBinding?
        get() = if (::inviteFormBinding.isInitialized) inviteFormBinding else null

    /**
     * Replaces the invited users shown below the connected ones.
     */
    fun setUserList(list: List<InvitedUsersProps>) {
        invitedUserList.clear()
        invitedUserList.addAll(list)
        // A full refresh is used because the list length moves every row after the invite header.
        notifyDataSetChanged()
    }

    /**
     * Replaces the connected users shown under the invite form.
     */
    fun setConnectedUserList(list: List<ConnectedUserProps>) {
        connectedUserList.clear()
        connectedUserList.addAll(list)
        // The connected count moves the invite header and every invited row, so all positions are
        // refreshed.
        notifyDataSetChanged()
    }

    /**
     * The adapter's context must be non-null here, or the !! throws a NullPointerException.
     */
    override fun swipeLeft(position: Int) {
        val context = this.context!!
        // Positions up to the connected count are connected users, since position 0 is the header;
        // with 2 connected users, positions 1 and 2 take this branch.
        if (position <= connectedUserList.size) {
            // The row is removed before the user confirms, so it disappears at once, and the item
            // is kept so it can be restored.
            val item = connectedUserList[position - 1]
            connectedUserList.removeAt(position - 1)
            notifyItemRemoved(position)
            context.showDialog(
                context.getString(R.string.alert),
                context.getString(R.string.item_delete_dialog_message),
                context.getString(R.string.app_settings_confirm_delete_positive_button),
                context.getString(R.string.no),
                {
                    // On confirm the connected user is deleted by id and the row stays removed.
                    viewModel.deleteInvitation(item.id)
                },
                {
                    // On decline the item goes back at its old list index and the same adapter
                    // position is reported as inserted.
                    connectedUserList.add(position - 1, item)
                    notifyItemInserted(position)
                }
            )
        } else {
            // Same offset as onBindViewHolder: with 2 connected users, position 4 gives index 1
            // and item invitedUserList[0].
            val index  = position - (connectedUserList.size + 1)
            val item = invitedUserList[index - 1]
            invitedUserList.removeAt(index - 1)
            notifyItemRemoved(position)
            context.showDialog(
                context.getString(R.string.alert),
                context.getString(R.string.item_delete_dialog_message),
                context.getString(R.string.app_settings_confirm_delete_positive_button),
                context.getString(R.string.no),
                {
                    // Invited users are deleted by email rather than by id.
                    viewModel.deleteInviteUserInvitation(item.email)
                },
                {
                    // Restores the invited user at its old index if the user declines.
                    invitedUserList.add(index - 1, item)
                    notifyItemInserted(position)
                }
            )
        }
    }

    /**
     * Holds a connected-user row; its listeners read and change the adapter's connectedUserList.
     */
    inner class ConnectUserViewHolder(val binding: ItemConnectedUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        inner class PermissionChangeListener : CompoundButton.OnCheckedChangeListener {

            /**
             * Acts only when the checkbox tag is a SecurityLevel and the change came from a press,
             * so checks set by data binding while a row is bound neither write back nor call the
             * view model.
             */
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                (buttonView?.tag as? SecurityLevel)?.let {
                    if (buttonView.isPressed) {
                        // Read at click time, so the item still matches the row after rows above
                        // it were removed or reinserted.
                        val index = absoluteAdapterPosition
                        val item = connectedUserList[index - 1]
                        when (it) {
                            SecurityLevel.VIEW -> item.isViewAccess = isChecked
                            SecurityLevel.EDIT -> item.isEditAccess = isChecked
                            SecurityLevel.MANAGE -> item.isManageAccess = isChecked
                            SecurityLevel.BUY -> item.isBuyAccess = isChecked
                            SecurityLevel.ADMIN -> item.isAdmin = isChecked
                        }
                        // Permission flags form a bit mask, the first level being the lowest bit
                        var roleId = StringBuilder()
                        // Digits are appended in enum declaration order, then reversed so the
                        // first level becomes the least significant digit before the base-2 parse;
                        // with five levels and only the first and third set, "10100" reverses to
                        // "00101" and roleId becomes 5.
                        SecurityLevel.values().forEach {
                            when (it) {
                                SecurityLevel.VIEW -> roleId.append(if (item.isViewAccess) 1 else 0)
                                SecurityLevel.EDIT -> roleId.append(if (item.isEditAccess) 1 else 0)
                                SecurityLevel.MANAGE -> roleId.append(if (item.isManageAccess) 1 else 0)
                                SecurityLevel.BUY -> roleId.append(if (item.isBuyAccess) 1 else 0)
                                SecurityLevel.ADMIN -> roleId.append(if (item.isAdmin) 1 else 0)
                            }
                        }
                        item.roleId = roleId.reverse().toString().toInt(2)
                        // The item is changed in place and that same object is handed to the view
                        // model.
                        viewModel.onPermissionChanged(item)
                    }
                }
            }

        }
    }

    /**
     * onBindViewHolder gives this header only the view model, no list data.
     */
    inner class ConnectHeaderHolder(val binding: ItemConnectedUserHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Bound like the connected header, with just the view model.
     */
    inner class InviteHeaderHolder(val binding: ItemInvitedUserHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class InviteUserViewHolder(val binding: ItemInvitedUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same press and tag rules as the connected-user listener, but it looks up and
         * reports items from invitedUserList.
         */
        inner class PermissionChangeListener : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                (buttonView?.tag as? SecurityLevel)?.let {
                    if (buttonView.isPressed) {
                        val index = absoluteAdapterPosition
                        // Same offset as onBindViewHolder: with 2 connected users, position 4 maps
                        // to invitedUserList[0].
                        val item = invitedUserList[index - (connectedUserList.size + 1) - 1]
                        when (it) {
                            SecurityLevel.VIEW -> item.isViewAccess = isChecked
                            SecurityLevel.EDIT -> item.isEditAccess = isChecked
                            SecurityLevel.MANAGE -> item.isManageAccess = isChecked
                            SecurityLevel.BUY -> item.isBuyAccess = isChecked
                            SecurityLevel.ADMIN -> item.isAdmin = isChecked
                        }
                        // Permission flags form a bit mask, the first level being the lowest bit
                        var roleId = StringBuilder()
                        SecurityLevel.values().forEach {
                            when (it) {
                                SecurityLevel.VIEW -> roleId.append(if (item.isViewAccess) 1 else 0)
                                SecurityLevel.EDIT -> roleId.append(if (item.isEditAccess) 1 else 0)
                                SecurityLevel.MANAGE -> roleId.append(if (item.isManageAccess) 1 else 0)
                                SecurityLevel.BUY -> roleId.append(if (item.isBuyAccess) 1 else 0)
                                SecurityLevel.ADMIN -> roleId.append(if (item.isAdmin) 1 else 0)
                            }
                        }
                        // Same bit order as for connected users: the first declared level is the
                        // lowest bit.
                        item.roleId = roleId.reverse().toString().toInt(2)
                        // Invited users report through a separate view model call from connected
                        // ones.
                        viewModel.onPermissionInviteChanged(item)
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Shares the value -1 with TYPE_HEADER_CONNECT, so onCreateViewHolder builds a connected
         * header row for it.
         */
        private const val TYPE_NONE = -1
        private const val TYPE_HEADER_CONNECT = -1
        private const val TYPE_USER_CONNECT = 1
        private const val TYPE_HEADER_INVITE = -4
        private const val TYPE_USER_INVITE = 2
    }
}
