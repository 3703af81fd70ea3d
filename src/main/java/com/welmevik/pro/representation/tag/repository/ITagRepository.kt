/*
 * Contract for a tag source that exposes group tags, service-partner tags and a load state as
 * MutableLiveData, plus calls that fetch or replace them.
 */
package com.welmevik.pro.representation.tag.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.pro.representation.tag.TagModelStates

interface ITagRepository {
    val tagDataList: MutableLiveData<List<String>>
    val servicePartnerTagsList: MutableLiveData<List<String>>
    val repositoryState: MutableLiveData<TagModelStates>
    fun fetchTagList()
    fun fetchServicePartnerTagsList()
    fun updateTagList(tagsList:ArrayList<String>)
}
