/*
 * Wires the application's object graph for Hilt. A builder creates the singleton component, which
 * makes each app-wide service lazily and keeps it, and which hands out builders for the
 * activity-retained, activity and view-model components beneath it. Every singleton field wraps a
 * numbered SwitchingProvider in DoubleCheck. Its get pulls the dependencies it needs from sibling
 * fields, constructs the object and caches it, so the first request for a service builds its whole
 * dependency chain. Components must be built top-down (singleton, then retained, activity and view
 * model), and each child reads services straight from the parent's fields.
 */
package com.welmevik.pro

import com.welmevik.authorization.di.AuthenticationModule
import com.welmevik.core.utils.coroutine.CustomCoroutineScope
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.LocaleManager
import com.welmevik.core.utils.manager.error.ErrorManager
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.group.GroupManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.notification.NotificationPrefManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.phone.PhoneManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.servicepartner.PartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.token.TokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.manager.user.UserManager
import com.welmevik.core.utils.services.appversion.AppVersionService
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.impl.AuthorizationManager
import com.welmevik.network.impl.INetworkApiProvider
import com.welmevik.network.impl.NetworkApiProvider
import com.welmevik.network.impl.NetworkService
import com.welmevik.network.impl.NetworkSettingsProvider
import com.welmevik.network.impl.azure.AzureAuthorizationManager
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.NetworkSettingsModel
import com.welmevik.pro.di.ApplicationModule
import com.welmevik.pro.di.NetworkModule
import com.welmevik.pro.di.UserModule
import com.welmevik.pro.utils.manager.UserDataManager

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions

import featureflags.appanalytics.AppAnalyticsManager
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.manager.FeatureFlagsManager
import featureflags.manager.IFeatureFlagsManager
import featureflags.manager.prefs.FeatureFlagsPrefManager
import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.repository.local.ILocalFeatureFlagRepository
import featureflags.repository.local.LocalFeatureFlagRepository
import featureflags.repository.network.INetworkFeatureFlagRepository
import featureflags.repository.network.NetworkFeatureFlagRepository

import androidx.lifecycle.ViewModel

import com.welmevik.authorization.redesign_authorization.LandingViewModel
import com.welmevik.authorization.redesign_authorization.about.AboutWelmeVikViewModel

import java.util.ArrayList
import java.util.Collections

import javax.inject.Provider

import jsonconverter.IJSONConverter
import jsonconverter.JSONConverter

import webview.composables.navigation.IWebViewComposeRouter
import webview.composables.navigation.WebViewComposeRouter
import webview.viewmodel.WebViewComponentViewModel

/**
 * The unchecked casts in the providers hold only while each id is paired with a type parameter
 * matching what that id's case returns.
 */
@Suppress("unused", "KotlinConstantConditions", "UNCHECKED_CAST")
public class DaggerProfessionalApplication_HiltComponents_SingletonC private constructor() {

