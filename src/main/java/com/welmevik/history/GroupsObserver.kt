/*
 * Turns each emitted list of groups into display props for the groups fragment's adapter. It first
 * scans for any group of vertex type SP_GROUP. If one exists, every SP_GROUP without parent groups
 * becomes an open, level-0 top-level GroupProps. Otherwise a single NoGroupProps carrying the "no
 * groups" text is shown. The adapter is handed a freshly built list on every change.
 */
package com.welmevik.history

import androidx.lifecycle.Observer

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.pro.R
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsFragment

class GroupsObserver(private val fragment: SPGroupsFragment) :
    Observer<ArrayList<Group>> {

    override fun onChanged(list: ArrayList<Group>) {
        val props = mutableListOf<Any>()
        // Starts true so that an empty list, or one with no SP_GROUP entries, falls through to the
        // no-groups branch below.
        var isNoClaimedGroupAvailable = true

        if (list.isNotEmpty()) {
            for (top in list) {
                if (top.vertexType == VertexType.SP_GROUP) {
                    isNoClaimedGroupAvailable = false
                    break
                }
            }
        }

        if (list.isNotEmpty() && !isNoClaimedGroupAvailable) {
            list.forEach { topGroup ->
                if (topGroup.vertexType == VertexType.SP_GROUP && topGroup.parentGroups.isNullOrEmpty()) {
                    props += GroupProps(
                        topGroup.id,
                        topGroup.name,
                        GroupType.EXISTING_TOP_LEVEL_GROUP,
                        topGroup.parentGroups,
                        topGroup.childGroups,
                        groupLevel = 0,
                        alarm = topGroup.alarm,
                        isFirmwareUpdateAvailable = topGroup.isFirmwareUpdateAvailable,
                        online = topGroup.online,
                        isOpen = true
                    )
                }
            }
        } else {
            props += NoGroupProps(fragment.getString(R.string.sp_no_groups))
        }
        fragment.groupsAdapter.updateUI(props)
    }

}
