package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.CreateUserResponse
import kotlinx.coroutines.Job
import okhttp3.ResponseBody

/**
 * Contract for the account-level calls: signing in, signing in as a service partner, token
 * refresh, account creation and the country list used when registering. Every suspend call reports
 * failure through the returned NetworkRequestResult rather than by its return type alone.
 * refreshJob is the one method that is not suspending; it hands back a Job, so the caller decides
 * whether to join or cancel the refresh.
 */
interface IAuthorizationManager {

    /**
     * Authorization
     * @param key username
     * @param value is the password
     */
    suspend fun authorize(
        key: String,
        value: String
    ): NetworkRequestResult<AuthorizationResponse>

    /**
     * Authorize Service Partner
     * @param accessToken Access token used for the service partner authorization
     */
    suspend fun authorizeServicePartner(accessToken: String): NetworkRequestResult<AuthorizationResponse>

    /**
     * Refresh Token Job
     * Sends a refresh request with the stored refresh token to obtain a new token
     * @param servicePartnerId service partner the new token is bound to; null or empty for none
     */
    fun refreshJob(servicePartnerId: String?): Job

    /**
     * This method serves the purpose of retrieving a list of countries
     * through a server-side service.
     */
    suspend fun requestCountryList(): NetworkRequestResult<List<Country>>

    /**
     * Creates a new user account.
     *
     * @param request Object containing user information necessary for account creation.
     * @return [NetworkRequestResult] containing the [CreateUserResponse] in the event of a successful operation.
     *         If the operation fails, it should return an error result.
     */
    suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse>

    /**
     * Checks if an email address is associated with an existing user account.
     *
     * @param email The email address to check.
     * @return [NetworkRequestResult] containing a [ResponseBody] in the event of a successful operation.
     */
    suspend fun checkEmailIsUsed(email: String): NetworkRequestResult<ResponseBody>
}
