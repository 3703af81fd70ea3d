/*
 * Keeps service-partner group data in LiveData and runs each group operation as a network call on
 * a background coroutine. Most operations set LOADING first. Their coroutine then posts one result
 * state (SUCCESS, GROUP_CREATED, GROUP_DELETED, SETTING_SENT, SCHEDULE_SENT or ERROR) to the
 * single state object that observers read through repositoryState. Fetched lists go to groupList
 * or systemList. Several operations call others from inside their coroutine, such as create or
 * attach handing off to addMultipleChildGroups, so the state a caller sees comes from the last
 * call in that chain. All operations write the same state object, so when two run at once,
 * observers see whichever result was posted last.
 */
package com.welmevik.pro.representation.servicepartnergroups.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each call starts its own coroutine in GlobalScope on Dispatchers.IO. Nothing is tied to a
 * lifecycle, so a request keeps running and posting after the screen that started it is gone.
 */
class SPGroupsRepository (
    private val networkService: INetworkService
): ISPGroupsRepository {

    /**
     * Filled only by fetchSystemsToAddToGroups and replaced as a whole on each successful fetch.
     */
    override val systemList = MutableLiveData<ArrayList<AddSystemToGroupProps>>()

    private val mNetworkState: MutableLiveData<SPGroupsRepositoryState> =
        MutableLiveData<SPGroupsRepositoryState>()
    /**
     * This is the same LiveData object as mNetworkState, so observers see every state written
     * below.
     */
    override val repositoryState: MutableLiveData<SPGroupsRepositoryState> = mNetworkState

    private val mGroupList = MutableLiveData<ArrayList<Group>>()
    override val groupList: MutableLiveData<ArrayList<Group>> = mGroupList


    /**
     * Sets the state directly, so it must be called on the main thread. A result that is neither
     * Success nor Error leaves the state at LOADING.
     */
    override fun fetchGroups() {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchServicePartnerGroupsAsync()
            if (result is NetworkRequestResult.Success) {
                // A new list is built on each call, so groupList is replaced, never appended to.
                val DTOListSuccess: ArrayList<Group> = arrayListOf()

                // Only groups without a parent are top-level groups
                DTOListSuccess.addAll(result.data
                    .filter {
                        it.parentGroups.isNullOrEmpty()
                    })
                // The list is posted before SUCCESS, so an observer reacting to SUCCESS finds the
                // new groups already queued.
                mGroupList.postValue(DTOListSuccess)
                mNetworkState.postValue(SPGroupsRepositoryState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Uses the same endpoint as fetchGroups but keeps every entry whose vertexType is not
     * SP_GROUP, top-level or not. For example, three entries of which one is SP_GROUP give a
     * two-item systemList.
     */
    override fun fetchSystemsToAddToGroups() {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchServicePartnerGroupsAsync()
            if (result is NetworkRequestResult.Success) {
                val DTOListSuccess: ArrayList<AddSystemToGroupProps> = arrayListOf()
                result.data.forEach {
                    if (it.vertexType != VertexType.SP_GROUP) {
                        // A null invitation user name becomes an empty string. The second argument
                        // is always empty and the last is always false for every item.
                        val item = AddSystemToGroupProps(
                            it.name,
                            "",
                            it.serialNumber,
                            it.invitationUserName.orEmpty(),
                            it.id,
                            false
                        )
                        DTOListSuccess.add(item)
                    }
                }
                systemList.postValue(DTOListSuccess)
                mNetworkState.postValue(SPGroupsRepositoryState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Both Success and SuccessWithoutBody count as done here, and the state posted is SETTING_SENT
     * rather than SUCCESS.
     */
    override fun copySpGroupSettings(menuId: String, request: CopySpSystemMenuRequest) {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.copySystemMenuSettingsAsync(menuId, request)
            if (result is NetworkRequestResult.Success ||
                result is NetworkRequestResult.SuccessWithoutBody
            ) {
                mNetworkState.postValue(SPGroupsRepositoryState.SETTING_SENT)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Same pattern as copySpGroupSettings, but success posts SCHEDULE_SENT.
     */
    override fun copySpGroupSchedule(
        groupId: String,
        selectedGroups: ArrayList<CopySpGroupRequest>
    ) {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.copySpGroupSchedule(groupId, selectedGroups)

            if (result is NetworkRequestResult.Success ||
                result is NetworkRequestResult.SuccessWithoutBody
            ) {
                mNetworkState.postValue(SPGroupsRepositoryState.SCHEDULE_SENT)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Sets no LOADING and posts nothing on success, so only an Error changes the state. Otherwise
     * observers keep whatever state was there before.
     */
    override fun changeGroupName(
        topLevelGroupId: String,
        groupId: String,
        groupName: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val result = networkService.changeSpGroupName(topLevelGroupId, groupId, groupName)
            if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Sets no LOADING of its own. addChildGroup, createNewServicePartnerChildGroup and
     * createNewTopLevelServiceGroup reach it from inside their coroutines after LOADING was
     * already set. Both success kinds end in GROUP_CREATED.
     */
    override fun addMultipleChildGroups(topLevelGroupId: String,
                                        parentGroupId: String,
                                        childGroups: ArrayList<String>) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.addMultipleChildGroups(
                topLevelGroupId, parentGroupId, childGroups
            )

            if (result is NetworkRequestResult.Success) {
                mNetworkState.postValue(SPGroupsRepositoryState.GROUP_CREATED)
            } else if (result is NetworkRequestResult.SuccessWithoutBody){
                mNetworkState.postValue(SPGroupsRepositoryState.GROUP_CREATED)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * childGroups is a single id: it is attached under parentGroupId, then used as the parent for
     * every id in systemList.
     */
    override fun addChildGroup(
        topLevelGroupId: String,
        parentGroupId: String,
        childGroups: String,
        systemList: ArrayList<String>
    ) {
        // Uses postValue because handleRelationship calls this from an IO coroutine, where
        // LiveData does not allow setting the value directly. LiveData delivers only the latest
        // pending posted value, so a quick LOADING can be replaced by the final state before any
        // observer sees it.
        mNetworkState.postValue(SPGroupsRepositoryState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.addChildGroup(topLevelGroupId, parentGroupId, childGroups)

            if (result is NetworkRequestResult.Success ||
                result is NetworkRequestResult.SuccessWithoutBody
            ) {
                // The new child group's id becomes the parent for the systems. After this call,
                // the state comes only from addMultipleChildGroups, as GROUP_CREATED or ERROR. A
                // SuccessWithoutBody result from addChildGroup is handled the same way.
                addMultipleChildGroups(topLevelGroupId, childGroups, systemList)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * The childId from the response becomes the parent of childArray. For example, topLevelGroupId
     * "t1", response childId "c9" and childArray ["a","b"] lead to
     * addMultipleChildGroups("t1","c9",["a","b"]).
     */
    override fun createNewServicePartnerChildGroup(
        request: ServicePartnerNewChildGroupRequest,
        childArray: ArrayList<String>
    ) {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.createServicePartnerNewChildGroup(request)
            // Only Success is handled because result.data is needed. A SuccessWithoutBody result
            // leaves the state at LOADING.
            if (result is NetworkRequestResult.Success) {

                // childArray is non-null, so this is just an empty check: an empty array skips the
                // second call and reports GROUP_CREATED at once.
                when (childArray.isNullOrEmpty()) {
                    false -> {
                        addMultipleChildGroups(
                            request.topLevelGroupId,
                            result.data.childId,
                            childArray
                        )
                    }
                    true -> {
                        mNetworkState.postValue(SPGroupsRepositoryState.GROUP_CREATED)
                    }
                }
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * The new group is its own top level, so its id is passed twice. A response id "g1" with
     * childArray ["s1"] leads to addMultipleChildGroups("g1","g1",["s1"]).
     */
    override fun createNewTopLevelServiceGroup(groupName: String, childArray: ArrayList<String>) {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.createServicePartnerGroup(groupName)
            // As with child creation, only a Success with data continues, and any other non-Error
            // result leaves LOADING.
            if (result is NetworkRequestResult.Success) {

                when (childArray.isNullOrEmpty()) {
                    false -> {
                        addMultipleChildGroups(
                            result.data.id,
                            result.data.id,
                            childArray
                        )
                    }
                    true -> {
                        mNetworkState.postValue(SPGroupsRepositoryState.GROUP_CREATED)
                    }
                }
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Always detaches groupId from parentGroupId first. The delete runs only after that detach
     * succeeds, so a failed detach posts ERROR and deletes nothing.
     */
    override fun deleteGroupRelationship(
        request: SPDeleteChildGroupRequest,
        parentGroupId: String,
        groupId: String,
        isDeleteRequest: Boolean
    ) {
        mNetworkState.value = SPGroupsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.deleteChildGroupAsync(parentGroupId, groupId)
            if (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) {
                when (isDeleteRequest) {
                    true -> {
                        // The final GROUP_DELETED or ERROR then comes from deleteTopLevelGroup,
                        // which also posts LOADING again.
                        deleteTopLevelGroup(groupId)
                    }
                    false -> {
                        mNetworkState.postValue(SPGroupsRepositoryState.GROUP_DELETED)
                    }
                }
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Uses postValue because deleteGroupRelationship calls this from an IO coroutine.
     */
    override fun deleteTopLevelGroup(groupId: String) {
        mNetworkState.postValue(SPGroupsRepositoryState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.deleteTopLevelGroupAsync(groupId)

            if (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) {
                mNetworkState.postValue(SPGroupsRepositoryState.GROUP_DELETED)
            } else if (result is NetworkRequestResult.Error) {
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
            }
        }
    }

    /**
     * Runs three network calls in sequence, each only after the previous one succeeds: detach,
     * then addChildGroup under targetParentGroupId, then addMultipleChildGroups of systemList
     * under the moved group. Moving "g2" from "p1" to "p3" in top level "t" with systems ["s1"]
     * gives deleteChildGroup(p1,g2), addChildGroup(t,p3,g2) and addMultipleChildGroups(t,g2,[s1]).
     */
    override fun handleRelationship(
        parentGroupId: String,
        groupId: String,
        topLevelGroupId: String,
        systemList: ArrayList<String>,
        targetParentGroupId: String,
        originalTopLevelGroupId: String
    ) {
        mNetworkState.postValue(SPGroupsRepositoryState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val removeRelationship = networkService.deleteChildGroupAsync(parentGroupId, groupId)
            // Move the group to the new parent; if it cannot be detached from its old parent it
            // stays there, and ERROR is posted
            if (removeRelationship is NetworkRequestResult.Success || removeRelationship is NetworkRequestResult.SuccessWithoutBody) {
                // If a later step fails, the group has already been detached from parentGroupId
                // and is not reattached there. ERROR is posted instead.
                addChildGroup(topLevelGroupId, targetParentGroupId, groupId, systemList)
            }else if(removeRelationship is NetworkRequestResult.Error)
                mNetworkState.postValue(SPGroupsRepositoryState.ERROR)
        }
    }
}
