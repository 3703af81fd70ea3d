package com.welmevik.faq.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.FAQ

interface IApplicationHelpRepository {
    /**
     * A questionId of 0 fills questionList; any other id fills answerList with the matching entry.
     */
    fun fetchFaq(questionId: Int, brand: String, tag: String?)

    /**
     * Will notify if any network operation going on or completed successfully end up with error.
     */
    val networkStates: MutableLiveData<NetworkState>

    /**
     * It will give list of questions that relate to application help.
     */
    val questionList: MutableLiveData<ArrayList<FAQ>>

    /**
     * It will give the question entry whose id matches the requested question.
     */
    val answerList: MutableLiveData<FAQ>

}
