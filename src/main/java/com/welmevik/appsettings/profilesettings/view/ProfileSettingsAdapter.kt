/*
 * Feeds a RecyclerView with setting rows, each showing a title and reacting to taps. Submitted
 * lists are diffed by title through ActionSettingDiffCallback, and every row uses the same view
 * holder and layout regardless of view type.
 */
package com.welmevik.appsettings.profilesettings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.ItemSettingActionBinding
import com.welmevik.appsettings.view.viewholder.ActionSettingClickListener
import com.welmevik.appsettings.view.viewholder.ActionSettingViewHolder
import com.welmevik.pro.R

class ProfileSettingsAdapter :
    ListAdapter<ActionSettingProps, RecyclerView.ViewHolder>(ActionSettingDiffCallback()) {

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes this holder type.
        val actionSettingViewHolder = holder as ActionSettingViewHolder
        val item = currentList[position]
        actionSettingViewHolder.apply {
            binding.title = item.title
            // A new listener on each bind keeps taps tied to the item now at this position, not to
            // a recycled one.
            binding.root.setOnClickListener(ActionSettingClickListener(item))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActionSettingViewHolder(inflateBinding(parent))
    }

    private fun inflateBinding(
        parent: ViewGroup,
    ): ItemSettingActionBinding {
        // attachToParent is false because the RecyclerView adds the view itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_action,
            parent,
            false
        )
    }
}
