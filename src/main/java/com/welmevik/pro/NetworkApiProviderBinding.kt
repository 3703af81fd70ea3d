package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.impl.NetworkApiProvider
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.NetworkSettingsModel
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding factory for NetworkApiProvider. Each call builds a fresh settings list and
 * provider; how often it runs depends on the binding it is registered with. Every
 * bindings.instance lookup must have a matching binding in the container, or resolution fails when
 * this runs.
 */
object NetworkApiProviderBinding : Function1<NoArgSimpleBindingKodein<*>, NetworkApiProvider> {
    override fun invoke(bindings: NoArgSimpleBindingKodein<*>): NetworkApiProvider {
        // Back end settings for production, development and staging
        val networkSettingsModelList = arrayListOf(
            NetworkSettingsModel(
                System.getProperty("welmevik.cloud.url", "https://internalapi.vendor.example/"),
                "https://vendor.example/",
                "My-Uplink-Pro-Android",
                "PRODUCTION_SUBSCRIPTION_KEY",
                EnvironmentType.PRODUCTION,
                System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://versions.vendor.example"
            ),
            NetworkSettingsModel(
                System.getProperty("welmevik.cloud.url", "https://devapi.vendor-test.example/"),
                "https://devweb.vendor-test.example/",
                "My-Uplink-Pro-Android",
                "DEVELOPMENT_SUBSCRIPTION_KEY",
                EnvironmentType.DEVELOPMENT,
                System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://versions.vendor-test.example"
            ),
            NetworkSettingsModel(
                System.getProperty("welmevik.cloud.url", "https://stageapi.vendor-test.example/"),
                "https://stageweb.vendor-test.example/",
                "My-Uplink-Pro-Android",
                "STAGING_SUBSCRIPTION_KEY",
                EnvironmentType.STAGING,
                System.getProperty("welmevik.cloud.url")?.let { it + "app-versions/" } ?: "https://stageversions.vendor-test.example"
            )
        )

        // The list holds production, development and staging entries in that order, and each entry
        // carries its own EnvironmentType; the system property welmevik.cloud.url, when set,
        // replaces every base URL and the app-version URL (the cloud stand-in; a Retrofit base URL,
        // so it ends in "/"). Entries differ in hosts and key but share the same
        // client name. Adding an environment means adding a model here.
        return NetworkApiProvider(
            urlProvider = bindings.instance<INetworkSettingsProvider>(),
            context = bindings.instance<Context>(),
            settings = networkSettingsModelList,
            localeManager = bindings.instance<ILocaleManager>(),
            userManager = bindings.instance<IUserManager>(),
            tokenManager = bindings.instance<ITokenPrefManager>(),
            userDataManager = bindings.instance<IUserDataManager>(),
            servicePartnerManager = bindings.instance<IPartnerPrefManager>(),
            featureFlagsManager = bindings.instance<IFeatureFlagsManager>(),
            azureAuthorizationManager = bindings.instance<IAzureAuthorizationManager>()
        )
    }
}
