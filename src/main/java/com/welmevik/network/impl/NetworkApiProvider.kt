/*
 * Builds and holds the Retrofit service interfaces for the backend, and rebuilds all of them
 * whenever the settings provider reports a new environment index. onSettingsChanged picks the
 * NetworkSettingsModel at that index, stores its URLs, client credentials and environment type,
 * saves the environment name to preferences and sets up Azure B2C, then calls getRetrofit once per
 * API. Every client built by getRetrofit sends requests through this class's own intercept, which
 * sets Accept-Language from the current locale and retries failed non-POST/PATCH calls. Clients
 * built with auth also add AuthInterceptor and AuthAuthenticator. None of the lateinit properties
 * may be read before the first onSettingsChanged call.
 */
package com.welmevik.network.impl

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.INetworkSettingsListener
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.impl.api.IAddressesApi
import com.welmevik.network.impl.api.IAgreementsApi
import com.welmevik.network.impl.api.IAppVersionApi
import com.welmevik.network.impl.api.ICountriesApi
import com.welmevik.network.impl.api.IDeviceScheduleApi
import com.welmevik.network.impl.api.IDevicesApi
import com.welmevik.network.impl.api.IGroupsApi
import com.welmevik.network.impl.api.IInvitationsApi
import com.welmevik.network.impl.api.ILatestAgreementsApi
import com.welmevik.network.impl.api.IOAuthApi
import com.welmevik.network.impl.api.IPushNotificationsApi
import com.welmevik.network.impl.api.IRegistrationsApi
import com.welmevik.network.impl.api.IServicePartnerGroupsApi
import com.welmevik.network.impl.api.IServicePartnerUserApi
import com.welmevik.network.impl.api.IServicePartnersApi
import com.welmevik.network.impl.api.ISubscriptionsApi
import com.welmevik.network.impl.api.ISupportManagementApi
import com.welmevik.network.impl.api.IUsersApi
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.NetworkSettingsModel

