/*
 * Recovers from rejected requests by refreshing credentials and retrying. OkHttp calls
 * authenticate after a 401 response. The authentication feature flag chooses between an Azure B2C
 * refresh and the app's own OAuth refresh, and either path rebuilds the original request with a
 * fresh bearer token. When a refresh fails, local user data is cleared and null is returned, which
 * makes OkHttp stop and deliver the failed response.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.AuthorizationType

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class AuthAuthenticator(
    private val networkApiProvider: INetworkApiProvider,
    private val tokenManager: ITokenPrefManager,
    private val userDataManager: IUserDataManager,
    private val servicePartnerManager: IPartnerPrefManager,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val azureAuthManager: IAzureAuthorizationManager
) : Authenticator {

    /**
     * This runs on the OkHttp call thread, so each runBlocking below holds that thread until the
     * token work finishes.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A missing flag, or one that is not the Authentication feature, leaves this null and
        // falls to the else branch.
        val authenticationFeatureFlag =
            featureFlagsManager.featureFlagState.value[LocalFeatureName.Authentication.getFeatureName()]
                as? FeatureData.LocalFeature.Authentication
        // The selected value holds the ordinal of the chosen AuthorizationType
        return when (authenticationFeatureFlag?.selectedValue) {
            AuthorizationType.AZUREADB2C.ordinal -> {
                runBlocking {
                    // header() replaces any Authorization header already on the request, so the
                    // retry carries only the new token.
                    azureAuthManager.refreshToken()?.let {
                        response
                            .request
                            .newBuilder()
                            .header("Authorization", "Bearer $it")
                            .build()
                    } ?: kotlin.run {
                        // A null token means the Azure refresh produced nothing, so local data is
                        // cleared and no retry is made.
                        userDataManager.clearLocalData(false)
                        return@runBlocking null
                    }
                }
            }

            AuthorizationType.REGULAR.ordinal -> {
                val refreshToken = runBlocking { tokenManager.getRefreshToken() }

                // With no stored refresh token there is nothing to exchange, and unlike the
                // failure paths below, local data is not cleared here.
                if (refreshToken.isEmpty()) return null
                runBlocking {
                    val result =
                        networkApiProvider.oauthApi.refreshTokenAsync(
                            hashMapOf<String, String>().apply {
                                put("grant_type", "refresh_token")
                                put("refresh_token", refreshToken)
                                put("client_id", networkApiProvider.clientId)
                                // The scopes go as one space-separated string, alongside the
                                // stored refresh token, this provider's client id and the service
                                // partner id.
                                put("scopes", "READSYSTEM WRITESYSTEM")
                                put("spid", servicePartnerManager.servicePartnerId)
                            }
                        ).performSafeApiCallResult()
                    if (result is NetworkRequestResult.Success) {
                        val authorizationResponse = result.data
                        // Both tokens are stored before the retry is built, so later reads of the
                        // token store see the new pair.
                        tokenManager.setTokens(authorizationResponse.accessToken, authorizationResponse.refreshToken)
                        response
                            .request
                            .newBuilder()
                            .header("Authorization", "Bearer ${authorizationResponse.accessToken}")
                            .build()
                    } else {
                        // Error, Unauthorized and SuccessWithoutBody all land here, so any refresh
                        // call that does not return a token pair ends the session.
                        userDataManager.clearLocalData(false)
                        return@runBlocking null
                    }
                }
            }
            else -> {
                // Any other selected value, including a null flag, means no refresh, and the 401
                // is returned as is.
                null
            }
        }
    }
}
