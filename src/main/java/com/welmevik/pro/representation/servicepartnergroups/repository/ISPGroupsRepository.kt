package com.welmevik.pro.representation.servicepartnergroups.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps

import java.util.ArrayList

/**
 * Repository for service partner groups. Each call reports its outcome through repositoryState and
 * the LiveData getters instead of returning a value.
 */
interface ISPGroupsRepository {
    /**
     * The element type is not fixed here, so observers must check what the implementation actually
     * posts.
     */
    val repositoryState: MutableLiveData<*>
    fun fetchGroups()
    fun getGroupList(): MutableLiveData<MutableList<SPParentGroup>?>
    fun getSystemList(): MutableLiveData<ArrayList<AddSystemToGroupProps>>
    fun fetchSystemsToAddToGroups()
    /**
     * The systemIds are sent together with the new child group request.
     */
    fun createNewServicePartnerChildGroup(
        servicePartnerNewChildGroupRequest: ServicePartnerNewChildGroupRequest,
        systemIds: ArrayList<String>
    )

    fun createNewTopLevelServiceGroup(topLevelGroupName: String, systemIds: ArrayList<String>)
    fun addChildGroup(
        parentGroupId: String?,
        childGroupId: String,
        topLevelGroupName: String,
        systemIds: ArrayList<String>
    )

    /**
     * The multiple child ids may contain nulls.
     */
    fun addMultipleChildGroups(
        parentGroupId: String,
        childGroupId: String,
        multipleChildIds: ArrayList<String?>
    )

    /**
     * Moves a group or system between parents. The removed and added ordered ids carry the new
     * ordering.
     */
    fun handleRelationship(
        targetParentId: String,
        newTargetId: String,
        targetGroupId: String,
        removedOrderedIds: ArrayList<String?>,
        addedOrderedSystemIds: String,
        systemIdToRemove: String,
    )

    /**
     * forceDelete is passed through with the request together with the parent and child ids.
     */
    fun deleteGroupRelationship(
        spDeleteChildGroupRequest: SPDeleteChildGroupRequest,
        parentGroupId: String,
        childGroupId: String,
        forceDelete: Boolean
    )

    fun copySpGroupSchedule(targetGroupId: String, copyScheduleJsonObjects: ArrayList<CopySpGroupRequest>)
    fun copySpGroupSettings(groupId: String, copySettingKeys: CopySpSystemMenuRequest)
    fun deleteTopLevelGroup(groupId: String)
    /**
     * The systemId comes before the groupId here, unlike most other calls.
     */
    fun changeGroupName(systemId: String, newName: String,  groupId: String)
}
