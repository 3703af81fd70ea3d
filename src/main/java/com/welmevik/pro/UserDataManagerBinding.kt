/*
 * Builds a UserDataManager from six collaborators resolved out of the Kodein container, including
 * the Android Context. It uses the simple no-argument binding context.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.pro.utils.manager.UserDataManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object UserDataManagerBinding : Function1<NoArgSimpleBindingKodein<*>, UserDataManager> {
    /**
     * Named arguments tie each resolved object to its constructor parameter, so reordering these
     * lines changes nothing. Each requested type still needs a binding, or resolution fails at
     * this call.
     */
    override fun invoke(bindings: NoArgSimpleBindingKodein<*>): UserDataManager = UserDataManager(
        tokenManager = bindings.instance<ITokenPrefManager>(),
        groupManager = bindings.instance<IGroupPrefManager>(),
        partnerServiceManager = bindings.instance<IPartnerPrefManager>(),
        userManager = bindings.instance<IUserManager>(),
        context = bindings.instance<Context>(),
        notificationManager = bindings.instance<INotificationPrefManager>()
    )
}
