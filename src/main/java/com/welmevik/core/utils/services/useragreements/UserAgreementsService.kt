/*
 * Fetches agreement data on background coroutines, copies the accepted and latest versions into
 * the user manager, then signals through shared LiveData events. Each fetch is launched on
 * GlobalScope with Dispatchers.IO, so callers return at once and the work is not tied to any
 * lifecycle. Only successful results update state and post an event; other results end without a
 * signal. The LiveData lives in the companion, so every instance posts to the same observers.
 */
package com.welmevik.core.utils.services.useragreements

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ManufacturerId
import com.welmevik.network.model.response.UserAgreementsResponse
import com.welmevik.network.model.response.UserLatestAgreementsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * Containing service layer code related to user agreements
 *
 */
class UserAgreementsService(
    private val networkService: INetworkService,
    private val userManager: IUserManager
) : IUserAgreementsService {

    /**
     * Fetches the latest user agreement details
     */
    override fun fetchLatestAgreements() {
        // The network call runs on IO, and the result is applied on Main so that the userManager
        // updates happen on the main thread.
        GlobalScope.launch(Dispatchers.IO) {

            val userLatestAgreementDetails = networkService.fetchLatestAgreement()

            withContext(Dispatchers.Main) {
                if (userLatestAgreementDetails is NetworkRequestResult.Success) {
                    // A Success whose data is of another type throws ClassCastException here.
                    val latestAgreementDetails =
                        (userLatestAgreementDetails.data as UserLatestAgreementsResponse)
                    userManager.updateLatestProfileTerms(latestAgreementDetails.termsOfService)
                    userManager.updateLatestProfilePolicy(latestAgreementDetails.privacyPolicy)
                    userManager.updateLatestServicePartnerTerms(latestAgreementDetails.proTermsOfService)

                    // Posted only after all three latest versions are stored, so observers read
                    // the updated values.
                    mLatestAgreementChangeDetector.postValue(Event(true))
                }
            }
        }
    }

    /**
     * Fetches the requested user agreement details
     * @param userId the id of the user
     */
    override fun fetchUserAgreements(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val userAgreement = networkService.fetchUserAgreementsAsync(userId)
            // Unlike fetchLatestAgreements, the updates here stay on the IO thread.
            if (userAgreement is NetworkRequestResult.Success) {
                val userAgreements = userAgreement.data as List<UserAgreementsResponse>

                val modelDetector = mAgreementChangeDetector

                userAgreements.forEach {
                    // Only profile-manufacturer entries count, and if several match, the last
                    // one's versions win.
                    if (it.manufacturerId == ManufacturerId.PROFILE_MANUFACTURER_ID) {
                        val version = it.acceptedPrivatePolicyVersion.toInt()
                        userManager.updateProfilePolicy(version)
                        userManager.updateProfileTerms(it.acceptedTermsOfUseVersion.toInt())
                    }
                }
                // Posted even when no entry matched, so true means the fetch succeeded, not that
                // any version changed.
                modelDetector.postValue(Event(true))
            }
        }
    }

    companion object {
        /**
         * Each public field refers to the same object as its m-prefixed twin, so a post to either
         * reaches observers of both.
         */
        val mAgreementChangeDetector: MutableLiveData<Event<Boolean>> = MutableLiveData()
        val agreementChangeDetector: MutableLiveData<Event<Boolean>> = mAgreementChangeDetector
        val mLatestAgreementChangeDetector: MutableLiveData<Event<Boolean>> = MutableLiveData()
        val latestAgreementChangeDetector: MutableLiveData<Event<Boolean>> = mLatestAgreementChangeDetector
    }
}
