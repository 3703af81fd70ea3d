/*
 * Shows one row per permission entry, with the client id as its title and read and write scope
 * labels that appear only when the entry's scopes include that scope. The owning screen fills
 * mList and triggers the refresh, and rows read from it by position. A left swipe asks the shared
 * view model to delete the permission by client id, then drops the row locally without waiting for
 * the result.
 */
package com.welmevik.appsettings.profilesettings.permissions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.databinding.ItemPermissionBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.network.model.common.PermissionScope
import com.welmevik.network.model.common.Permissions
import com.welmevik.pro.R

class PermissionAdapter(
    private val viewModel: ProfileSettingsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {

    var mList = arrayListOf<Permissions>()

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? PermissionViewHolder)?.let {
            val permissions = mList[position]
            it.binding.apply {
                titleTxv.text = permissions.clientId

                // A null or empty scope list hides both labels, because the safe-call result is
                // compared with true.
                scopeReadTxv.isVisible =
                    !permissions.scopes.isNullOrEmpty() && permissions.scopes?.contains(
                        PermissionScope.READSYSTEM
                    ) == true
                scopeWriteTxv.isVisible =
                    !permissions.scopes.isNullOrEmpty() && permissions.scopes?.contains(
                        PermissionScope.WRITESYSTEM
                    ) == true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            DataBindingUtil.inflate<ItemPermissionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_permission,
                parent,
                false
            )

        return PermissionViewHolder(itemBinding)
    }

    override fun swipeLeft(position: Int) {
        // When clientId is null, no delete request is sent, but the row is still removed below.
        mList[position].clientId?.let {
            viewModel.deleteUserPermission(permissionId = it)
        }
        // The list must shrink before notifyItemRemoved, so that getItemCount already matches the
        // change that was announced.
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class PermissionViewHolder(val binding: ItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root)

}
