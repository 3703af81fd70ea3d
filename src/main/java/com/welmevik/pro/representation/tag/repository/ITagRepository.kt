package com.welmevik.pro.representation.tag.repository

import androidx.lifecycle.MutableLiveData

/**
 * Results arrive through the LiveData fields rather than return values; the fetch calls return
 * immediately.
 */
interface ITagRepository {
    val tagDataList: MutableLiveData<List<String>>
    val servicePartnerTagsList: MutableLiveData<List<String>>
    val repositoryState: MutableLiveData<*>
    fun fetchTagList()
    fun fetchServicePartnerTagsList()
    fun updateTagList(tagsList:ArrayList<String>)
}
