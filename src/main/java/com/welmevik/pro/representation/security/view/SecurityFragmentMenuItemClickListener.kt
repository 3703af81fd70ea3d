/*
 * Turns a security-level popup choice into two updates: the button text gets the matching string,
 * and the fragment's view model gets the matching SecurityLevel roleId. The listener keeps no
 * state of its own between clicks.
 */
package com.welmevik.pro.representation.security.view

import android.view.MenuItem
import android.widget.PopupMenu
import com.google.android.material.button.MaterialButton
import com.welmevik.pro.R
import com.welmevik.pro.representation.security.SecurityLevel

/**
 * Maps a popup menu choice to the button label and the role id held in the view model.
 */
class SecurityFragmentMenuItemClickListener(
    private val view: MaterialButton,
    private val fragment: SecurityFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Unknown item ids leave both label and level unchanged.
        when (item.itemId) {
            // Viewer and manager read the string through the nullable context, so on a detached
            // fragment the label becomes null while the level is still written.
            R.id.action_viewer -> {
                view.text = fragment.context?.getString(R.string.viewer)
                fragment.mViewModel.securityLevel.value = SecurityLevel.VIEW.roleId
            }
            R.id.action_manager -> {
                view.text = fragment.context?.getString(R.string.manager)
                fragment.mViewModel.securityLevel.value = SecurityLevel.MANAGE.roleId
            }
            R.id.action_admin -> {
                // Fragment.getString needs an attached context and throws IllegalStateException
                // otherwise, before the level is set.
                view.text = fragment.getString(R.string.security_level_admin)
                fragment.mViewModel.securityLevel.value = SecurityLevel.ADMIN.roleId
            }
            R.id.action_buy -> {
                view.text = fragment.getString(R.string.security_level_buy)
                fragment.mViewModel.securityLevel.value = SecurityLevel.BUY.roleId
            }
            R.id.action_edit -> {
                view.text = fragment.getString(R.string.security_level_edit)
                fragment.mViewModel.securityLevel.value = SecurityLevel.EDIT.roleId
            }
        }
        // Every click is reported as handled, even unmatched items.
        return true
    }
}
