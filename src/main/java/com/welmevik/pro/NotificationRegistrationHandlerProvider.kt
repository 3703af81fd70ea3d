package com.welmevik.pro

import com.welmevik.pro.utils.NotificationRegistrationHandler
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * A provider class responsible for creating [NotificationRegistrationHandler] instances.
 *
 * This object is used to create instances of the NotificationRegistrationHandler class for the application.
 */
object NotificationRegistrationHandlerProvider : (NoArgBindingKodein<*>) -> NotificationRegistrationHandler {
    /**
     * Resolves the handler's single dependency from the container on each call; whether it is
     * shared depends on how that type is bound.
     */
    override fun invoke(aware: NoArgBindingKodein<*>) =
            NotificationRegistrationHandler(aware.dkodein.instance())
}
