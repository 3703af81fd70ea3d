/*
 * Loads and updates tag lists through the network service on the IO scope, scoping every request
 * by the stored service partner id and, for group tags, by the currently selected group id. Each
 * call first marks repositoryState LOADING, then the background coroutine posts any data together
 * with SUCCESS, TAGS_LIST_UPDATED or ERROR. A successful update chains into fetchTagList, so the
 * group list is reloaded after every accepted change.
 */
package com.welmevik.pro.representation.tag.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.tag.TagModelStates

import kotlinx.coroutines.launch

class TagRepository(
    private val groupManager: IGroupPrefManager,
    private val partnerManager: IPartnerPrefManager,
    private val networkService: INetworkService,
    private val coroutineScope:ICustomCoroutineScope
): ITagRepository {

    private val _tagDataList = MutableLiveData<List<String>>()
    /**
     * Returns the private backing instance itself, so anything written through the interface lands
     * in the same LiveData the repository posts to.
     */
    override val tagDataList: MutableLiveData<List<String>>
        get() = _tagDataList
    private val _servicePartnerTagsList = MutableLiveData<List<String>>()
    override val servicePartnerTagsList: MutableLiveData<List<String>>
        get() = _servicePartnerTagsList
    private val _repositoryState = MutableLiveData<TagModelStates>()
    override val repositoryState: MutableLiveData<TagModelStates>
    get() = _repositoryState


    override fun fetchServicePartnerTagsList() {
        // Sets the value synchronously, so this call must come from the main thread; results
        // arrive later through postValue from the IO coroutine.
        _repositoryState.value = TagModelStates.LOADING
        coroutineScope.getIOScope().launch {
            // Any result other than Success posts ERROR, and the list keeps its old value.
            when(val result = networkService.fetchServicePartnerTags(partnerManager.getServicePartnerId())){
                is NetworkRequestResult.Success ->{
                    _servicePartnerTagsList.postValue(result.data)
                    _repositoryState.postValue(TagModelStates.SUCCESS)
                }
                else -> _repositoryState.postValue(TagModelStates.ERROR)
            }
        }
    }

    override fun fetchTagList() {
        // Uses postValue because updateTagList calls this from its IO coroutine, where setting the
        // value directly would throw.
        _repositoryState.postValue(TagModelStates.LOADING)
        // Reads the selected group at call time and falls back to an empty id when there is no
        // group or its content is null.
        val selectedGroupId = groupManager.getGroupId().value?.content ?: ""
        coroutineScope.getIOScope().launch {
            when(val result =networkService.fetchTag(partnerManager.getServicePartnerId(),selectedGroupId)){
                is NetworkRequestResult.Success ->{
                    _tagDataList.postValue(result.data)
                    _repositoryState.postValue(TagModelStates.SUCCESS)
                }
                else -> _repositoryState.postValue(TagModelStates.ERROR)
            }
        }
    }

    override fun updateTagList(tagsList: ArrayList<String>) {
        _repositoryState.value = TagModelStates.LOADING
        val selectedGroupId = groupManager.getGroupId().value?.content ?: ""
        coroutineScope.getIOScope().launch {
            when(networkService.updateTag(partnerManager.getServicePartnerId(),selectedGroupId,tagsList)){
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody ->{
                    _repositoryState.postValue(TagModelStates.TAGS_LIST_UPDATED)
                    // Reload the tags so the list reflects the update
                    fetchTagList()
                }
                else -> _repositoryState.postValue(TagModelStates.ERROR)
            }
        }
    }
}
