/*
 * Records whether more than one service partner exists, then marks the user as a buyer if the
 * stored partner's roles include the buyer value.
 */
package com.welmevik.devicediscovery.scanning.view

import androidx.lifecycle.Observer

import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.pro.representation.systems.view.fragment.SystemsListFragment

class SystemsListPartnerObserver(private val fragment: SystemsListFragment):
    Observer<List<ServicePartnerResponse>> {

    override fun onChanged(values: List<ServicePartnerResponse>) {
        fragment.partnerPrefManager.setIsMultipleServicePartnerAvailable(values.size > 1)
        // Ids are matched as strings; no matching partner, null roles or no buyer role leaves
        // buyer status untouched.
        values.find {
            it.servicePartnerId.toString() == fragment.partnerPrefManager.servicePartnerId
        }?.roles?.find {
            it == AccessType.BUYER.value
        }?.let {
            fragment.accessManager.setIsBuyer()
        }
    }
}
