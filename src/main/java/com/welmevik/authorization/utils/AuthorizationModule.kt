/*
 * Registers, in one Kodein module, how the authorization screens get their repositories, view
 * models and a push-notification register service. Every binding uses provider, so each lookup
 * runs its block again and builds a new object, and no object built here is shared between two
 * consumers. The view model blocks take their repository interfaces from bindings in this same
 * module. Network, context, locale, validation and manager interfaces must come from other modules
 * loaded into the same container, or the lookup fails when a block runs. Blocks run only on
 * lookup, so the order of bindings below does not matter.
 */
package com.welmevik.authorization.utils

import address.selectcountry.utils.ICountryUtil
import android.content.Context
import com.welmevik.authorization.redesign_authorization.LandingViewModel
import com.welmevik.authorization.recovery.repository.IRecoveryRepository
import com.welmevik.authorization.recovery.repository.RecoveryRepository
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModel
import com.welmevik.authorization.signin.migration.repository.IMigrationRepository
import com.welmevik.authorization.signin.migration.repository.MigrationRepository
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModel
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.authorization.signin.repository.SignInRepository
import com.welmevik.authorization.signin.viewmodel.SignInViewModel
import com.welmevik.authorization.signup.repository.ISignUpRepository
import com.welmevik.authorization.signup.repository.SignUpRepository
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.utils.pushnotification.IPushNotificationRegisterService
import com.welmevik.authorization.utils.pushnotification.PushNotificationRegisterService
import com.welmevik.authorization.verifyemail.repository.IVerifyEmailRepository
import com.welmevik.authorization.verifyemail.repository.VerifyEmailRepository
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.azure.IAzureAuthorizationManager
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.manager.IFeatureFlagsManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The lambda only records bindings; none of the provider blocks run while the module is being
 * built.
 */
val authorizationModule = Kodein.Module("AuthorizationModule") {

    // The repository resolves through the ISignInRepository binding below, and because that
    // binding is a provider, this view model gets a SignInRepository separate from the one
    // SignInViewModel receives.
    bindViewModel<AuthorizationViewModel>("AuthorizationViewModel") with provider {
        val repository: ISignInRepository = instance()
        AuthorizationViewModel(
            repository = repository
        )
    }
    // Each lookup of ISignInRepository builds a new repository, while the network service and
    // coroutine scope passed in are whatever the container hands out for those interfaces.
    bind<ISignInRepository>() with provider {
        val service: INetworkService = instance()
        val customCoroutineScope: ICustomCoroutineScope = instance()
        SignInRepository(
            networkService = service,
            coroutineScope = customCoroutineScope
        )
    }
    bindViewModel<SignInViewModel>("SignInViewModel") with provider {
        val repository: ISignInRepository = instance()
        val validator: IValidator = instance()
        val connectionManager: IConnectionService = instance()
        val appVersionService: IAppVersionService = instance()
        SignInViewModel(
            repository = repository,
            validator = validator,
            connectionService = connectionManager,
            appVersionService = appVersionService
        )
    }
    // Requests IAzureAuthorizationManager, a different interface from the IAuthorizationManager
    // that VerifyEmailRepository requests below, so each needs its own binding in the container.
    bindViewModel<LandingViewModel>("LandingViewModel") with provider {
        val settingsProvider: INetworkSettingsProvider = instance()
        val featureFlagsManager: IFeatureFlagsManager= instance()
        val appVersionService: IAppVersionService = instance()
        val appAnalyticsManager: IAppAnalyticsManager = instance()
        val userManager: IUserManager = instance()
        val authorizationManager: IAzureAuthorizationManager = instance()
        LandingViewModel(
            networkSettings = settingsProvider,
            userManager = userManager,
            featureFlagsManager = featureFlagsManager,
            appVersionService = appVersionService,
            analyticsManager = appAnalyticsManager,
            azureAuthorizationManager = authorizationManager
        )
    }
    // The Context handed to the repository is whatever Context binding the container holds, and
    // the repository keeps it for its lifetime.
    bind<ISignUpRepository>() with provider {
        val context: Context = instance()
        val service: INetworkService = instance()
        val localeManager: ILocaleManager = instance()
        SignUpRepository(
            networkService = service,
            localeManager = localeManager,
            context = context
        )
    }
    // The validator instance passed here is the same interface SignInViewModel requests, so both
    // screens follow whatever IValidator binding the container provides.
    bindViewModel<SignUpViewModel>("SignUpViewModel") with provider {
        val repository: ISignUpRepository = instance()
        val validator: IValidator = instance()
        val connectionManager: IConnectionService = instance()
        val userManager: IUserManager = instance()
        // ICountryUtil comes from the address.selectcountry package, so that package's bindings
        // must be in the container before this view model can be built.
        val countryUtil: ICountryUtil = instance()
        SignUpViewModel(
            repository = repository,
            commonValidator = validator,
            connectionService = connectionManager,
            userManager = userManager,
            countryUtil = countryUtil
        )
    }
    // A new register service is built on every lookup, each taking the container's network service
    // and phone manager.
    bind<IPushNotificationRegisterService>() with provider {
        val service: INetworkService = instance()
        val phoneManager: IPhoneManager = instance()
        PushNotificationRegisterService(
            networkService = service,
            phoneManager = phoneManager
        )
    }
    // instance() without a type argument requests the declared type of the matching constructor
    // parameter, so changing a parameter type in MigrationViewModel changes which binding is
    // looked up.
    bindViewModel<MigrationViewModel>("MigrationViewModel") with provider {
        MigrationViewModel(
            repository = instance(),
            signInRepository = instance(),
            connectionService = instance(),
            networkService = instance()
        )
    }
    // The user manager is resolved on each lookup and passed into the new repository.
    bind<IMigrationRepository>() with provider {
        MigrationRepository(
            networkService = instance(),
            userManager = instance()
        )
    }
    bind<IRecoveryRepository>() with provider {
        RecoveryRepository(
            network = instance()
        )
    }
    // Arguments are positional and each is typed from the constructor parameter in the same slot,
    // so reordering RecoveryViewModel's parameters changes which binding fills each slot.
    bindViewModel<RecoveryViewModel>("RecoveryViewModel") with provider {
        RecoveryViewModel(
            instance(),
            instance(),
            instance()
        )
    }
    // The explicit type arguments fix the lookup to these two interfaces whatever the constructor
    // parameters declare, as long as each parameter type accepts that interface.
    bind<IVerifyEmailRepository>() with provider {
        VerifyEmailRepository(
            networkService = instance<INetworkService>(),
            authManager = instance<IAuthorizationManager>()
        )
    }
    // Like RecoveryViewModel, these positional arguments are typed by constructor parameter order.
    bindViewModel<VerifyEmailViewModel>("VerifyEmailViewModel") with provider {
        VerifyEmailViewModel(
            instance(),
            instance()
        )
    }
}
