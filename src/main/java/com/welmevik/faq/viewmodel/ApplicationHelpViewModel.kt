/*
 * Turns repository FAQ data into list rows and passes repository network states on to the screen.
 * Network states go through actionObservable, which also sets loaderVisibility to true only while
 * loading. Questions become LinkProps in order, and an answer becomes a QuestionProps header
 * followed by its sections in order. fetchFaq checks connectivity first and, when offline, reports
 * NO_NETWORK without calling the repository.
 */
package com.welmevik.faq.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.faq.props.ImageProps
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.props.QuestionProps
import com.welmevik.faq.repository.IApplicationHelpRepository
import com.welmevik.faq.utils.AnswerType
import props.CommonTextProps

class ApplicationHelpViewModel(
    private val repository: IApplicationHelpRepository,
    private val connectionService: IConnectionService,
) : ViewModel(), IApplicationHelpViewModel {

    override val loaderVisibility = MutableLiveData<Boolean>()

    val actionObservable = MediatorLiveData<Event<NetworkState>>().apply {
        addSource(repository.networkStates) {
            // The loader flag updates only while actionObservable is observed, because a
            // MediatorLiveData listens to its sources only when it is active.
            loaderVisibility.value = it == NetworkState.LOADING
            value = Event(it)
        }
    }

    val questionList = repository.questionList.map { model ->
        val linkProps = arrayListOf<LinkProps>()
        model.sortedBy { it.order }.forEach {
            // A missing question text becomes an empty string, so every question still gets a row.
            linkProps.add(LinkProps(it.faqId, it.questionText ?: ""))
        }
        linkProps
    }


    val answerList = repository.answerList.map { model ->
        ArrayList<Any>().apply {
            add(
                QuestionProps(
                    model.questionText ?: ""
                )
            )
            model.sections?.sortedBy { it.order }?.forEach { option ->
                when (option.type) {
                    AnswerType.TEXT.type -> {
                        add(CommonTextProps(option.content ?: ""))
                    }

                    AnswerType.IMAGE.type -> {
                        add(ImageProps(option.content ?: ""))
                    }
                }
            }
        }
    }


    fun fetchFaq(systemType: Int, brand: String, languageCode: String?) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value =
                Event(NetworkState.NO_NETWORK)
            return
        }
        repository.fetchFaq(systemType, brand, languageCode)
    }
}
