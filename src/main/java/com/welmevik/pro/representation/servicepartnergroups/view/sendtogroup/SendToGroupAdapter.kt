/*
 * Shows a mixed list of rows, either groups to copy to, settings to copy, or an empty-state
 * placeholder, and collects what the user ticks for the view model. The view type of each row
 * follows the class of its item in groupList, and onBindViewHolder casts that item back to match.
 * Tapping a group row adds or removes a CopySpGroupRequest in list, and tapping a setting row puts
 * or removes an entry in settingMap. After each tap the whole collection is written to the view
 * model and every row is rebound.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicemenusystem.props.SendToGroupProps
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemAssignGroupBinding
import com.welmevik.pro.databinding.ItemNoGroupsBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel

import java.util.ArrayList

class SendToGroupAdapter(val viewModel: SPGroupsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; items that are neither SendToGroupProps nor NoGroupProps get view
     * type 1 and must be AssignGroupProps, or the cast in onBindViewHolder throws.
     */
    val groupList = ArrayList<Any>()
    val list = ArrayList<CopySpGroupRequest>()
    /**
     * Keyed by setting id, so tapping the same setting again replaces or removes its one entry
     * rather than adding a second.
     */
    val settingMap = hashMapOf<String, RawParameters>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Setting rows and group rows use the same layout; only the holder class differs,
            // which picks the bind branch.
            0 -> {
                val binding = DataBindingUtil.inflate<ItemAssignGroupBinding>(
                    inflater,
                    R.layout.item_assign_group, parent, false
                )
                SettingsViewHolder(binding)
            }
            2 -> {
                val binding: ItemNoGroupsBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_no_groups, parent, false
                    )
                NoGroupViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemAssignGroupBinding>(
                    inflater,
                    R.layout.item_assign_group, parent, false
                )
                AssignGroupViewHolder(binding)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = groupList[position]
        return when (item) {
            is SendToGroupProps -> 0
            is NoGroupProps -> 2
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AssignGroupViewHolder) {
            // Pixel margins and click handling are set up again on every bind because holders of
            // this type are not recycled.
            val item = groupList[position] as AssignGroupProps

            val layoutParam = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            holder.binding.apply {
                noGroup.text = item.groupName
                // Indent nested groups by their level
                layoutParam.setMargins(
                    item.level * 80,
                    8,
                    10,
                    0
                )
                parentLayout.setPadding(
                    10,
                    10,
                    10,
                    10
                )
                parentLayout.layoutParams = layoutParam
                root.setOnClickListener {
                    item.isSelected = !item.isSelected
                    when (item.isSelected) {
                        // The group's top-level id comes from its parent when it has one, and is
                        // the group's own id when it has none.
                        true -> list.add(
                            CopySpGroupRequest(
                                topLevelId = item.parent?.topLevelGroupId ?: item.groupId,
                                targetGroupId = item.groupId
                            )
                        )
                        else -> list.remove(
                            CopySpGroupRequest(
                                topLevelId = item.parent?.topLevelGroupId ?: item.groupId,
                                targetGroupId = item.groupId
                            )
                        )
                    }
                    viewModel.selectedSystemsForCopyList.value = list
                    // Every row is rebound, so each tick icon and the empty-list reset below run
                    // again.
                    notifyDataSetChanged()
                }

                // When nothing is selected, any flag left set on the item is cleared, so the row
                // shows as unticked.
                if (list.isEmpty()) {
                    item.isSelected = false
                }
                imageCheck.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
            // These rows are kept out of the recycler pool.
            holder.setIsRecyclable(false)
        } else if (holder is SettingsViewHolder) {
            val item = groupList[position] as SendToGroupProps
            holder.binding.apply {
                noGroup.text = item.title
                root.setOnClickListener {
                    item.isSelected = !item.isSelected
                    when (item.isSelected) {
                        // The chosen value and unit are captured when the row is ticked; they are
                        // not read again later.
                        true -> settingMap[item.id] =
                            RawParameters(value = item.value, unit = item.unit)
                        else -> settingMap.remove(item.id)
                    }
                    viewModel.selectedSettingsForCopyList.value = settingMap
                    notifyDataSetChanged()
                }

                if (settingMap.isEmpty()) {
                    item.isSelected = false
                }
                imageCheck.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
        } else if (holder is NoGroupViewHolder) {
            holder.binding.props = groupList[position] as NoGroupProps
        }
    }


    inner class AssignGroupViewHolder(val binding: ItemAssignGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingsViewHolder(val binding: ItemAssignGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NoGroupViewHolder(val binding: ItemNoGroupsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
