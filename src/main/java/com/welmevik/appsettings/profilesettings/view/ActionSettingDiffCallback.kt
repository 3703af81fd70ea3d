/*
 * Lets a ListAdapter compare setting rows so only changed rows are redrawn.
 */
package com.welmevik.appsettings.profilesettings.view

import androidx.recyclerview.widget.DiffUtil
import com.welmevik.appsettings.appearance.props.ActionSettingProps

class ActionSettingDiffCallback : DiffUtil.ItemCallback<ActionSettingProps>() {
    /**
     * Identity is the title alone, so a retitled row counts as removed and inserted.
     */
    override fun areItemsTheSame(
        oldItem: ActionSettingProps,
        newItem: ActionSettingProps
    ) = oldItem.title == newItem.title

    /**
     * Relies on the equals of the props.
     */
    override fun areContentsTheSame(
        oldItem: ActionSettingProps,
        newItem: ActionSettingProps
    ) = oldItem == newItem
}
