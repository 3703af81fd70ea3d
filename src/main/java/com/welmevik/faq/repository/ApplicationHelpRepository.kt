/*
 * Fetches FAQ entries for a brand and tag on the IO dispatcher and publishes them through
 * LiveData. fetchFaq sets the loading state synchronously, which LiveData allows only on the main
 * thread, so it must be called there. It then posts either the whole list or the matching entry,
 * and finally a success or error state.
 */
package com.welmevik.faq.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.FAQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationHelpRepository(private val networkService: INetworkService) : IApplicationHelpRepository {
    private val mNetworkStates = MutableLiveData<NetworkState>()
    override val networkStates: MutableLiveData<NetworkState> = mNetworkStates

    private val mQuestionList: MutableLiveData<ArrayList<FAQ>> = MutableLiveData()
    override val questionList: MutableLiveData<ArrayList<FAQ>> = mQuestionList

    private val mAnswerList: MutableLiveData<FAQ> = MutableLiveData()
    override val answerList: MutableLiveData<FAQ> = mAnswerList


    override fun fetchFaq(questionId: Int, brand: String, tag: String?) {
        mNetworkStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The brand is sent uppercased, and a null tag becomes an empty string.
            when (val response =
                networkService.fetchFrequentlyAskedQuestion(brand.uppercase(), tag.orEmpty())) {
                is NetworkRequestResult.Success -> {
                    // questionId 0 requests the whole question list
                    if (questionId == 0) {
                        mQuestionList.postValue(response.data)
                    } else
                        response.data.forEachIndexed { index, it ->
                            if (it.faqId == questionId)
                                // Each entry with a matching id is posted. If none matches,
                                // nothing is posted, yet the state still becomes success.
                                mAnswerList.postValue(response.data[index])
                        }
                    mNetworkStates.postValue(NetworkState.SUCCESS)
                }

                else -> mNetworkStates.postValue(NetworkState.ERROR_LOADING)
            }
        }
    }
}
