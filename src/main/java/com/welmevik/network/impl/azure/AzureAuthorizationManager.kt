/*
 * Wraps an MSAL single-account B2C client to sign users in, refresh tokens, change passwords and
 * sign out, and saves each new access token through the token preference manager.
 * setupB2CApplication must finish before the other calls can reach the client; until then b2cApp
 * is null and each suspend method resumes with null or false. The suspend methods bridge MSAL
 * callbacks or blocking calls into coroutines with suspendCoroutine. Each successful token is
 * stored on the IO scope before the waiting coroutine resumes, so callers read the stored token
 * after they return.
 */
package com.welmevik.network.impl.azure

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.token.TokenPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.azure.AzureAuthenticationType
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.EnvironmentType

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AzureAuthorizationManager(
    private val coroutineScope: ICustomCoroutineScope,
    tokenPrefManager: TokenPrefManager,
    private val userManager: IUserManager,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val localeManager: ILocaleManager,
) : IAzureAuthorizationManager {
    /**
     * Typed as the interface, so only the ITokenPrefManager methods are reachable here.
     */
    private val tokenPrefManager: ITokenPrefManager = tokenPrefManager
    /**
     * Holds the client once creation succeeds; written only by the creation callback.
     */
    private var b2cApp: ISingleAccountPublicClientApplication? = null

    /**
     * Uses the Environment flag's selectedValue as an ordinal into EnvironmentType.entries, so 1
     * picks the second entry and a missing flag or value picks the first; the value must be a
     * valid index.
     */
    fun getEnvironment(): EnvironmentType {
        return EnvironmentType.entries[
                featureFlagsManager.getCurrentFeatureState(
                    FeatureData.LocalFeature.Environment::class.java
                )?.selectedValue
                    ?: 0
        ]
    }

    /**
     * Creation is asynchronous: this returns at once, and b2cApp is set later in onCreated.
     */
    override fun setupB2CApplication(context: Context, environmentName: String) {
        // The config is the raw resource named auth_config_b2c_ plus the environment name, so
        // "dev" looks up auth_config_b2c_dev.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            context.resources.getIdentifier(
                "auth_config_b2c_$environmentName",
                "raw",
                context.packageName
            ),
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    Log.d(TAG, "ISingleAccountPublicClientApplication created")
                    b2cApp = application
                }

                // On failure only a log is written, so b2cApp keeps its previous value.
                override fun onError(exception: MsalException) {
                    Log.e(TAG, "ISingleAccountPublicClientApplication on Error:", exception)
                }

            })
    }


    /**
     * Runs a forced silent refresh for the signed-in account, and resumes with the new access
     * token or with null on any MSAL failure or when nothing can be acquired.
     */
    override suspend fun refreshToken(): String? =
        suspendCoroutine { cont ->
            try {
                val account = b2cApp?.currentAccount?.currentAccount
                // Proceeds when an account exists or the client is missing; with a missing client
                // the safe call below yields null, so both that case and the no-account case
                // resume with null.
                if (b2cApp == null || account != null) {
                    val result = b2cApp?.acquireTokenSilent(
                        AcquireTokenSilentParameters.Builder()
                            .fromAuthority(
                                B2CConfiguration.getAuthorityFromPolicyName(
                                    "B2C_1A_LOGIN_FLOW_EMAIL_CONSUMERS",
                                    getEnvironment()
                                )
                            )
                            .withScopes(
                                B2CConfiguration.getScopes(
                                    getEnvironment()
                                )
                            )
                            .forceRefresh(true)
                            .forAccount(account)
                            .build()
                    )
                    // The new token is saved before resuming so that callers reading the
                    // preference afterwards see it.
                    if (result != null) {
                        coroutineScope.ioScope.launch {
                            tokenPrefManager.setAzureAccessToken(result.accessToken)
                            cont.resume(result.accessToken)
                        }
                    } else {
                        cont.resume(null)
                    }
                } else {
                    cont.resume(null)
                }
            } catch (e: MsalUiRequiredException) {
                Log.e(TAG, "Failed to refresh token due to UI requirement", e)
                cont.resume(null)
            } catch (e: MsalException) {
                Log.e(TAG, "Failed to refresh token", e)
                cont.resume(null)
            }
        }

    /**
     * Starts the interactive password-change policy for the current account and resumes with true
     * once the new token is stored, or false on cancel, error, or a missing client, account or
     * hint.
     */
    override suspend fun changePassword(activity: FragmentActivity): Boolean = suspendCoroutine {
        if (b2cApp == null) {
            it.resume(false)
            return@suspendCoroutine
        }
        val callback = object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                Log.d(TAG, "Change password onSuccess")
                authenticationResult?.accessToken
                    ?.let { token ->
                        coroutineScope.ioScope.launch {
                            tokenPrefManager.setAzureAccessToken(token)
                            it.resume(true)
                        }
                    }
            }

            override fun onCancel() {
                Log.d(TAG, "Change password cancelled")
                it.resume(false)
            }

            override fun onError(exception: MsalException?) {
                Log.e(TAG, "Failed to change password", exception)
                it.resume(false)
            }
        }
        // The suspendCoroutine block is not a suspend context, so the stored token is read by
        // blocking the calling thread.
        val accessToken = runBlocking(EmptyCoroutineContext) { tokenPrefManager.getAccessToken() }
        // The account's ID token is preferred; the stored access token is the fallback hint.
        val account = b2cApp!!.currentAccount.currentAccount
        val idTokenHint = account?.idToken ?: accessToken
        if (account == null || idTokenHint == null) {
            it.resume(false)
            return@suspendCoroutine
        }
        // These pairs become query-string parameters on the authorization request, carrying the
        // locale and the token hint to the B2C policy.
        val additionalParameters = hashMapOf(
            "clientId" to "My-Uplink-Android",
            "lang" to localeManager.getCurrentLocale(activity.applicationContext),
            "id_token_hint" to idTokenHint)
        // The callback above decides the result, so this coroutine stays suspended until MSAL
        // calls it.
        b2cApp?.acquireToken(
            AcquireTokenParameters.Builder().startAuthorizationFromActivity(activity)
                .withAuthorizationQueryStringParameters(additionalParameters.entries.toList())
                .forAccount(b2cApp!!.currentAccount.currentAccount)
                .fromAuthority(
                    B2CConfiguration.getAuthorityFromPolicyName(
                        "B2C_1A_PASSWORDCHANGE",
                        getEnvironment()
                    )
                )
                .withScopes(
                    B2CConfiguration.getScopes(getEnvironment())
                )
                .withCallback(callback)
                .build()
        )
    }

    /**
     * Fire-and-forget: returns at once, and the sign-out runs later on the IO scope.
     */
    override fun signOut() {

        coroutineScope.ioScope.launch {
            b2cApp?.run {
                try {
                    if (currentAccount.currentAccount != null) {
                        // Inside run the app is the innermost receiver, so this calls the MSAL
                        // client's signOut, not this class's method.
                        signOut()
                        Log.d(TAG, "Successfully signed out")
                    } else {
                        Log.d(TAG, "No account found to sign out")
                    }
                } catch (e: MsalException) {
                    Log.e(TAG, "MSAL exception during sign out", e)
                }
            }
        }
    }

    /**
     * Launches the interactive login policy and resumes with true after the token is stored, or
     * false on cancel, error or a missing client.
     */
    override suspend fun startAzureAuthenticationActivity(
        activity: Activity,
        type: AzureAuthenticationType
    ): Boolean = suspendCoroutine {
        val callback = object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                Log.d(TAG, "success")
                authenticationResult?.accessToken
                    ?.let { token ->
                        coroutineScope.ioScope.launch {
                            tokenPrefManager.setAzureAccessToken(token)
                            it.resume(true)
                        }
                    }
            }

            override fun onCancel() {
                Log.d(TAG, "Cancelled authentication")
                it.resume(false)
            }

            override fun onError(exception: MsalException?) {
                Log.e(TAG, "Failed to authenticate token", exception)
                it.resume(false)
            }
        }

        // The client id depends on userManager.isProApp, and the locale comes from the activity's
        // application context.
        val parameters = hashMapOf(
            "lang" to localeManager.getCurrentLocale(activity.applicationContext),
            "clientId" to if (userManager.isProApp) "My-Uplink-Pro-Android" else "My-Uplink-Android"
        ).apply {
            // Only SignUp adds authOption=signup, which the login policy receives as a
            // query-string parameter; other types send just lang and clientId.
            if (type == AzureAuthenticationType.SignUp) {
                put("authOption", "signup")
            }
        }

        val b2CLoginParameters =
            AcquireTokenParameters.Builder().startAuthorizationFromActivity(activity)
                .withAuthorizationQueryStringParameters(parameters.entries.toList())
                .fromAuthority(
                    B2CConfiguration.getAuthorityFromPolicyName(
                        "B2C_1A_LOGIN_FLOW_EMAIL_CONSUMERS",
                        getEnvironment()
                    )
                )
                .withPrompt(Prompt.LOGIN)
                .withScopes(
                    B2CConfiguration.getScopes(getEnvironment())
                )
                .withCallback(callback)
                .build()

        // If setupB2CApplication has not finished, b2cApp is null, nothing is started and the
        // coroutine resumes with false.
        val app = b2cApp
        if (app == null) {
            it.resume(false)
        } else {
            // The result arrives through the callback, which resumes the coroutine.
            app.acquireToken(b2CLoginParameters)
        }
    }

    companion object {
        /**
         * Log tag shared by every message in this class.
         */
        private const val TAG = "WelmeVik_Azure_TAG"
    }
}
