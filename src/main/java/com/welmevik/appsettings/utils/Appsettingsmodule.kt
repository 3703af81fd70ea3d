/*
 * Registers the app settings feature's view models, repositories and list managers in a Kodein
 * module named AppSettingsModule. Every binding uses provider, so each lookup builds a new object
 * and no instance is shared between view models through these bindings. View models get their
 * repositories from bindings in this same module. The network, user, coroutine, context, router
 * and validation types they ask for must be bound in other modules of the same Kodein container.
 * Kodein resolves bindings only when they are retrieved, so the order of bindings inside the block
 * does not matter.
 */
package com.welmevik.appsettings.utils

import address.selectcountry.utils.ICountryUtil
import android.content.Context
import com.welmevik.appsettings.aboutapp.utils.AboutAppListManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListManager
import com.welmevik.appsettings.appearance.utils.manager.appearance.AppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.ISettingsListManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.SettingsListManager
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.NibeUplinkMigrationRepository
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.viewmodel.NibeUplinkMigrationViewModel
import com.welmevik.appsettings.profilesettings.notifications.repository.INotificationSystemRepository
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemsRepository
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.repository.AppSettingsRepository
import com.welmevik.appsettings.repository.IAppSettingsRepository
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.api.INetworkService
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.bindViewModel
import webview.utils.navigation.IWebViewRouter

/**
 * The bindings become resolvable only once this module is imported into the application's Kodein
 * container.
 */
val appSettingsModule: Kodein.Module = Kodein.Module("AppSettingsModule") {
    // Tagged with the string AppSettingsViewModel, and a lookup must use that same tag to find it.
    // The migration repository comes from the INibeUplinkMigrationRepository binding further down,
    // so each new view model gets its own repository.
    bindViewModel<AppSettingsViewModel>("AppSettingsViewModel") with provider {
        AppSettingsViewModel(
            networkSettings = instance<INetworkSettingsProvider>(),
            repository = instance<IAppSettingsRepository>(),
            nibeUplinkMigrationRepository = instance<INibeUplinkMigrationRepository>()
        )
    }

    // featureFlagsManager and azureAuthorizationManager use instance() without a type argument.
    // Kodein therefore picks the binding from the constructor parameter's declared type, and
    // changing that type changes which binding must exist.
    bind<IAppSettingsRepository>() with provider {
        AppSettingsRepository(
            networkService = instance<INetworkService>(),
            groupManager = instance<IGroupPrefManager>(),
            userDataManager = instance<IUserDataManager>(),
            coroutineScope = instance<ICustomCoroutineScope>(),
            featureFlagsManager = instance(),
            azureAuthorizationManager = instance()
        )
    }

    // Takes the same dependencies as the app settings repository except the group manager, and is
    // created separately for every ProfileSettingsViewModel.
    bind<IProfileSettingsRepository>() with provider {
        ProfileSettingsRepository(
            networkService = instance<INetworkService>(),
            coroutineScope = instance<ICustomCoroutineScope>(),
            userDataManager = instance(),
            featureFlagsManager = instance(),
            azureAuthorizationManager = instance()
        )
    }

    // The untyped nibeUplinkMigrationRepository argument resolves through its parameter type to
    // the provider binding below. It is a separate instance from the one given to
    // AppSettingsViewModel, so the two view models hold no repository state in common.
    bindViewModel<ProfileSettingsViewModel>("ProfileSettingsViewModel") with provider {
        ProfileSettingsViewModel(
            connectionService = instance<IConnectionService>(),
            repository = instance<IProfileSettingsRepository>(),
            userManager = instance<IUserManager>(),
            validator = instance<IValidator>(),
            countryUtil = instance<ICountryUtil>(),
            nibeUplinkMigrationRepository = instance()
        )
    }

    // Only needs the network service and user manager, and is consumed by the notification view
    // model bound next.
    bind<INotificationSystemRepository>() with provider {
        NotificationSystemsRepository(
            networkService = instance<INetworkService>(),
            userManager = instance<IUserManager>()
        )
    }
    // Each new view model receives a freshly built notifications repository.
    bindViewModel<NotificationSystemsViewModel>("NotificationSystemsViewModel") with provider {
        NotificationSystemsViewModel(
            repository = instance<INotificationSystemRepository>(),
            connectionService = instance<IConnectionService>()
        )
    }

    // Context, the web view router and the app version service must all be bound outside this
    // module, or retrieval fails.
    bind<IAboutAppListManager>() with provider {
        AboutAppListManager(
            context = instance<Context>(),
            userManager = instance<IUserManager>(),
            router = instance<IWebViewRouter>(),
            appVersionService = instance<IAppVersionService>()
        )
    }

    bind<IAppearanceManager>() with provider {
        AppearanceManager(
            context = instance<Context>()
        )
    }

    // Both arguments are resolved from SettingsListManager's constructor parameter types.
    bind<ISettingsListManager>() with provider {
        SettingsListManager(context = instance(), router = instance())
    }

    /*
     * Nibe Uplink Migration
     */

    bind<INibeUplinkMigrationRepository>() with provider {
        // Every argument is untyped, so the bindings required are decided entirely by
        // NibeUplinkMigrationRepository's constructor signature.
        NibeUplinkMigrationRepository(
            networkService = instance(),
            coroutineScope = instance(),
            userService = instance(),
            userDataStore = instance()
        )
    }

    // All four arguments are resolved by parameter type, and the repository is the provider
    // binding above, built anew each time.
    bindViewModel<NibeUplinkMigrationViewModel>("NibeUplinkMigrationViewModel") with provider {
        NibeUplinkMigrationViewModel(
            repository = instance(),
            validator = instance(),
            userManager = instance(),
            connectionService = instance()
        )
    }
}
