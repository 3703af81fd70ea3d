/*
 * Connects the tag screen to its repository. Repository state changes pass through the mediator,
 * which turns progress on only for LOADING and re-emits every state wrapped in an Event. Both tag
 * lists are the repository's own LiveData, so observers see whatever the repository sets on them.
 */
package com.welmevik.pro.representation.tag.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.tag.TagModelStates
import com.welmevik.pro.representation.tag.repository.ITagRepository

class TagViewModel(
    private val connectionService: IConnectionService,
    private val repository: ITagRepository
) : ViewModel(), ITagViewModel {

    val mNetworkStatus = MediatorLiveData<Event<TagModelStates>>()
    override val progressVisibility = MutableLiveData<Boolean>()
    val networkStatus: MediatorLiveData<Event<TagModelStates>>
        get() = mNetworkStatus

    val tagItemList: MutableLiveData<List<String>> = repository.tagDataList
    val servicePartnerTagsItemList: MutableLiveData<List<String>> = repository.servicePartnerTagsList

    /**
     * The source is observed only while the mediator has an active observer, and a null state
     * throws at the non-null assertion.
     */
    init {
        //Handling success and Error Scenario
        mNetworkStatus.addSource(repository.repositoryState) { state ->
            when (state!!) {
                TagModelStates.LOADING -> {
                    progressVisibility.value = true
                }
                else -> {
                    progressVisibility.value = false
                }
            }
            // Progress is updated before the status is emitted, so a status observer that reads
            // progressVisibility already sees the new value.
            mNetworkStatus.value = Event(state)
        }
    }

    fun fetchTagList() = repository.fetchTagList()

    fun fetchServicePartnerTagsList() = repository.fetchServicePartnerTagsList()

    // The system's tags are saved as a whole list, so adding and deleting send the changed list.
    fun addTag(tagName: String) =
        repository.updateTagList(ArrayList(tagItemList.value.orEmpty()).apply { add(tagName) })

    /**
     * Only the first matching name is removed. An unknown name sends the list unchanged, and a
     * null list sends an empty one.
     */
    fun deleteItem(tagName: String) =
        repository.updateTagList(ArrayList(tagItemList.value.orEmpty()).apply { remove(tagName) })
}
