/*
 * Registers the Notifications feature's repositories, view models and preference manager with a
 * Kodein container. Every binding is a provider, so each retrieval builds a new object, and each
 * instance() argument is resolved from the constructor parameter's type at that moment.
 */
package com.welmevik.notifications.util

import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.notification.NotificationPrefManager
import com.welmevik.notifications.INotificationsRepository
import com.welmevik.notifications.NotificationsRepository
import com.welmevik.notifications.NotificationsViewModel
import com.welmevik.notifications.notificationsdetails.INotificationsDetailsRepository
import com.welmevik.notifications.notificationsdetails.NotificationsDetailsRepository
import com.welmevik.notifications.notificationsdetails.NotificationsDetailsViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Module containing binders for Notifications feature.
 * View models are bound with their simple class name as tag.
 */
val notificationsModule = Kodein.Module("NotificationsModule") {
    // Its four arguments come from whatever bindings the surrounding container holds; a missing
    // one surfaces only when this repository is first retrieved.
    bind<INotificationsRepository>() with provider {
        NotificationsRepository(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Lookups must pass this exact tag; an untagged request for this type matches no binding here.
    bind<NotificationsViewModel>(NotificationsViewModel::class.java.simpleName) with provider {
        NotificationsViewModel(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Being a provider, each caller gets its own manager rather than a shared one.
    bind<INotificationPrefManager>() with provider {
        NotificationPrefManager(instance())
    }
    bind<INotificationsDetailsRepository>() with provider {
        NotificationsDetailsRepository(
            instance(),
            instance(),
            instance()
        )
    }
    bind<NotificationsDetailsViewModel>(NotificationsDetailsViewModel::class.java.simpleName) with provider {
        NotificationsDetailsViewModel(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
}
