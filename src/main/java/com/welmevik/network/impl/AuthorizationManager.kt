/*
 * Exchanges credentials with the OAuth API and keeps the returned access and refresh tokens in
 * tokenManager. Password login and service-partner login store the tokens on success and hand the
 * result back unchanged. The email check, user creation and country list first request a
 * client-credentials token and call their users or country endpoint only when that succeeds;
 * otherwise they return the auth failure. refreshJob runs one shared background refresh that
 * either writes the new tokens or clears local user data.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.CreateUserResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

internal class AuthorizationManager(
    private val networkApiProvider: INetworkApiProvider,
    private val tokenManager: ITokenPrefManager,
    private val userDataManager: IUserDataManager,
) : IAuthorizationManager {

    /**
     * Holds the most recently launched refresh. It is read and written inside the synchronized
     * refreshJob, so concurrent callers receive the same Job while it is active.
     */
    @Volatile
    private var refreshJob: Job? = null

    init {
        // Reads the stored access token once, blocking, at creation
        val accessToken = runBlocking { tokenManager.getAccessToken() }
    }

    /**
     * Uses a password grant with the user's email as username, requesting the space-separated
     * READSYSTEM and WRITESYSTEM scopes.
     */
    override suspend fun authorize(email: String, password: String): NetworkRequestResult<AuthorizationResponse> {
        val result = networkApiProvider.oauthApi.authorizeAsync(
            hashMapOf(
                "grant_type" to "password",
                "username" to email,
                "password" to password,
                "client_id" to networkApiProvider.clientId,
                "scopes" to "READSYSTEM WRITESYSTEM",
            )
        ).performSafeApiCallResult()
        when (result) {
            is NetworkRequestResult.Success -> {
                // Only a Success overwrites the stored tokens; any other outcome leaves them as
                // they were and is still returned to the caller.
                tokenManager.setTokens(
                    result.data.accessToken,
                    result.data.refreshToken
                )
            }
            else -> {}
        }
        return result
    }

    /**
     * Trades the currently stored refresh token for tokens bound to the given service partner id,
     * sent as spid. Unlike the other grants, it sends no scopes entry.
     */
    override suspend fun authorizeServicePartner(servicePartnerId: String): NetworkRequestResult<AuthorizationResponse> {
        val result = networkApiProvider.oauthApi.authorizeAsync(
            hashMapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to tokenManager.getRefreshToken(),
                "client_id" to networkApiProvider.clientId,
                "spid" to servicePartnerId
            )
        ).performSafeApiCallResult()
        when (result) {
            is NetworkRequestResult.Success -> {
                tokenManager.setTokens(
                    result.data.accessToken,
                    result.data.refreshToken
                )
            }
            else -> {}
        }
        return result
    }

    override suspend fun checkEmailIsUsed(email: String): NetworkRequestResult<ResponseBody> {
        // Uses a client-credentials grant authenticated by the client id and secret, with no user
        // credentials.
        val authResult = networkApiProvider.oauthApi.authorizeAsync(
            hashMapOf(
                "grant_type" to "client_credentials",
                "client_secret" to networkApiProvider.clientSecret,
                "client_id" to networkApiProvider.clientId,
                "scopes" to "READSYSTEM WRITESYSTEM",
            )
        ).performSafeApiCallResult()
        when (authResult) {
            is NetworkRequestResult.Success -> {
                // The stored tokens are replaced by the client-credentials tokens before the email
                // lookup runs.
                tokenManager.setTokens(
                    authResult.data.accessToken,
                    authResult.data.refreshToken
                )
            }
            is NetworkRequestResult.Error -> return authResult
            is NetworkRequestResult.SuccessWithoutBody -> return authResult
            is NetworkRequestResult.Unauthorized -> return authResult
        }
        // Reached only when the client-credentials grant returned Success.
        return networkApiProvider.usersApi.checkUserEmailIsUsedAsync(email).performSafeApiCallResult()
    }

    override suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse> {
        val authResult = networkApiProvider.oauthApi.authorizeAsync(
            hashMapOf(
                "grant_type" to "client_credentials",
                "client_secret" to networkApiProvider.clientSecret,
                "client_id" to networkApiProvider.clientId,
                "scopes" to "READSYSTEM WRITESYSTEM",
            )
        ).performSafeApiCallResult()
        when (authResult) {
            is NetworkRequestResult.Success -> {
                // As in checkEmailIsUsed, the client-credentials tokens are stored before
                // createUserAsync runs.
                tokenManager.setTokens(
                    authResult.data.accessToken,
                    authResult.data.refreshToken
                )
            }
            is NetworkRequestResult.Unauthorized -> return authResult
            is NetworkRequestResult.Error -> return authResult
            is NetworkRequestResult.SuccessWithoutBody -> return authResult
        }
        // Reached only after a successful client-credentials grant; its result is returned as is.
        return networkApiProvider.usersApi.createUserAsync(request).performSafeApiCallResult()
    }

    /**
     * The lock makes the isActive check and the launch one atomic step, so two callers cannot
     * start two refreshes at once.
     */
    @Synchronized
    override fun refreshJob(servicePartnerId: String?): Job {
        // An already running refresh is shared instead of starting another one
        if (refreshJob?.isActive == true) {
            return refreshJob!!
        }
        // Runs on the IO dispatcher and is not tied to any caller's scope; callers can join the
        // returned Job to wait for the new tokens.
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            val refreshTokensRequest = hashMapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to tokenManager.getRefreshToken(),
                "client_id" to networkApiProvider.clientId,
                "scopes" to "READSYSTEM WRITESYSTEM",
            )
            // spid is added only for a non-blank id. With null the request has four entries; with
            // "42" it has five.
            if (!servicePartnerId.isNullOrEmpty()) {
                refreshTokensRequest["spid"] = servicePartnerId
            }
            val result = networkApiProvider.oauthApi.refreshTokenAsync(refreshTokensRequest).performSafeApiCallResult()
            // Both the token write and the local-data clear run on the Main dispatcher, after the
            // network call has finished on IO.
            withContext(Dispatchers.Main) {
                // Every non-Success outcome, including Unauthorized and Error, calls
                // clearLocalData(false).
                when (result) {
                    is NetworkRequestResult.Success -> {
                        tokenManager.setTokens(
                            result.data.accessToken,
                            result.data.refreshToken
                        )
                    }
                    else -> userDataManager.clearLocalData(false)
                }
            }
        }
        return refreshJob!!
    }

    override suspend fun requestCountryList(): NetworkRequestResult<List<Country>> {
        val authResult = networkApiProvider.oauthApi.authorizeAsync(
            hashMapOf(
                "grant_type" to "client_credentials",
                "client_secret" to networkApiProvider.clientSecret,
                "client_id" to networkApiProvider.clientId,
                "scopes" to "READSYSTEM WRITESYSTEM",
            )
        ).performSafeApiCallResult()
        // Here the client-credentials token acts only as a gate: a Success is not written to
        // tokenManager, and any other outcome is returned.
        when (authResult) {
            is NetworkRequestResult.Success -> {}
            is NetworkRequestResult.Error -> return authResult
            is NetworkRequestResult.SuccessWithoutBody -> return authResult
            is NetworkRequestResult.Unauthorized -> return authResult
        }
        return networkApiProvider.countryApi.fetchCountryListAsync().performSafeApiCallResult()
    }
}
