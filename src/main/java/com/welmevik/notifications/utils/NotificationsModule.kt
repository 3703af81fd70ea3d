/*
 * Registers the notifications list and details screens with Kodein: two repositories, a
 * notification preference manager and two view models. Every binding is a provider, so each lookup
 * builds a new object. The view models get the repositories and preference manager bound here,
 * while network, local, database, date, coroutine, connection, access and context dependencies
 * must come from other modules in the same container.
 */
package com.welmevik.notifications.utils

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.notification.NotificationPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.notifications.notificationdetails.repository.INotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModel
import com.welmevik.notifications.repository.INotificationsRepository
import com.welmevik.notifications.repository.NotificationsRepository
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Bindings are resolved only when an instance is requested, so the list view model can use the
 * preference manager bound below it.
 */
val notificationsModule = Kodein.Module("NotificationsModule") {
    // Being a provider, each view model gets its own repository, and repository state is not
    // shared between screens.
    bind<INotificationsRepository>() with provider {
        NotificationsRepository(
            networkService = instance<INetworkService>(),
            localService = instance<ILocalService>(),
            devicePersistence = instance<IDeviceDatabaseProvider>(),
            dateUtil = instance<IDateUtil>(),
            coroutineScope = instance<ICustomCoroutineScope>()
        )
    }

    // View models are tagged with their simple class name
    bind<NotificationsViewModel>(tag = "NotificationsViewModel") with provider {
        // Callers must ask for this binding with the same tag string, because an untagged request
        // will not match it.
        NotificationsViewModel(
            dateUtil = instance<IDateUtil>(),
            repository = instance<INotificationsRepository>(),
            notificationPrefManager = instance<INotificationPrefManager>(),
            connectionService = instance<IConnectionService>()
        )
    }

    bind<INotificationPrefManager>() with provider {
        // The type behind instance() is inferred from the constructor's context parameter, so the
        // container needs a binding of exactly that type.
        NotificationPrefManager(
            context = instance()
        )
    }

    bind<INotificationDetailsRepository>() with provider {
        NotificationDetailsRepository(
            networkService = instance<INetworkService>(),
            localService = instance<ILocalService>(),
            devicePersistence = instance<IDeviceDatabaseProvider>()
        )
    }

    // The tag string must match the one used at retrieval, as with the list view model.
    bind<NotificationDetailsViewModel>(tag = "NotificationDetailsViewModel") with provider {
        NotificationDetailsViewModel(
            repository = instance<INotificationDetailsRepository>(),
            connectionService = instance<IConnectionService>(),
            accessManager = instance<IAccessManager>(),
            dateUtil = instance<IDateUtil>()
        )
    }
}
