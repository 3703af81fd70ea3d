/*
 * Holds the action-setting row's data binding so an adapter can reach its views after inflation.
 */
package com.welmevik.appsettings.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.databinding.ItemSettingActionBinding

class ActionSettingViewHolder(val binding: ItemSettingActionBinding) :
    RecyclerView.ViewHolder(binding.root)
