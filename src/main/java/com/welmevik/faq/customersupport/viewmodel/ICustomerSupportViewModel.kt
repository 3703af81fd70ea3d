/*
 * Declares the form state a support screen binds to: writable summary, description, topic and
 * system fields, plus a read-only loader flag that only the implementation sets.
 */
package com.welmevik.faq.customersupport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.faq.customersupport.props.TopicProps

interface ICustomerSupportViewModel {
    /**
     * Summary text
     */
    val summary: MutableLiveData<String>

    /**
     * description text
     */
    val description: MutableLiveData<String>


    /**
     * selected topic
     */
    val selectedTopic: MutableLiveData<TopicProps>

    /**
     * Selected system
     */
    val selectedSystem: MutableLiveData<String>

    val loaderVisibility: LiveData<Boolean>
}
