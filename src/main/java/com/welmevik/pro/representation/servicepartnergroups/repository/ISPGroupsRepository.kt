/*
 * Declares the contract for a groups data source. Callers invoke fetch and mutation functions,
 * none of which returns a value, and watch three MutableLiveData holders for outcomes.
 * repositoryState carries progress and result kind, groupList carries fetched groups, and
 * systemList carries systems offered for adding to groups.
 */
package com.welmevik.pro.representation.servicepartnergroups.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps

import java.util.ArrayList

interface ISPGroupsRepository {
    /**
     * Typed as mutable, so any holder of the repository, not only the implementation, can post a
     * state value.
     */
    val repositoryState: MutableLiveData<SPGroupsRepositoryState>
    val groupList: MutableLiveData<ArrayList<Group>>
    val systemList: MutableLiveData<ArrayList<AddSystemToGroupProps>>
    fun fetchGroups()
    fun fetchSystemsToAddToGroups()
    fun createNewServicePartnerChildGroup(
        request: ServicePartnerNewChildGroupRequest,
        childArray: ArrayList<String>
    )

    fun createNewTopLevelServiceGroup(groupName: String, childArray: ArrayList<String>)
    /**
     * Takes a single child group id as a String together with a list of systems.
     * addMultipleChildGroups instead takes a list of ids and no systems.
     */
    fun addChildGroup(
        topLevelGroupId: String,
        parentGroupId: String,
        childGroups: String,
        systemList: ArrayList<String>
    )

    fun addMultipleChildGroups(
        topLevelGroupId: String,
        parentGroupId: String,
        childGroups: ArrayList<String>
    )

    /**
     * Receives both the current parent and top-level ids and the target parent and original
     * top-level ids. This lets an implementation see where a group sits now and where it goes.
     */
    fun handleRelationship(
        parentGroupId: String,
        groupId: String,
        topLevelGroupId: String,
        systemList: ArrayList<String>,
        targetParentGroupId: String,
        originalTopLevelGroupId: String
    )

    fun deleteGroupRelationship(
        request: SPDeleteChildGroupRequest,
        parentGroupId: String,
        groupId: String,
        isDeleteRequest: Boolean
    )

    fun copySpGroupSchedule(groupId: String, selectedGroups: ArrayList<CopySpGroupRequest>)
    fun copySpGroupSettings(menuId: String, request: CopySpSystemMenuRequest)
    fun deleteTopLevelGroup(groupId: String)
    fun changeGroupName(topLevelGroupId: String, groupId: String, groupName: String)
}