import featureflags.manager.IFeatureFlagsManager

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApiProvider(
    private val context: Context,
    private val settings: ArrayList<NetworkSettingsModel>,
    urlProvider: INetworkSettingsProvider,
    private val localeManager: ILocaleManager,
    private val userManager: IUserManager,
    private val tokenManager: ITokenPrefManager,
    private val userDataManager: IUserDataManager,
    private val servicePartnerManager: IPartnerPrefManager,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val azureAuthorizationManager: IAzureAuthorizationManager
) : INetworkApiProvider, Interceptor, INetworkSettingsListener {
    /**
     * Position in settings in use. It stays 0 until onSettingsChanged receives an index smaller
     * than settings.size.
     */
    private var index = 0
    /**
     * These API fields are assigned only in onSettingsChanged, so reading one through its getter
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mOauthApi: IOAuthApi
    private lateinit var mUsersApi: IUsersApi
    private lateinit var mDeviceApi: IDevicesApi
    private lateinit var mServicePartnerApi:IServicePartnersApi
    private lateinit var mServicePartnerGroupApi:IServicePartnerGroupsApi
    private lateinit var mPushNotificationsApi: IPushNotificationsApi
    private lateinit var mGroupApi: IGroupsApi
    private lateinit var mInvitationApi: IInvitationsApi
    private lateinit var mCountryApi: ICountriesApi
    private lateinit var mAddressesApi: IAddressesApi
    private lateinit var mRegistrationsApi: IRegistrationsApi
    private lateinit var mSubscriptionApi: ISubscriptionsApi
    private lateinit var mAgreementsApi: IAgreementsApi
    private lateinit var mServicePartnerUserApi: IServicePartnerUserApi
    private lateinit var mDeviceScheduleApi: IDeviceScheduleApi
    private lateinit var mLatestAgreementApi: ILatestAgreementsApi
    private lateinit var mAppVersionApi: IAppVersionApi
    private lateinit var mSupportManagementApi: ISupportManagementApi
    /**
     * Copied from the selected NetworkSettingsModel on every settings change; the getters below
     * only expose them.
     */
    private lateinit var mBaseUrl: String
    private lateinit var mClientId: String
    private lateinit var mClientSecret: String
    private lateinit var mAppVersionUrl: String
    override val oauthApi: IOAuthApi
        get() = mOauthApi
    override val usersApi: IUsersApi
        get() = mUsersApi
    override val deviceApi: IDevicesApi
        get() = mDeviceApi
    override val servicePartnerApi: IServicePartnersApi
        get() = mServicePartnerApi

    override val serviceGroupPartnerApi: IServicePartnerGroupsApi
        get() = mServicePartnerGroupApi

    override val pushNotificationApi: IPushNotificationsApi
        get() = mPushNotificationsApi
    override val groupsApi: IGroupsApi
        get() = mGroupApi
    override val invitationApi: IInvitationsApi
        get() = mInvitationApi

    override val countryApi: ICountriesApi
        get() = mCountryApi

    override val addressesApi: IAddressesApi
        get() = mAddressesApi

    /**
     * Read by onSettingsChanged as the base URL for every API except the app version one.
     */
    val baseUrl: String
    get() = mBaseUrl
    override val subscriptionApi: ISubscriptionsApi
        get() = mSubscriptionApi

    override val agreementsApi: IAgreementsApi
        get() = mAgreementsApi
    override val servicePartnerUserApi: IServicePartnerUserApi
        get() = mServicePartnerUserApi

    override val deviceScheduleApi: IDeviceScheduleApi
        get() = mDeviceScheduleApi

    override val latestAgreementsApi: ILatestAgreementsApi
        get() = mLatestAgreementApi

    override val supportManagementApi: ISupportManagementApi
        get() = mSupportManagementApi

    override val clientId: String
        get() = mClientId

    override val clientSecret: String
        get() = mClientSecret
    override val appVersionApi: IAppVersionApi
        get() = mAppVersionApi

    override val appVersionUrl: String
        get() = mAppVersionUrl

    /**
     * Must be assigned before getRetrofit runs, because the logging level is chosen from it;
     * onSettingsChanged sets it before building any client.
     */
    private lateinit var environmentType: EnvironmentType
    init {
        urlProvider.apply {
            // Inside apply, a bare this would be urlProvider, so the provider is passed with a
            // qualified this.
            registerListener(this@NetworkApiProvider)
        }
    }

    /**
     * Each call creates a new OkHttpClient, so no two APIs share a client or its connection pool.
     * withAuth decides whether token handling is attached.
     */
    fun getRetrofit(baseUrl: String, withAuth: Boolean): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)

        // Built on every call, but only attached when withAuth is true.
        val authenticator = AuthAuthenticator(
            networkApiProvider = this,
            tokenManager = tokenManager,
            userDataManager = userDataManager,
            servicePartnerManager = servicePartnerManager,
            featureFlagsManager = featureFlagsManager,
            azureAuthManager = azureAuthorizationManager
        )
        val interceptor = AuthInterceptor(tokenManager = tokenManager)

        val client = OkHttpClient.Builder().run {
            val logging = HttpLoggingInterceptor()
            // Production logs bodies only when the user has enabled logging
            logging.level = when{
                environmentType == EnvironmentType.PRODUCTION && userManager.isLogsEnabled -> HttpLoggingInterceptor.Level.BODY
                environmentType == EnvironmentType.PRODUCTION -> HttpLoggingInterceptor.Level.NONE
                else -> HttpLoggingInterceptor.Level.BODY
            }
            // Interceptors run in the order added. Logging sees the request before Accept-Language
            // is set, and it sees only the final response of the retry loop.
            addInterceptor(logging)
            // Adds this class's intercept, so every client gets the language header and the retry
            // loop.
            addInterceptor(this@NetworkApiProvider)

            connectTimeout(45, TimeUnit.SECONDS)
            readTimeout(45, TimeUnit.SECONDS)
            // AuthInterceptor is added after this class, so each retry in intercept passes through
            // it again. The authenticator is consulted by OkHttp when a response is 401.
            if (withAuth) {
                this.authenticator(authenticator)
                addInterceptor(interceptor)
            }
            build()
        }
        // The coroutine call adapter lets API methods return Deferred results, and Gson converts
        // the bodies.
        retrofit.apply {
            callFactory(client)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
        }
        return retrofit.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Maps the stored locale code to that language's countryCode; any code not listed,
        // including an unknown one, falls back to English.
        val languageName =
            when (localeManager.getCurrentLocale(context)) {
                Language.ENGLISH.code -> Language.ENGLISH.countryCode
                Language.GERMAN.code -> Language.GERMAN.countryCode
                Language.SWEDISH.code -> Language.SWEDISH.countryCode
                Language.CESTINA.code -> Language.CESTINA.countryCode
                Language.DANSK.code -> Language.DANSK.countryCode
                Language.EESTI.code -> Language.EESTI.countryCode
                Language.SUOMI.code -> Language.SUOMI.countryCode
                Language.MAGYAR.code -> Language.MAGYAR.countryCode
                Language.NEDERLAND.code -> Language.NEDERLAND.countryCode
                Language.POLSKI.code -> Language.POLSKI.countryCode
                Language.RUSSIAN.code -> Language.RUSSIAN.countryCode
                Language.ROMANIAN.code-> Language.ROMANIAN.countryCode
                Language.NORSK.code -> Language.NORSK.countryCode
                Language.FRANCAIS.code -> Language.FRANCAIS.countryCode
                Language.SLOVAK.code -> Language.SLOVAK.countryCode
                Language.SLOVENIAN.code -> Language.SLOVENIAN.countryCode
                Language.ITALIAN.code -> Language.ITALIAN.countryCode
                Language.SPANISH.code -> Language.SPANISH.countryCode
                Language.PORTUGUESE.code -> Language.PORTUGUESE.countryCode
                Language.LITHUANIAN.code -> Language.LITHUANIAN.countryCode
                Language.LATVIAN.code -> Language.LATVIAN.countryCode
                Language.TURKISH.code -> Language.TURKISH.countryCode
                else -> Language.ENGLISH.countryCode
            }
        // header() replaces any Accept-Language value the request already had.
        requestBuilder.header("Accept-Language", languageName)
        // Keeps the original method and body unchanged on the rebuilt request.
        requestBuilder.method(request.method, request.body)

        val newRequest = requestBuilder.build()

        // The first attempt plus up to three retries gives at most four calls down the chain for
        // one request. For methods other than POST and PATCH, a 408, any status from 500 to 505, or
        // a response with no network response (served from cache only) triggers a retry.
        var response = chain.proceed(newRequest)
        // Counts retries only, not the first call.
        var tryCount = 0
        // Retry server errors, timeouts and responses without a network response, at most three times,
        // only for methods that may safely be sent again
        val canRetry = newRequest.method != "POST" && newRequest.method != "PATCH"
        // Example: a GET answered 502, then 502, then 200 leaves tryCount at 2 after three calls.
        // If every answer is 503, the fourth 503 is returned to the caller as is.
        while (canRetry && ( response.code in 500..505 || response.code == 408  || response.networkResponse == null)  && tryCount < 3){
            tryCount++
            response.close()
            response = chain.proceed(newRequest)
        }
        return response
    }

    /**
     * Runs for each settings change and replaces every API instance, so callers holding an old
     * instance keep using the previous environment.
     */
    override fun onSettingsChanged(index: Int) {
        // An index at or past the end of settings is ignored, and the previous selection is
        // reloaded. For example, with 3 settings, an index of 5 keeps the current index.
        if (settings.size > index) {
            this.index = index
        }
        mBaseUrl = settings[this.index].baseUrl
        mClientId = settings[this.index].clientId
        mClientSecret = settings[this.index].clientSecret
        environmentType = settings[this.index].environmentType
        mAppVersionUrl = settings[this.index].appVersionUrl
        context.apply {
            // Saves the environment name under environment_type_key in the default shared
            // preferences.
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPref.edit().putString(
                "environment_type_key",
                environmentType.environmentName
            ).apply()
            // Configures the Azure B2C application for the same environment name that was just
            // saved.
            azureAuthorizationManager.setupB2CApplication(context,environmentType.environmentName)
        }

        // OAuth is built without the authenticator or AuthInterceptor, so a 401 from it is
        // returned to the caller unchanged.
        mOauthApi = getRetrofit(baseUrl, false).create(IOAuthApi::class.java)
        mUsersApi = getRetrofit(baseUrl, true).create(IUsersApi::class.java)
        mDeviceApi = getRetrofit(baseUrl, true).create(IDevicesApi::class.java)
        mServicePartnerApi = getRetrofit(baseUrl, true).create(IServicePartnersApi::class.java)
        mServicePartnerGroupApi = getRetrofit(baseUrl, true).create(IServicePartnerGroupsApi::class.java)
        mGroupApi = getRetrofit(baseUrl, true).create(IGroupsApi::class.java)
        mPushNotificationsApi = getRetrofit(baseUrl, true).create(IPushNotificationsApi::class.java)
        mInvitationApi = getRetrofit(baseUrl, true).create(IInvitationsApi::class.java)
        mCountryApi = getRetrofit(baseUrl, true).create(ICountriesApi::class.java)
        mAddressesApi = getRetrofit(baseUrl, true).create(IAddressesApi::class.java)
        mRegistrationsApi = getRetrofit(baseUrl, true).create(IRegistrationsApi::class.java)
        mSubscriptionApi = getRetrofit(baseUrl, true).create(ISubscriptionsApi::class.java)
        mAgreementsApi = getRetrofit(baseUrl, true).create(IAgreementsApi::class.java)
        mServicePartnerUserApi = getRetrofit(baseUrl, true).create(IServicePartnerUserApi::class.java)
        mDeviceScheduleApi = getRetrofit(baseUrl, true).create(IDeviceScheduleApi::class.java)
        mLatestAgreementApi = getRetrofit(baseUrl, true).create((ILatestAgreementsApi::class.java))
        mSupportManagementApi = getRetrofit(baseUrl, true).create((ISupportManagementApi::class.java))
        // The only API built on appVersionUrl instead of baseUrl; it still uses the authenticated
        // client.
        mAppVersionApi = getRetrofit(appVersionUrl,true).create((IAppVersionApi::class.java))
    }

}
