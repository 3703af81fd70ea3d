/*
 * Runs the sign-up network calls in GlobalScope coroutines and reports their progress through two
 * LiveData fields. Each public method sets REQUEST_START on the calling thread, awaits its
 * INetworkService call off the main thread, then switches to Dispatchers.Main to turn the
 * NetworkRequestResult into a SignUpRepositoryState. For account creation it also sets the new
 * user id. Because the states are written with setValue, callers must invoke these methods from
 * the main thread. Overlapping requests all write to the same two fields.
 */
package com.welmevik.authorization.signup.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.signup.CreateUserModel
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AccountRegistrationAddress
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.Region
import com.welmevik.network.model.request.CreateUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpRepository(
    private val context: Context,
    private val networkService: INetworkService,
    private val localeManager: ILocaleManager
): ISignUpRepository {

    /**
     * Shared by all three requests, so the states of concurrent requests interleave in a single
     * stream.
     */
    override val repositoryStates = MutableLiveData<SignUpRepositoryState>()
    /**
     * Set only by createUser, from the id in a successful response body.
     */
    override val userId = MutableLiveData<String>()

    /**
     * A Success result means the server found a record for this email, so the address is taken. A
     * 404 error means no record, so the address is free.
     */
    override fun checkEmailIsNotUsed(email: String) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val response = networkService.checkEmailIsNotUsed(email)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.Success -> {
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_EMAIL_IS_USED
                    }
                    is NetworkRequestResult.Error -> {
                        if (response.errorCode == 404) {
                            repositoryStates.value = SignUpRepositoryState.RESPONSE_EMAIL_IS_UNIQUE
                        } else {
                            repositoryStates.value = SignUpRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> Unit
                }
                // Written after any outcome state. setValue dispatches to active observers
                // straight away, so observers see the outcome before the finish marker.
                repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
            }
        }
    }

    /**
     * Success and SuccessWithoutBody both mean the email exists in the old database. A 404 maps to
     * RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE, and any other error code maps to RESPONSE_FAILURE.
     */
    override fun checkUserIsNew(email: String) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START
        // Launched on GlobalScope's default dispatcher, unlike the Dispatchers.IO launch in
        // checkEmailIsNotUsed.
        GlobalScope.launch {
            val response = networkService.checkUserIsNew(email)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.SuccessWithoutBody,
                    is NetworkRequestResult.Success -> {
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_EMAIL_IS_NOT_UNIQUE
                    }
                    is NetworkRequestResult.Error -> {
                        if (response.errorCode == 404) {
                            repositoryStates.value = SignUpRepositoryState.RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE
                        } else {
                            repositoryStates.value = SignUpRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> Unit
                }
                repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun createUser(model: CreateUserModel) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START
        GlobalScope.launch {

            // The model's country and regions are copied field by field into the network Country
            // and Region types that the request carries.
            val regions: MutableList<Region> = mutableListOf()
            model.country.regions.forEach {
                regions.add(Region(it.regionName, it.regionCode))
            }

            val country = Country(
                model.country.countryName, model.country.countryCode, model.country.countryCode2Alpha,
                model.country.countryCode3Alpha, regions
            )

            val fullAddress = AccountRegistrationAddress(
                model.city, country, model.addressLineOne,
                model.addressLineTwo, model.postalCode, model.region
            )

            // The locale is read inside the coroutine, so it is the setting at the moment the
            // request is built.
            val locale = localeManager.getCurrentLocale(context)

            val request = CreateUserRequest(
                model.name,
                model.email,
                model.passphrase,
                true,
                fullAddress,
                model.acceptedAgreement,
                model.acceptedPrivacyPolicy,
                locale
            )
            val response = networkService.createUser(request)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.Success -> {
                        // userId is set before the state changes, so an observer that reacts to
                        // the confirmation-link state can already read the new id.
                        userId.value = response.data.id
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT
                    }
                    is NetworkRequestResult.Error -> {
                        // Only this branch posts REQUEST_FINISH. On success, the last state is
                        // RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT.
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_FAILURE
                        repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
                    }
                    else -> Unit
                }
            }
        }
    }
}
