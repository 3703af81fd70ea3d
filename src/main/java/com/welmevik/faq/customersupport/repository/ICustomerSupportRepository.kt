/*
 * Declares the support data source: fetchSystem fills systems, and sendContactToCloud submits a
 * form. Both report progress through repositoryStates, which callers observe because the methods
 * return nothing.
 */
package com.welmevik.faq.customersupport.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.request.UserContactFormRequest

interface ICustomerSupportRepository {
    //Get the system that is associated with the user
    val systems: MutableLiveData<List<Group>>

    fun fetchSystem()

    fun sendContactToCloud(request: UserContactFormRequest)

    val repositoryStates: MutableLiveData<NetworkState>
}