    /**
     * The outer constructor is private, so builder() is the only entry point. Each call returns a
     * fresh Builder, and components from separate builders share no singletons.
     */
    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }

    /**
     * Setters may be called in any order and repeated, and the last value wins. build may be
     * called more than once, and each call yields a separate component with its own cached
     * singletons.
     */
    public class Builder {
        /**
         * Must be set before build. It is the only source of the application Context that the
         * providers below pass to preference managers and services.
         */
        private var applicationContextModule: ApplicationContextModule? = null
        private var applicationModule: ApplicationModule? = null
        private var authenticationModule: AuthenticationModule? = null
        private var networkModule: NetworkModule? = null
        private var userModule: UserModule? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, which can only arrive
         * from Java callers because the parameter type is non-null; the same holds for the other
         * setters.
         */
        public fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        public fun applicationModule(applicationModule: ApplicationModule): Builder {
            this.applicationModule = Preconditions.checkNotNull(applicationModule)
            return this
        }

        public fun authenticationModule(authenticationModule: AuthenticationModule): Builder {
            this.authenticationModule = Preconditions.checkNotNull(authenticationModule)
            return this
        }

        public fun networkModule(networkModule: NetworkModule): Builder {
            this.networkModule = Preconditions.checkNotNull(networkModule)
            return this
        }

        public fun userModule(userModule: UserModule): Builder {
            this.userModule = Preconditions.checkNotNull(userModule)
            return this
        }

        // The context module is required; the other modules hold no state and are created here
        // when not given.
        public fun build(): ProfessionalApplication_HiltComponents.SingletonC {
            // Throws IllegalStateException naming ApplicationContextModule if its setter was never
            // called, so the !! on the next line cannot fail.
            checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return SingletonCImpl(applicationContextModule!!, applicationModule ?: ApplicationModule(),
                authenticationModule ?: AuthenticationModule(), networkModule ?: NetworkModule(),
                userModule ?: UserModule())
        }
    }

    /**
     * Holds one memoized provider per app-wide binding. Constructing it creates no services: each
     * is made on its first get and the same instance is returned to every later get, from any
     * thread.
     */
    public class SingletonCImpl(
        @JvmField public val applicationContextModule: ApplicationContextModule,
        @JvmField public val applicationModule: ApplicationModule,
        @JvmField public val authenticationModule: AuthenticationModule,
        @JvmField public val networkModule: NetworkModule,
        @JvmField public val userModule: UserModule,
    ) : ProfessionalApplication_HiltComponents.SingletonC() {
        /**
         * The children receive the root component through this reference when they are built.
         */
        @JvmField
        public val singletonCImpl: SingletonCImpl = this

        /**
         * Id 1, shared by ids 0, 3 and 4 and the web view model. Field order need not follow
         * dependency order, because a SwitchingProvider reads sibling fields only when get runs,
         * after this constructor has finished. A get made from inside these initializers would
         * meet later fields still null.
         */
        @JvmField
        public val provideCustomCoroutineScopeProvider: Provider<ICustomCoroutineScope> =
            DoubleCheck.provider(SwitchingProvider<ICustomCoroutineScope>(this, 1))

        /**
         * Id 2, read by ids 0, 8, 10, 11, 14 and 17 and by two of the view models, all of which
         * receive this single instance.
         */
        @JvmField
        public val provideUserManagerProvider: Provider<IUserManager> =
            DoubleCheck.provider(SwitchingProvider<IUserManager>(this, 2))

        /**
         * Id 6. Within this component, the feature-flag preference manager at id 5 is its only
         * consumer.
         */
        @JvmField
        public val providesJSONConverterProvider: Provider<IJSONConverter> =
            DoubleCheck.provider(SwitchingProvider<IJSONConverter>(this, 6))

        /**
         * Id 5, consumed by ids 4 and 7, so the local and network feature-flag repositories share
         * one preference manager instance.
         */
        @JvmField
        public val provideFeatureFlagsPrefManagerProvider: Provider<IFeatureFlagsPrefManager> =
            DoubleCheck.provider(SwitchingProvider<IFeatureFlagsPrefManager>(this, 5))

        @JvmField
        public val provideLocalFeatureFlagRepositoryProvider: Provider<ILocalFeatureFlagRepository> =
            DoubleCheck.provider(SwitchingProvider<ILocalFeatureFlagRepository>(this, 4))

        @JvmField
        public val provideNetworkFeatureFlagRepositoryProvider: Provider<INetworkFeatureFlagRepository> =
            DoubleCheck.provider(SwitchingProvider<INetworkFeatureFlagRepository>(this, 7))

        /**
         * Id 3. Its first get also builds ids 4, 5, 6, 7 and 1, because the two repositories and
         * the scope are fetched before the manager is constructed.
         */
        @JvmField
        public val provideFeatureFlagManagerProvider: Provider<IFeatureFlagsManager> =
            DoubleCheck.provider(SwitchingProvider<IFeatureFlagsManager>(this, 3))

        @JvmField
        public val providesLocaleManagerProvider: Provider<ILocaleManager> =
            DoubleCheck.provider(SwitchingProvider<ILocaleManager>(this, 8))

        /**
         * Id 0. Its first get builds ids 1, 2, 3 (with that id's chain) and 8 before constructing
         * the manager. injectProfessionalApplication triggers this when the application is
         * injected.
         */
        @JvmField
        public val provideAzureAuthManagerProvider: Provider<IAzureAuthorizationManager> =
            DoubleCheck.provider(SwitchingProvider<IAzureAuthorizationManager>(this, 0))

        /**
         * Id 9, needed by the web view router, the network API provider and two of the view
         * models.
         */
        @JvmField
        public val provideNetworkSettingsProvider: Provider<INetworkSettingsProvider> =
            DoubleCheck.provider(SwitchingProvider<INetworkSettingsProvider>(this, 9))

        @JvmField
        public val provideWebViewComposeNavigatorProvider: Provider<IWebViewComposeRouter> =
            DoubleCheck.provider(SwitchingProvider<IWebViewComposeRouter>(this, 10))

        @JvmField
        public val provideDateUtilProvider: Provider<IDateUtil> =
            DoubleCheck.provider(SwitchingProvider<IDateUtil>(this, 13))

        /**
         * Id 15, a list built once and then cached, so the welmevik.cloud.url property is read
         * only at first get and later changes to it are not seen. With the property set to a value
         * V ending in a slash, each app-version URL is V followed by app-versions/; without the
         * trailing slash the suffix is joined directly. The list is a mutable ArrayList shared by
         * every holder, so a change through one reference is seen by all.
         */
        @JvmField
        public val provideNetworkSettingsProvider2: Provider<ArrayList<NetworkSettingsModel>> =
            DoubleCheck.provider(SwitchingProvider<ArrayList<NetworkSettingsModel>>(this, 15))

        /**
         * Id 16, the shared token preference manager for ids 14, 17 and 21. The Azure manager at
         * id 0 instead builds its own TokenPrefManager, a separate instance.
         */
        @JvmField
        public val provideTokenPrefManagerProvider: Provider<ITokenPrefManager> =
            DoubleCheck.provider(SwitchingProvider<ITokenPrefManager>(this, 16))

        @JvmField
        public val provideGroupPrefManagerProvider: Provider<IGroupPrefManager> =
            DoubleCheck.provider(SwitchingProvider<IGroupPrefManager>(this, 18))

        @JvmField
        public val providePartnerPrefManagerProvider: Provider<IPartnerPrefManager> =
            DoubleCheck.provider(SwitchingProvider<IPartnerPrefManager>(this, 19))

        @JvmField
        public val provideNotificationPrefManagerProvider: Provider<INotificationPrefManager> =
            DoubleCheck.provider(SwitchingProvider<INotificationPrefManager>(this, 20))

        /**
         * Id 17. It is built from the same instances of ids 16, 19 and 2 that the network API
         * provider receives.
         */
        @JvmField
        public val provideUserDataManagerProvider: Provider<IUserDataManager> =
            DoubleCheck.provider(SwitchingProvider<IUserDataManager>(this, 17))

        /**
         * Id 14 takes ten dependencies, including the Azure manager and the user data manager, so
         * its first get on a cold graph builds most of the services here.
         */
        @JvmField
        public val provideNetworkApiProvider: Provider<INetworkApiProvider> =
            DoubleCheck.provider(SwitchingProvider<INetworkApiProvider>(this, 14))

        /**
         * Id 21 depends on id 14. Because id 14 is memoized, this manager and the network service
         * at id 12 hold the same API provider.
         */
        @JvmField
        public val provideAuthorizationManagerProvider: Provider<IAuthorizationManager> =
            DoubleCheck.provider(SwitchingProvider<IAuthorizationManager>(this, 21))

        @JvmField
        public val provideErrorManagerProvider: Provider<IErrorManager> =
            DoubleCheck.provider(SwitchingProvider<IErrorManager>(this, 22))

        @JvmField
        public val providePhoneManagerProvider: Provider<IPhoneManager> =
            DoubleCheck.provider(SwitchingProvider<IPhoneManager>(this, 23))

        /**
         * Id 12, fetched by the app version service at id 11 as well as by direct requests. Its
         * first get builds ids 13, 14, 21, 22, 23 and 19 as needed.
         */
        @JvmField
        public val provideNetworkServiceProvider: Provider<INetworkService> =
            DoubleCheck.provider(SwitchingProvider<INetworkService>(this, 12))

        /**
         * Id 11. It needs the network service, so the landing view model's first creation pulls in
         * the whole network chain.
         */
        @JvmField
        public val provideAppVersionServiceProvider: Provider<IAppVersionService> =
            DoubleCheck.provider(SwitchingProvider<IAppVersionService>(this, 11))

        @JvmField
        public val provideAppAnalyticsManagerProvider: Provider<IAppAnalyticsManager> =
            DoubleCheck.provider(SwitchingProvider<IAppAnalyticsManager>(this, 24))

        /**
         * The Azure manager is fetched first, and its chain already creates the feature-flag
         * manager, so the second get returns that cached instance rather than building another.
         */
        override fun injectProfessionalApplication(professionalApplication: ProfessionalApplication) {
            professionalApplication.authorizationManager = provideAzureAuthManagerProvider.get()
            professionalApplication.featureFlagsManager = provideFeatureFlagManagerProvider.get()
        }

        /**
         * Each call returns a new builder. Every retained component made from it reads services
         * from this same singleton component.
         */
        override fun retainedComponentBuilder(): ActivityRetainedCBuilder =
            ActivityRetainedCBuilder(singletonCImpl)

        // Creates the singleton binding selected by id.
        public class SwitchingProvider<T>(
            @JvmField public val singletonCImpl: SingletonCImpl,
            @JvmField public val id: Int,
        ) : Provider<T> {
            // The type parameter given at construction must match what the id's case returns,
            // because the cast to T is unchecked and a mismatch surfaces only as
            // ClassCastException at the caller. For example, SwitchingProvider<IUserManager> with
            // id 2 returns a UserManager. An id with no case passes construction and fails only
            // when get runs, throwing AssertionError carrying the id.
            override fun `get`(): T = when (id) {
                    0 -> {
                        // The context is fetched from the module afresh in every case that needs
                        // it. checkNotNullFromProvides throws NullPointerException if the module
                        // returned null.
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Built directly, so this TokenPrefManager is not the cached instance that
                        // id 16 hands to other bindings.
                        val tokenPrefManager = TokenPrefManager(applicationContext)
                        // Each get may build its own chain first. DoubleCheck rejects a recursive
                        // call that would produce a second instance, so a dependency cycle added
                        // later fails here with IllegalStateException instead of creating
                        // duplicates.
                        val coroutineScope = singletonCImpl.provideCustomCoroutineScopeProvider.get()
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        val featureFlagsManager = singletonCImpl.provideFeatureFlagManagerProvider.get()
                        val localeManager = singletonCImpl.providesLocaleManagerProvider.get()
                        AzureAuthorizationManager(coroutineScope, tokenPrefManager, userManager,
                            featureFlagsManager, localeManager) as T
                    }
                    // Has no dependencies. DoubleCheck around id 1 makes this the only scope
                    // instance in the component.
                    1 -> CustomCoroutineScope() as T
                    2 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        UserManager(applicationContext) as T
                    }
                    3 -> {
                        // The local repository is fetched first, which creates id 5. The network
                        // repository then receives that same cached preference manager.
                        val localRepository = singletonCImpl.provideLocalFeatureFlagRepositoryProvider.get()
                        val networkRepository = singletonCImpl.provideNetworkFeatureFlagRepositoryProvider.get()
                        val coroutineScope = singletonCImpl.provideCustomCoroutineScopeProvider.get()
                        FeatureFlagsManager(localRepository, networkRepository, coroutineScope) as T
                    }
                    4 -> {
                        val prefManager = singletonCImpl.provideFeatureFlagsPrefManagerProvider.get()
                        val coroutineScope = singletonCImpl.provideCustomCoroutineScopeProvider.get()
                        LocalFeatureFlagRepository(prefManager, coroutineScope) as T
                    }
                    5 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        val converter = singletonCImpl.providesJSONConverterProvider.get()
                        FeatureFlagsPrefManager(applicationContext, converter) as T
                    }
                    // Has no dependencies and is shared through id 6 with the feature-flag
                    // preference manager.
                    6 -> JSONConverter() as T
                    7 -> {
                        val prefManager = singletonCImpl.provideFeatureFlagsPrefManagerProvider.get()
                        NetworkFeatureFlagRepository(prefManager) as T
                    }
                    8 -> {
                        // The locale manager depends only on the user manager and is itself
                        // consumed by ids 0 and 14.
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        LocaleManager(userManager) as T
                    }
                    9 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        NetworkSettingsProvider(applicationContext) as T
                    }
                    10 -> {
                        // The router gets the same settings provider and user manager that both
                        // view models built on those ids receive.
                        val networkSettingsProvider = singletonCImpl.provideNetworkSettingsProvider.get()
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        WebViewComposeRouter(networkSettingsProvider, userManager) as T
                    }
                    11 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Fetching the network service here is what makes the app version service
                        // the entry to the network chain for the landing view model.
                        val networkService = singletonCImpl.provideNetworkServiceProvider.get()
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        AppVersionService(applicationContext, networkService, userManager) as T
                    }
                    12 -> {
                        // The authorization manager fetched after the API provider depends on that
                        // provider, and DoubleCheck returns it the cached instance built on the
                        // previous line.
                        val dateUtil = singletonCImpl.provideDateUtilProvider.get()
                        val networkApiProvider = singletonCImpl.provideNetworkApiProvider.get()
                        val authorizationManager = singletonCImpl.provideAuthorizationManagerProvider.get()
                        val errorManager = singletonCImpl.provideErrorManagerProvider.get()
                        val phoneManager = singletonCImpl.providePhoneManagerProvider.get()
                        val partnerPrefManager = singletonCImpl.providePartnerPrefManagerProvider.get()
                        NetworkService(dateUtil, networkApiProvider, authorizationManager, errorManager,
                            phoneManager, partnerPrefManager) as T
                    }
                    // Has no dependencies. It is shared through id 13, whose only consumer here is
                    // the network service.
                    13 -> DateUtil() as T
                    14 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // On a cold graph this case builds ids 15, 9, 8 (with 2), 16, 17 (with 18,
                        // 19 and 20), 3 (with 4, 5, 6, 7 and 1) and finally 0. Only then is
                        // NetworkApiProvider constructed.
                        val networkSettings = singletonCImpl.provideNetworkSettingsProvider2.get()
                        val networkSettingsProvider = singletonCImpl.provideNetworkSettingsProvider.get()
                        val localeManager = singletonCImpl.providesLocaleManagerProvider.get()
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        val tokenPrefManager = singletonCImpl.provideTokenPrefManagerProvider.get()
                        val userDataManager = singletonCImpl.provideUserDataManagerProvider.get()
                        val partnerPrefManager = singletonCImpl.providePartnerPrefManagerProvider.get()
                        val featureFlagsManager = singletonCImpl.provideFeatureFlagManagerProvider.get()
                        // By this point ids 1, 2, 3 and 8 are cached, so fetching the Azure
                        // manager constructs only the manager and its private TokenPrefManager.
                        val azureAuthorizationManager = singletonCImpl.provideAzureAuthManagerProvider.get()
                        NetworkApiProvider(applicationContext, networkSettings, networkSettingsProvider,
                            localeManager, userManager, tokenPrefManager, userDataManager,
                            partnerPrefManager, featureFlagsManager, azureAuthorizationManager) as T
                    }
                    // Backend environments: production, development and staging; the system
                    // property welmevik.cloud.url, when set, replaces every base URL and the
                    // app-version URL.
                    15 -> arrayListOf(
                        NetworkSettingsModel(System.getProperty("welmevik.cloud.url", "https://internalapi.vendor.example/"),
                            "https://vendor.example/", "CLIENT_ID_PLACEHOLDER",
                            "PRODUCTION_CLIENT_SECRET_PLACEHOLDER", EnvironmentType.PRODUCTION,
                            System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://versions.vendor.example"),
                        NetworkSettingsModel(System.getProperty("welmevik.cloud.url", "https://api.vendor-dev.example/"),
                            "https://devweb.vendor-dev.example/", "CLIENT_ID_PLACEHOLDER",
                            "DEVELOPMENT_CLIENT_SECRET_PLACEHOLDER", EnvironmentType.DEVELOPMENT,
                            System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://versions.vendor-dev.example"),
                        NetworkSettingsModel(System.getProperty("welmevik.cloud.url", "https://stageapi.vendor-dev.example/"),
                            "https://stageweb.vendor-dev.example/", "CLIENT_ID_PLACEHOLDER",
                            "STAGING_CLIENT_SECRET_PLACEHOLDER", EnvironmentType.STAGING,
                            System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://stageversions.vendor-dev.example"),
                    ) as T
                    16 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // This is the instance shared through id 16. It is distinct from the one
                        // built inside case 0.
                        TokenPrefManager(applicationContext) as T
                    }
                    17 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Ids 16, 18, 19 and 20 and the user manager all come from cached
                        // providers, so this manager holds the same instances that other bindings
                        // receive for those ids.
                        val tokenPrefManager = singletonCImpl.provideTokenPrefManagerProvider.get()
                        val groupPrefManager = singletonCImpl.provideGroupPrefManagerProvider.get()
                        val partnerPrefManager = singletonCImpl.providePartnerPrefManagerProvider.get()
                        val userManager = singletonCImpl.provideUserManagerProvider.get()
                        val notificationPrefManager = singletonCImpl.provideNotificationPrefManagerProvider.get()
                        UserDataManager(applicationContext, tokenPrefManager, groupPrefManager,
                            partnerPrefManager, userManager, notificationPrefManager) as T
                    }
                    18 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Id 18 is exposed to consumers as IGroupPrefManager, and this case fills
                        // it with GroupManager.
                        GroupManager(applicationContext) as T
                    }
                    19 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        PartnerPrefManager(applicationContext) as T
                    }
                    20 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        NotificationPrefManager(applicationContext) as T
                    }
                    21 -> {
                        // The API provider and this manager both need ids 16 and 17. Memoization
                        // gives them the same token and user data manager instances.
                        val networkApiProvider = singletonCImpl.provideNetworkApiProvider.get()
                        val tokenPrefManager = singletonCImpl.provideTokenPrefManagerProvider.get()
                        val userDataManager = singletonCImpl.provideUserDataManagerProvider.get()
                        AuthorizationManager(networkApiProvider, tokenPrefManager, userDataManager) as T
                    }
                    // Has no dependencies. It is shared through id 22 with the network service.
                    22 -> ErrorManager() as T
                    23 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Shared through id 23. The network service is its only consumer in this
                        // component.
                        PhoneManager(applicationContext) as T
                    }
                    24 -> {
                        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(applicationContext)
                        // Shared through id 24. The landing view model is its only consumer here.
                        AppAnalyticsManager(applicationContext) as T
                    }
                    else -> throw AssertionError(id)
                }
        }
    }

    /**
     * build throws IllegalStateException unless savedStateHandleHolder was set first. The new
     * component is linked only to the singleton component.
     */
    public class ActivityRetainedCBuilder(
        @JvmField public val singletonCImpl: SingletonCImpl,
    ) : ActivityRetainedComponentBuilder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): ProfessionalApplication_HiltComponents.ActivityRetainedC {
            checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }

    /**
     * One instance exists per retained scope. Its lifecycle object is memoized, so callers within
     * one retained component see a single RetainedLifecycleImpl, while separate retained
     * components each get their own.
     */
    public class ActivityRetainedCImpl(
        @JvmField public val singletonCImpl: SingletonCImpl,
    ) : ProfessionalApplication_HiltComponents.ActivityRetainedC() {
        @JvmField
        public val activityRetainedCImpl: ActivityRetainedCImpl = this

        @JvmField
        public val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
            DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

        public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
                provideActivityRetainedLifecycleProvider.get()

        /**
         * Every activity component built from here shares this retained component and therefore
         * its single retained lifecycle.
         */
        public override fun activityComponentBuilder(): ActivityCBuilder =
            ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * Provides only one binding, so it takes no id. Each get makes a new
         * RetainedLifecycleImpl, and the DoubleCheck wrapper above keeps the first one.
         */
        public class SwitchingProvider<T> : Provider<T> {
            override fun `get`(): T = RetainedLifecycleImpl() as T
        }
    }

    /**
     * build throws IllegalStateException unless activity() was called first. The resulting
     * component holds only the singleton and retained components.
     */
    public class ActivityCBuilder(
        @JvmField public val singletonCImpl: SingletonCImpl,
        @JvmField public val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        override fun build(): ProfessionalApplication_HiltComponents.ActivityC {
            checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    public class ActivityCImpl(
        @JvmField public val singletonCImpl: SingletonCImpl,
        @JvmField public val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ProfessionalApplication_HiltComponents.ActivityC() {

        /**
         * Pairs the view-model key set with a fresh view-model component builder for Hilt's
         * default view-model factories. Each call creates new objects.
         */
        public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val viewModelKeys = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder)
        }

        /**
         * Three entries, one per view model this component can create; getHiltViewModelMap must
         * list the same classes. Because matching is by name, a class that is renamed or moved
         * without updating its string here is no longer matched.
         */
        public override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // Keyed by class name; LazyClassKeyMap compares a class by its name on lookup.
            return LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, Boolean>(3)
                .put("com.welmevik.authorization.redesign_authorization.about.AboutWelmeVikViewModel", true)
                .put("com.welmevik.authorization.redesign_authorization.LandingViewModel", true)
                .put("webview.viewmodel.WebViewComponentViewModel", true)
                .build())
        }

        /**
         * Returns a new builder on each call. Components built from it share this activity's
         * singleton and retained components.
         */
        public override fun getViewModelComponentBuilder(): ViewModelCBuilder =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Both savedStateHandle and viewModelLifecycle must be set before build. The checks run in
     * that order, so when both are missing the error names SavedStateHandle.
     */
    public class ViewModelCBuilder(
        @JvmField public val singletonCImpl: SingletonCImpl,
        @JvmField public val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = Preconditions.checkNotNull(handle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
            return this
        }

        override fun build(): ProfessionalApplication_HiltComponents.ViewModelC {
            checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    /**
     * The constructor parameters are plain arguments read only by the field initializers below.
     * The providers are not wrapped in DoubleCheck, so each get builds a new view model, while its
     * dependencies still come from the singleton component's cached providers.
     */
    public class ViewModelCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ProfessionalApplication_HiltComponents.ViewModelC() {
        @JvmField
        public val aboutWelmeVikViewModelProvider: SwitchingProvider<AboutWelmeVikViewModel> =
            SwitchingProvider(singletonCImpl, 0)

        @JvmField
        public val landingViewModelProvider: SwitchingProvider<LandingViewModel> =
            SwitchingProvider(singletonCImpl, 1)

        @JvmField
        public val webViewComponentViewModelProvider: SwitchingProvider<WebViewComponentViewModel> =
            SwitchingProvider(singletonCImpl, 2)

        public override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
            val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(3)
            // Casting each typed provider to Provider<ViewModel> is unchecked and holds because
            // every case of the nested provider returns a ViewModel subtype.
            builder.put("com.welmevik.authorization.redesign_authorization.about.AboutWelmeVikViewModel",
                (aboutWelmeVikViewModelProvider as Provider<ViewModel>))
            builder.put("com.welmevik.authorization.redesign_authorization.LandingViewModel",
                (landingViewModelProvider as Provider<ViewModel>))
            builder.put("webview.viewmodel.WebViewComponentViewModel",
                (webViewComponentViewModelProvider as Provider<ViewModel>))
            // The built map is read-only, so callers cannot add or replace providers.
            return LazyClassKeyMap.of(builder.build())
        }

        /**
         * No view model here takes assisted arguments, so the assisted map is always empty.
         */
        public override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
                Collections.emptyMap()

        public class SwitchingProvider<T>(
            @JvmField public val singletonCImpl: SingletonCImpl,
            @JvmField public val id: Int,
        ) : Provider<T> {
            // Each case fetches singleton services, building any not yet created. An id outside 0
            // to 2 throws AssertionError carrying the id.
            override fun `get`(): T = when (id) {
                    0 -> AboutWelmeVikViewModel(singletonCImpl.provideNetworkSettingsProvider.get(),
                        singletonCImpl.provideUserManagerProvider.get(),
                        singletonCImpl.provideWebViewComposeNavigatorProvider.get()) as T
                    // On a cold graph, this builds the app version service chain (ids 11, 12, 14
                    // and 21 with their dependencies), then the analytics manager, and reuses the
                    // cached Azure manager.
                    1 -> LandingViewModel(singletonCImpl.provideNetworkSettingsProvider.get(),
                        singletonCImpl.provideUserManagerProvider.get(),
                        singletonCImpl.provideFeatureFlagManagerProvider.get(),
                        singletonCImpl.provideAppVersionServiceProvider.get(),
                        singletonCImpl.provideAppAnalyticsManagerProvider.get(),
                        singletonCImpl.provideAzureAuthManagerProvider.get()) as T
                    // Receives the same coroutine scope instance as the feature-flag and Azure
                    // managers.
                    2 -> WebViewComponentViewModel(singletonCImpl.provideCustomCoroutineScopeProvider.get())
                        as T
                    else -> throw AssertionError(id)
                }
        }
    }
}

// The builders' check that a required module or instance was set (Dagger's Preconditions form).
private fun <T : Any> checkBuilderRequirement(requirement: T?, clazz: Class<T>) {
    // For example, an ActivityCBuilder built without activity() throws with the message
    // "android.app.Activity must be set".
    if (requirement == null) {
        throw IllegalStateException(clazz.canonicalName + " must be set")
    }
}
