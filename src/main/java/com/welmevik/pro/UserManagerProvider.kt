/*
 * Kodein binding function that creates a UserManager from the Context bound in the container. The
 * Context is resolved each time invoke runs.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.user.UserManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object UserManagerProvider : (NoArgBindingKodein<*>) -> Any {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): Any {
        return UserManager(bindingKodein.dkodein.instance<Context>())
    }
}
