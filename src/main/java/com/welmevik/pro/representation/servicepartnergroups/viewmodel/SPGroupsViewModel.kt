/*
 * Holds the screen state for creating, editing, deleting and copying to service-partner groups,
 * and turns repository states into UI flags and one-shot events. Each action first checks the
 * network; with none it posts a no-connection event, otherwise it passes ids built from the
 * screen's picked values to the repository. Results come back only through
 * repository.repositoryState, which the init block maps onto the progress flags and
 * actionObservable. Group lists and systems come straight from the repository's LiveData, while
 * the group being built lives in currentGroupName, currentSelectedGroup and selectedSystemList
 * until resetViews clears them.
 */
package com.welmevik.pro.representation.servicepartnergroups.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.ServicePartnerNewChildGroupProps
import com.welmevik.pro.representation.servicepartnergroups.repository.ISPGroupsRepository
import com.welmevik.pro.representation.servicepartnergroups.repository.SPGroupsRepositoryState

class SPGroupsViewModel(
    private val repository: ISPGroupsRepository,
    private val connectionService: IConnectionService,
    val groupManager: IGroupPrefManager
) : ViewModel(), ISPGroupsViewModel {

    override val progressBarVisibility = MutableLiveData<Boolean>()
    override val showRefreshProgress = MutableLiveData<Boolean>()
    val filteredList = MutableLiveData<ArrayList<Any>>()
    val searchTerms = MutableLiveData<List<String>>()
    /**
     * Read by copySchedule and copySettings; a null value is sent as an empty list, and likewise
     * the settings map below as an empty map.
     */
    val selectedSystemsForCopyList = MutableLiveData<ArrayList<CopySpGroupRequest>>()
    val selectedSettingsForCopyList = MutableLiveData<HashMap<String, RawParameters>>()
    /**
     * Carries the one-shot UI events, both those mapped from repository states and the
     * no-connection events posted by the actions, each wrapped in a fresh Event.
     */
    val actionObservable: MediatorLiveData<Event<SPGroupsViewModelEvent>>
    val groupMediator: LiveData<ArrayList<Group>>
    val systemList: MutableLiveData<ArrayList<AddSystemToGroupProps>>
    /**
     * A plain list, not LiveData, so changes raise no update; it is read only when a group is
     * created or saved, and emptied by resetViews.
     */
    val selectedSystemList: ArrayList<AddSystemToGroupProps> = ArrayList<AddSystemToGroupProps>()
    val currentGroupName = MutableLiveData<String>()
    val currentSelectedGroup = MutableLiveData<ServicePartnerNewChildGroupProps>()
    val selectedGroupToEdit = MutableLiveData<ServicePartnerNewChildGroupProps>()

    /**
     * ERROR, SUCCESS and GROUP_CREATED clear both progress flags, GROUP_DELETED, SETTING_SENT and
     * SCHEDULE_SENT clear only progressBarVisibility, and LOADING sets only that flag.
     */
    init {
        actionObservable = MediatorLiveData()
        // The source callback runs on the main thread, so values are set directly here, whereas
        // the network checks use postValue.
        actionObservable.addSource(repository.repositoryState) {
            // States not listed below are ignored and leave the flags as they are.
            when (it) {
                SPGroupsRepositoryState.ERROR -> {
                    progressBarVisibility.value = false
                    showRefreshProgress.value = false
                    actionObservable.value = Event(SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE)
                }
                SPGroupsRepositoryState.LOADING -> {
                    progressBarVisibility.value = true
                }
                SPGroupsRepositoryState.SUCCESS -> {
                    progressBarVisibility.value = false
                    showRefreshProgress.value = false
                }
                SPGroupsRepositoryState.GROUP_CREATED -> {
                    progressBarVisibility.value = false
                    showRefreshProgress.value = false
                    actionObservable.value = Event(SPGroupsViewModelEvent.GROUP_CREATED)
                }
                SPGroupsRepositoryState.GROUP_DELETED -> {
                    progressBarVisibility.value = false
                    actionObservable.value = Event(SPGroupsViewModelEvent.DELETED_SUCCESSFULLY)
                }
                SPGroupsRepositoryState.SETTING_SENT ->{
                    progressBarVisibility.value = false
                    actionObservable.value= Event(SPGroupsViewModelEvent.SETTING_SUCCESS)
                }
                SPGroupsRepositoryState.SCHEDULE_SENT ->{
                    progressBarVisibility.value = false
                    actionObservable.value= Event(SPGroupsViewModelEvent.SCHEDULE_SUCCESS)
                }
                else -> {
                }
            }
        }
        // These are the repository's own LiveData objects, assigned by reference, so updates made
        // there reach observers of this view model.
        groupMediator = repository.groupList
        systemList = repository.systemList
    }

    fun fetchGroups() {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchGroups()
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }

    /**
     * Adds or removes one system from the selection, matching by deviceId. With device A already
     * selected: adding A does nothing, adding B appends it, removing A takes it out, and removing
     * C does nothing.
     */
    fun handleGroupSystem(systemProps: AddSystemToGroupProps, isAddGroup: Boolean) {

        var isExist = false
        if (selectedSystemList.isNotEmpty()) {
            for (system in selectedSystemList) {
                if (system.deviceId == systemProps.deviceId) {
                    isExist = true
                    break
                }
            }
        }
        // Removal passes the given props object to the list, while the check above compares only
        // deviceId.
        if (isExist && !isAddGroup) {
            selectedSystemList.remove(systemProps)
        } else if (isAddGroup && !isExist) {
            selectedSystemList.add(systemProps)
        }
    }

    fun deleteChildGroup(parentId: String?, groupId: String, removeAll: Boolean) {
        if (connectionService.isNetworkAvailable()) {
            // A null parentId becomes an empty string in both the request and the repository call.
            val request = SPDeleteChildGroupRequest(parentId.orEmpty(), groupId)
            repository.deleteGroupRelationship(request, parentId.orEmpty(), groupId, removeAll)
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }

    /**
     * Removes a top-level group and all it holds.
     */
    fun deleteTopLevelGroup(groupId: String) {
        if (connectionService.isNetworkAvailable()) {
            repository.deleteTopLevelGroup(groupId)
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }

    /**
     * Loads the systems that can be put into a group; they arrive through systemList.
     */
    fun getSystemsToAddToGroup() {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchSystemsToAddToGroups()
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }

    /**
     * Creates the group named in currentGroupName with the selected systems: a top-level group, or
     * a child of the group picked in currentSelectedGroup.
     */
    fun addSystemToNewGroup() {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
            return
        }
        val groupName = currentGroupName.value.orEmpty()
        // Only device ids are sent, in the order the systems were selected.
        val systemIds = ArrayList(selectedSystemList.map { it.deviceId })
        val target = currentSelectedGroup.value
        // No picked group, or the new-top-level choice, gives a top-level group; any other pick
        // makes a child group.
        if (target == null || target.groupType == GroupType.NEW_TOP_LEVEL_GROUP) {
            repository.createNewTopLevelServiceGroup(groupName, systemIds)
        } else {
            // The first request argument falls back to the picked group's own id when it has no
            // target parent, so groupId g2 with no target parent gives (g2, g2, name).
            repository.createNewServicePartnerChildGroup(
                ServicePartnerNewChildGroupRequest(
                    target.targetParentGroupId ?: target.groupId,
                    target.groupId,
                    groupName
                ),
                systemIds
            )
        }
    }

    /**
     * Saves the edited group: its new name, if changed, and its selected systems; it is moved only
     * when a parent other than its own was picked.
     */
    fun addSystemToExistingGroup(selectedGroup: ServicePartnerNewChildGroupProps) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
            return
        }
        // A group with no parent counts as its own top-level group, so its own id is used.
        val topLevelGroupId = selectedGroup.parent?.topLevelGroupId ?: selectedGroup.groupId
        // A null current name also counts as changed and is sent as an empty name.
        if (currentGroupName.value != selectedGroup.groupName) {
            repository.changeGroupName(topLevelGroupId, selectedGroup.groupId, currentGroupName.value.orEmpty())
        }
        // orEmpty makes two missing ids match, so a group with no parent and no target parent
        // compares an empty string with an empty string and only gets its systems added.
        if (selectedGroup.targetParentGroupId.orEmpty() == selectedGroup.parent?.parentGroupId.orEmpty()) {
            repository.addMultipleChildGroups(topLevelGroupId, selectedGroup.groupId, ArrayList(selectedSystemList.map { it.deviceId }))
            return
        }
        // Otherwise the call gets the group's current parent, the picked target ids and the
        // selected systems together; the last argument repeats the top-level id fallback above.
        repository.handleRelationship(
            selectedGroup.parentGroupId.orEmpty(),
            selectedGroup.groupId,
            selectedGroup.targetTopLevelGroupId.orEmpty(),
            ArrayList(selectedSystemList.map { it.deviceId }),
            selectedGroup.targetParentGroupId.orEmpty(),
            selectedGroup.parent?.topLevelGroupId ?: selectedGroup.groupId
        )
    }

    /**
     * Forgets the group being created or edited, so the next flow starts empty.
     */
    fun resetViews() {
        // filteredList and searchTerms are set to null rather than emptied, so their observers
        // must accept null.
        selectedSystemList.clear()
        currentGroupName.value = ""
        currentSelectedGroup.value = null
        selectedGroupToEdit.value = null
        filteredList.value = null
        searchTerms.value = null
    }

    /**
     * Copies the current system's schedule to the selected groups.
     */
    fun copySchedule() {
        if (connectionService.isNetworkAvailable()) {
            // The source id comes from groupManager and is an empty string when it holds none.
            repository.copySpGroupSchedule(
                groupManager.groupId.value?.peekContent().orEmpty(),
                selectedSystemsForCopyList.value ?: arrayListOf()
            )
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }

    /**
     * Copies the selected settings of the given menu to the selected groups.
     */
    fun copySettings(menuId: String) {
        if (connectionService.isNetworkAvailable()) {
            repository.copySpGroupSettings(
                menuId,
                CopySpSystemMenuRequest(
                    selectedSettingsForCopyList.value ?: hashMapOf(),
                    selectedSystemsForCopyList.value ?: arrayListOf()
                )
            )
        } else {
            actionObservable.postValue(Event(SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE))
        }
    }
}
